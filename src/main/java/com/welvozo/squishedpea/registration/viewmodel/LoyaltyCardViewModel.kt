package com.welvozo.squishedpea.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.welvozo.squishedpea.LinkLoyaltyCardMutation
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Links a loyalty card (its number and the card holder's last name) to the signed-in account.
 */
class LoyaltyCardViewModel @Inject constructor(
    private val serverClient: Lazy<ApolloClient>
) : ViewModel() {

    sealed class LinkCardStatus {
        object InProgress : LinkCardStatus()
        object Success : LinkCardStatus()
        object Failure : LinkCardStatus()
    }

    private val _viewEvent = MutableLiveData<LinkCardStatus?>()
    val viewEvent: LiveData<LinkCardStatus?> = _viewEvent

    fun linkCard(lastName: String, cardNumber: String) {
        _viewEvent.value = LinkCardStatus.InProgress
        viewModelScope.launch {
            _viewEvent.value = try {
                val response = serverClient.get().mutation(LinkLoyaltyCardMutation(lastName, cardNumber)).execute()
                if (response.hasErrors() || response.data?.linkLoyaltyCard == null) {
                    LinkCardStatus.Failure
                } else {
                    LinkCardStatus.Success
                }
            } catch (e: ApolloException) {
                LinkCardStatus.Failure
            }
        }
    }

    fun resetEventAndState() {
        _viewEvent.value = null
    }
}
