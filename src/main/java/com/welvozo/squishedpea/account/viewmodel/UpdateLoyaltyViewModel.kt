package com.welvozo.squishedpea.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.ReplaceCardMutation
import com.welvozo.squishedpea.UpdateLoyaltyAccountMutation
import com.welvozo.squishedpea.type.AddressInput
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.UpdateLoyaltyCardMutation
import com.welvozo.squishedpea.login.helper.User
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The loyalty card screens of the account: the card number and alternate id, and the card's
 * mailing address. The profile is read from the loyalty card the user signed in with.
 */
class UpdateLoyaltyViewModel @Inject constructor(
    private val serverClient: Lazy<ApolloClient>,
    private val user: User
) : ViewModel() {

    /** The state of a card number update (link or replace). */
    sealed class UpdateLoyaltyCardStatus {
        object InProgress : UpdateLoyaltyCardStatus()
        object Success : UpdateLoyaltyCardStatus()
        data class Failure(val message: String) : UpdateLoyaltyCardStatus()
    }

    enum class UpdateAlternateIdStatus { InProgress, Success, Failure }

    enum class UpdateLoyaltyAccountStatus { InProgress, Success, Failure }

    enum class LastNameStatus { Valid, TooShort, Invalid }

    /** The rules a loyalty card number is checked against. */
    class RewardCardValidationMatrix(
        val minLen: Int = CARD_NUMBER_MIN_LENGTH,
        val maxLen: Int = CARD_NUMBER_MAX_LENGTH
    )

    private val _loyaltyProfile = MutableLiveData<LoyaltyProfileQuery.Data?>()
    val loyaltyProfile: LiveData<LoyaltyProfileQuery.Data?> = _loyaltyProfile

    /** The same profile, under the name the card screen reads it by. */
    val profileData: LiveData<LoyaltyProfileQuery.Data?> = _loyaltyProfile

    /** True while the profile loads. */
    val statusLiveData = MutableLiveData<Boolean>()
    val uiState: LiveData<Boolean> = statusLiveData
    val loyaltyCardStatus: LiveData<Boolean> = statusLiveData

    /** The result of linking or replacing the card number. */
    val scanBarcodeRequest = MutableLiveData<UpdateLoyaltyCardStatus>()

    val alternateIdStatus = MutableLiveData<String?>()
    val updateAlternateIdStatus = MutableLiveData<UpdateAlternateIdStatus>()

    // mailing address form
    val firstNameStatus = MutableLiveData<Boolean>()
    val lastNameStatus = MutableLiveData<LastNameStatus>()
    val addressLineOneStatus = MutableLiveData<Boolean>()
    val addressLineTwoStatus = MutableLiveData<Boolean>()
    val zipCodeFormatValid = MutableLiveData<Boolean>()
    val zipCodeLengthValid = MutableLiveData<Boolean>()
    val validatedEmail = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()
    val addressState: LiveData<Boolean> = addressLineOneStatus
    val emailState: LiveData<Boolean> = addressLineTwoStatus
    val cityState = MutableLiveData<Boolean>()
    val stateState = MutableLiveData<Boolean>()
    val zipState: LiveData<Boolean> = zipCodeLengthValid
    val saveProgress = MutableLiveData<Boolean>()

    /** Whether the card was applied again after a store change (true when it was). */
    private val _updateLoyaltyResult = MutableLiveData<Boolean>()
    val updateLoyaltyResult: LiveData<Boolean> = _updateLoyaltyResult
    val updateLoyaltyResponse: LiveData<Boolean> = _updateLoyaltyResult

    /** Applies the user's loyalty card [cardNumber] again, as a store change needs. */
    fun updateLoyalty(cardNumber: String?) {
        val number = cardNumber.takeUnless { it.isNullOrEmpty() } ?: user.loyaltyId
        viewModelScope.launch {
            _updateLoyaltyResult.value = try {
                val response = serverClient.get()
                    .mutation(UpdateLoyaltyCardMutation(number, user.profile?.lastName.orEmpty()))
                    .execute()
                !response.hasErrors() && response.data?.updateLoyaltyCard != null
            } catch (e: ApolloException) {
                false
            }
        }
    }

    // loyalty account form
    val isEmailValid = MutableLiveData<Boolean>()
    val updateLoyaltyAccountStatus = MutableLiveData<UpdateLoyaltyAccountStatus>()

    private var customerId: String = ""

    fun initialize(customerId: String?) {
        this.customerId = customerId.orEmpty()
        loadProfile(user.loyaltyId)
    }

    fun loadProfile(cardId: String?) {
        val cardNumber = cardId.takeUnless { it.isNullOrEmpty() } ?: user.loyaltyId
        statusLiveData.value = true
        viewModelScope.launch {
            try {
                val response = serverClient.get().query(LoyaltyProfileQuery(cardNumber)).execute()
                _loyaltyProfile.value = response.data
                errorState.value = response.hasErrors()
            } catch (e: ApolloException) {
                errorState.value = true
            }
            statusLiveData.value = false
        }
    }

    fun loadAlternateId(altId: String?) {
        alternateIdStatus.value = altId
        if (_loyaltyProfile.value == null) loadProfile(user.loyaltyId)
    }

    fun isValidCardNumber(cardNumber: String): Boolean {
        val rules = getCardNumberValidationRules() ?: return false
        return cardNumber.length in rules.minLen..rules.maxLen && cardNumber.all { it.isDigit() }
    }

    /** Links another card number to the account; the last name on the profile confirms it. */
    fun linkCard(cardNumber: String) {
        val lastName = _loyaltyProfile.value?.loyaltyProfile?.address?.lastName.orEmpty()
        scanBarcodeRequest.value = UpdateLoyaltyCardStatus.InProgress
        viewModelScope.launch {
            scanBarcodeRequest.value = try {
                val response = serverClient.get().mutation(UpdateLoyaltyCardMutation(cardNumber, lastName)).execute()
                if (response.hasErrors() || response.data?.updateLoyaltyCard == null) {
                    UpdateLoyaltyCardStatus.Failure(response.errors?.firstOrNull()?.message.orEmpty())
                } else {
                    UpdateLoyaltyCardStatus.Success
                }
            } catch (e: ApolloException) {
                UpdateLoyaltyCardStatus.Failure(e.message.orEmpty())
            }
        }
    }

    /** Replaces the account's card with a new card number. */
    fun replaceCard(cardNumber: String, zipCode: String) {
        scanBarcodeRequest.value = UpdateLoyaltyCardStatus.InProgress
        viewModelScope.launch {
            scanBarcodeRequest.value = try {
                val response = serverClient.get().mutation(ReplaceCardMutation(cardNumber)).execute()
                if (response.hasErrors() || response.data?.replaceLoyaltyCard == null) {
                    UpdateLoyaltyCardStatus.Failure(response.errors?.firstOrNull()?.message.orEmpty())
                } else {
                    UpdateLoyaltyCardStatus.Success
                }
            } catch (e: ApolloException) {
                UpdateLoyaltyCardStatus.Failure(e.message.orEmpty())
            }
        }
    }

    /** Keeps the alternate id (a phone number) for the card. */
    fun editAltLoyalty(loyaltyCard: String, altId: String?) {
        updateAlternateIdStatus.value = UpdateAlternateIdStatus.InProgress
        alternateIdStatus.value = altId
        updateAlternateIdStatus.value =
            if (loyaltyCard.isEmpty()) UpdateAlternateIdStatus.Failure else UpdateAlternateIdStatus.Success
    }

    /** Saves the card's e-mail and mailing address; the card holder's name stays as it is. */
    fun updateLoyaltyAccount(
        email: String,
        addressLine1: String,
        addressLine2: String,
        city: String,
        state: String,
        zip: String
    ) {
        val address = _loyaltyProfile.value?.loyaltyProfile?.address
        updateLoyaltyAccountStatus.value = UpdateLoyaltyAccountStatus.InProgress
        viewModelScope.launch {
            updateLoyaltyAccountStatus.value = try {
                val response = serverClient.get().mutation(
                    UpdateLoyaltyAccountMutation(
                        user.loyaltyId,
                        email,
                        address?.firstName.orEmpty(),
                        address?.lastName.orEmpty(),
                        Optional.Absent,
                        Optional.Present(AddressInput(addressLine1, Optional.Present(addressLine2), city, state, zip))
                    )
                ).execute()
                if (response.hasErrors() || response.data?.updateLoyaltyAccount == null) {
                    UpdateLoyaltyAccountStatus.Failure
                } else {
                    UpdateLoyaltyAccountStatus.Success
                }
            } catch (e: ApolloException) {
                UpdateLoyaltyAccountStatus.Failure
            }
        }
    }

    companion object {
        const val CARD_NUMBER_MIN_LENGTH = 11
        const val CARD_NUMBER_MAX_LENGTH = 13

        fun getCardNumberValidationRules(): RewardCardValidationMatrix? = RewardCardValidationMatrix()
    }
}
