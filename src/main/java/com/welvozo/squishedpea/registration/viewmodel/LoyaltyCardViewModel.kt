package com.welvozo.squishedpea.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.AllocateLoyaltyCardMutation
import com.welvozo.squishedpea.LinkLoyaltyCardMutation
import com.welvozo.squishedpea.LoyaltyEmailLookUpQuery
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository
import com.welvozo.squishedpea.type.UserAddressInput
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Links a loyalty card (its number and the card holder's last name) to the signed-in account, or
 * creates one: the create-card form's field validity, the e-mail lookup and the card allocation.
 */
class LoyaltyCardViewModel @Inject constructor(
    private val serverClient: Lazy<ApolloClient>,
    private val loginRepository: LoginRepository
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
                    // The session takes the linked card as a sign-in would (the drawer's card item, the rewards tab).
                    loginRepository.loadProfile()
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

    sealed class LookUpStatus {
        object InProgress : LookUpStatus()
        /** The e-mail already belongs to a loyalty card. */
        object Taken : LookUpStatus()
        /** No card holds the e-mail; [cardNumber] is the one the lookup named, if any. */
        data class Unique(val cardNumber: String?) : LookUpStatus()
        object Failure : LookUpStatus()
    }

    sealed class AllocateCardStatus {
        object Success : AllocateCardStatus()
        object Failure : AllocateCardStatus()
    }

    sealed class LastNameStatus {
        object Valid : LastNameStatus()
        object TooShort : LastNameStatus()
        object Invalid : LastNameStatus()
    }

    var isFirstNameValid = false
    var isLastNameValid = false
    var isEmailValid = false
    var isZipCodeValid = false

    val firstNameValid = MutableLiveData<Boolean>()
    val lastNameStatus = MutableLiveData<LastNameStatus>()
    val emailValid = MutableLiveData<Boolean>()
    val addressLineOneValid = MutableLiveData<Boolean>()
    val addressLineTwoValid = MutableLiveData<Boolean>()
    val cityValid = MutableLiveData<Boolean>()
    val zipCodeValid = MutableLiveData<Boolean>()

    val lookUpStatus = MutableLiveData<LookUpStatus>()
    val allocateCardStatus = MutableLiveData<AllocateCardStatus>()

    /** Set when the create-card screen is closed. */
    val closeCreateCardEvent = MutableLiveData<Boolean>()

    /** Asks whether the e-mail is free for a new card. */
    fun lookUpCard(phoneNumber: String, email: String) {
        lookUpStatus.value = LookUpStatus.InProgress
        viewModelScope.launch {
            lookUpStatus.value = try {
                val answer = serverClient.get().query(LoyaltyEmailLookUpQuery(email)).execute().data?.loyaltyEmailUnique
                when (answer?.code) {
                    CODE_EMAIL_UNIQUE -> LookUpStatus.Unique(null)
                    CODE_EMAIL_IN_USE -> LookUpStatus.Taken
                    else -> LookUpStatus.Failure
                }
            } catch (e: ApolloException) {
                LookUpStatus.Failure
            }
        }
    }

    /** Allocates a new card to the signed-in account with the holder's name and address. */
    fun allocateCard(
        firstName: String,
        lastName: String,
        addressLineOne: String,
        addressLineTwo: String?,
        city: String,
        state: String,
        zipCode: String,
        cardNumber: String?,
        email: String,
        isPersonalizedCard: Boolean
    ) {
        viewModelScope.launch {
            allocateCardStatus.value = try {
                val address = UserAddressInput(
                    firstName = Optional.present(firstName),
                    lastName = Optional.present(lastName),
                    addressLine1 = addressLineOne,
                    addressLine2 = Optional.presentIfNotNull(addressLineTwo),
                    city = city,
                    state = state,
                    zip = zipCode
                )
                val subscriptions = if (isPersonalizedCard) listOf(PERSONALIZED_CARD) else emptyList()
                val response = serverClient.get().mutation(AllocateLoyaltyCardMutation(address, email, subscriptions)).execute()
                if (!response.hasErrors() && response.data?.allocateLoyaltyCard?.result.equals("success", ignoreCase = true)) {
                    // The session takes the new card as a sign-in would (the drawer's card item, the rewards tab).
                    loginRepository.loadProfile()
                    AllocateCardStatus.Success
                } else {
                    AllocateCardStatus.Failure
                }
            } catch (e: ApolloException) {
                AllocateCardStatus.Failure
            }
        }
    }

    companion object {
        const val CODE_EMAIL_UNIQUE = "EMAIL_UNIQUE"
        const val CODE_EMAIL_IN_USE = "EMAIL_IN_USE"
        const val PERSONALIZED_CARD = "PERSONALIZED_CARD"
    }
}
