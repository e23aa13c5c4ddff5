package com.welvozo.squishedpea.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.welvozo.squishedpea.CompleteAccountMutation
import com.welvozo.squishedpea.GetUserProfileQuery
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The verify-e-mail screen: completes the new account's verification on the server and reads the
 * account's details back. The tree holds no operation that takes the e-mail's registration token,
 * so verification completes the signed-in account (CompleteAccountMutation).
 */
class VerifyEmailViewModel @Inject constructor(
    private val serverClient: Lazy<ApolloClient>
) : ViewModel() {

    /** What the screen shows; it outlives a recreated view. */
    class ViewState(var isVerificationSuccessful: Boolean = false)

    val viewState = ViewState()

    private val _viewEvent = MutableLiveData<Unit>()
    /** Emits when the screen should be left. */
    val viewEvent: LiveData<Unit> = _viewEvent

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _infoMessage = MutableLiveData<String>()
    val infoMessage: LiveData<String> = _infoMessage

    fun verifyEmail(registrationToken: String) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val response = serverClient.get().mutation(CompleteAccountMutation()).execute()
                val result = response.data?.completeAccount
                if (response.hasErrors() || result == null) {
                    _errorMessage.value = response.errors?.firstOrNull()?.message.orEmpty()
                } else {
                    viewState.isVerificationSuccessful = true
                    result.msg?.takeIf { it.isNotEmpty() }?.let { _infoMessage.value = it }
                }
            } catch (e: ApolloException) {
                _errorMessage.value = e.message.orEmpty()
            }
            _isLoading.value = false
        }
    }

    /** Reads the account's details; an account the server doesn't know leaves the screen. */
    fun getCustomerDetails() {
        viewModelScope.launch {
            try {
                if (serverClient.get().query(GetUserProfileQuery()).execute().data?.userProfile == null) {
                    _viewEvent.value = Unit
                }
            } catch (e: ApolloException) {
                _errorMessage.value = e.message.orEmpty()
            }
        }
    }
}
