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
 * mailing address. The profile is read from the card a screen names, else from the loyalty card
 * the user signed in with.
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
    val loyaltyProfileData: LiveData<LoyaltyProfileQuery.Data?> = _loyaltyProfile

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
        currentCardNumber = cardNumber
        statusLiveData.value = true
        viewModelScope.launch {
            try {
                val response = serverClient.get().query(LoyaltyProfileQuery(cardNumber)).execute()
                _loyaltyProfile.value = response.data
                _emailAddress.value = response.data?.loyaltyProfile?.email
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

    /** Saves the loaded card's e-mail and mailing address; the card holder's name stays as it is. */
    fun updateLoyaltyAccount(
        email: String,
        addressLine1: String,
        addressLine2: String,
        city: String,
        state: String,
        zip: String
    ) {
        val address = _loyaltyProfile.value?.loyaltyProfile?.address
        if (_loyaltyProfile.value?.loyaltyProfile == null) {
            updateLoyaltyAccountStatus.value = UpdateLoyaltyAccountStatus.Failure
            return
        }
        updateLoyaltyAccountStatus.value = UpdateLoyaltyAccountStatus.InProgress
        viewModelScope.launch {
            updateLoyaltyAccountStatus.value = try {
                val response = serverClient.get().mutation(
                    UpdateLoyaltyAccountMutation(
                        currentCardNumber,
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

    /**
     * Saves a card account from a guest enrollment's fields (the merged dispatcher's save, 8): the
     * holder's full name (its first word the first name, the rest the last name), the phone, the door
     * number and street as the first address line and the unit as the second. [guestEnrollmentData] is
     * the guest's card number (the signed-in user's card when null); an empty [email] keeps the card's.
     */
    fun updateLoyaltyAccount(
        guestEnrollmentData: String?,
        fullName: String,
        phone: String,
        doorNumber: String,
        streetName: String,
        aptOrUnitNo: String?,
        city: String,
        state: String,
        zip: String,
        email: String
    ) {
        val names = fullName.trim().split(Regex("\\s+"), limit = 2)
        updateLoyaltyAccountStatus.value = UpdateLoyaltyAccountStatus.InProgress
        viewModelScope.launch {
            updateLoyaltyAccountStatus.value = try {
                val response = serverClient.get().mutation(
                    UpdateLoyaltyAccountMutation(
                        guestEnrollmentData ?: user.loyaltyId,
                        email.ifEmpty { _loyaltyProfile.value?.loyaltyProfile?.email.orEmpty() },
                        names.first(),
                        names.getOrElse(1) { "" },
                        Optional.Present(phone),
                        Optional.Present(
                            AddressInput("$doorNumber $streetName".trim(), Optional.presentIfNotNull(aptOrUnitNo), city, state, zip)
                        )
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

    // the card's e-mail address form
    private var currentCardNumber: String = ""

    /** The card the card screens show: the one last loaded, the signed-in user's by default. */
    val cardNumber: String
        get() = currentCardNumber

    private val _emailAddress = MutableLiveData<String?>()

    /** The card's e-mail address as the server has it. */
    val emailAddress: LiveData<String?> = _emailAddress

    /** The form's e-mail address when it is well formed, else null. */
    val validatedEmail = MutableLiveData<String?>()

    /** True while the profile loads or an update is sent. */
    val isLoading: LiveData<Boolean> = statusLiveData

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _updateSuccess = MutableLiveData<Boolean>()
    val updateSuccess: LiveData<Boolean> = _updateSuccess

    fun setCardNumber(cardNumber: String) = loadProfile(cardNumber)

    fun retrieveLoyaltyCardInfo() = loadProfile(currentCardNumber)

    /**
     * Saves [email] as the card's e-mail address; the holder's name and mailing address stay as
     * the server has them. A null address (not well formed) is not sent.
     */
    fun updateEmailAddress(email: String?) {
        val profile = _loyaltyProfile.value?.loyaltyProfile
        if (email.isNullOrEmpty()) {
            _error.value = INVALID_EMAIL
            return
        }
        if (profile == null) {
            _error.value = EMAIL_NOT_SAVED
            return
        }
        _error.value = ""
        statusLiveData.value = true
        viewModelScope.launch {
            try {
                val response = serverClient.get().mutation(
                    UpdateLoyaltyAccountMutation(
                        currentCardNumber,
                        email,
                        profile.address?.firstName.orEmpty(),
                        profile.address?.lastName.orEmpty(),
                        Optional.Absent,
                        Optional.Absent
                    )
                ).execute()
                when (response.data?.updateLoyaltyAccount?.code) {
                    ACCOUNT_UPDATED -> _updateSuccess.value = true
                    INVALID_EMAIL_CODE -> _error.value = INVALID_EMAIL
                    else -> _error.value = response.errors?.firstOrNull()?.message ?: EMAIL_NOT_SAVED
                }
            } catch (e: ApolloException) {
                _error.value = EMAIL_NOT_SAVED
            }
            statusLiveData.value = false
        }
    }

    /**
     * Saves [email] on [cardNumber] and sends the card's address again as the profile holds it
     * (street lines, city, state, zip and [mobile]); the holder's name stays. The other version's
     * e-mail submit (BrandCardEmailAddressEditClickListener) sends the field's text as it is.
     */
    fun updateEmailAddress(
        cardNumber: String,
        email: String,
        streetOne: String,
        streetTwo: String,
        city: String,
        state: String,
        zip: String,
        mobile: String
    ) {
        val profile = _loyaltyProfile.value?.loyaltyProfile
        _error.value = ""
        statusLiveData.value = true
        viewModelScope.launch {
            try {
                val response = serverClient.get().mutation(
                    UpdateLoyaltyAccountMutation(
                        cardNumber.ifEmpty { currentCardNumber },
                        email,
                        profile?.address?.firstName.orEmpty(),
                        profile?.address?.lastName.orEmpty(),
                        Optional.presentIfNotNull(mobile.ifEmpty { null }),
                        Optional.Present(AddressInput(streetOne, Optional.Present(streetTwo), city, state, zip))
                    )
                ).execute()
                when (response.data?.updateLoyaltyAccount?.code) {
                    ACCOUNT_UPDATED -> _updateSuccess.value = true
                    INVALID_EMAIL_CODE -> _error.value = INVALID_EMAIL
                    else -> _error.value = response.errors?.firstOrNull()?.message ?: EMAIL_NOT_SAVED
                }
            } catch (e: ApolloException) {
                _error.value = EMAIL_NOT_SAVED
            }
            statusLiveData.value = false
        }
    }

    /**
     * Saves the card holder's name and mailing address on [cardNumber] (the profile's card number,
     * [profileCardNumber], when it is empty); the card's e-mail stays as the server has it. The form
     * leaves (saveProgress true) once the server has kept it; a refusal shows the form's error.
     */
    fun updateMailingAddress(
        cardNumber: String,
        profileCardNumber: String,
        firstName: String,
        lastName: String,
        addressLine1: String,
        addressLine2: String?,
        city: String,
        state: String,
        zip: String
    ) {
        val card = cardNumber.ifEmpty { profileCardNumber }
        if (_loyaltyProfile.value?.loyaltyProfile == null) {
            errorState.value = true
            return
        }
        val email = _loyaltyProfile.value?.loyaltyProfile?.email.orEmpty()
        statusLiveData.value = true
        errorState.value = false
        viewModelScope.launch {
            val saved = try {
                val response = serverClient.get().mutation(
                    UpdateLoyaltyAccountMutation(
                        card,
                        email,
                        firstName,
                        lastName,
                        Optional.Absent,
                        Optional.Present(AddressInput(addressLine1, Optional.Present(addressLine2), city, state, zip))
                    )
                ).execute()
                !response.hasErrors() && response.data?.updateLoyaltyAccount?.code == ACCOUNT_UPDATED
            } catch (e: ApolloException) {
                false
            }
            statusLiveData.value = false
            errorState.value = !saved
            saveProgress.value = saved
        }
    }

    companion object {
        const val ACCOUNT_UPDATED = "ACCOUNT_UPDATED"
        const val INVALID_EMAIL_CODE = "INVALID_EMAIL"
        const val INVALID_EMAIL = "Enter a valid e-mail address"
        const val EMAIL_NOT_SAVED = "The e-mail address could not be saved"
        const val CARD_NUMBER_MIN_LENGTH = 11
        const val CARD_NUMBER_MAX_LENGTH = 13

        fun getCardNumberValidationRules(): RewardCardValidationMatrix? = RewardCardValidationMatrix()
    }
}
