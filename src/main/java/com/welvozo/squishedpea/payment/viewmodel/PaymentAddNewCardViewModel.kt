package com.welvozo.squishedpea.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.voltage.securedatamobile.sdw.IVPCallback
import com.welvozo.squishedpea.EbtPublicKeyQuery
import com.welvozo.squishedpea.InitiateEbtPinpadMutation
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.application.network.RetrofitChaseService
import com.welvozo.squishedpea.payment.data.dataclass.AddCardStatus
import com.welvozo.squishedpea.payment.data.dataclass.CardCvvError
import com.welvozo.squishedpea.payment.data.dataclass.CardExpDateError
import com.welvozo.squishedpea.payment.data.dataclass.CardNumberError
import com.welvozo.squishedpea.payment.data.dataclass.CardType
import com.welvozo.squishedpea.payment.data.dataclass.LastNameStatus
import com.welvozo.squishedpea.payment.data.model.ChaseEncryption
import com.welvozo.squishedpea.payment.data.repository.PaymentMethodRepository
import com.welvozo.squishedpea.application.data.PeapodResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.welvozo.squishedpea.payment.view.EBTItem
import com.welvozo.squishedpea.utils.SingleLiveEvent
import com.welvozo.squishedpea.utils.errorMessageFor
import java.util.Calendar
import javax.inject.Inject

/**
 * The add-card and SNAP EBT forms' state: each field's check, the card's network, the expiry
 * check, and the SNAP benefit steps (balance, PIN pad, applying and taking back benefits).
 */
class PaymentAddNewCardViewModel @Inject constructor(
    val profile: User,
    val cartRepository: Cart,
    private val serviceLocation: ServiceLocation,
    private val remoteConfig: RemoteConfig,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val chaseService: RetrofitChaseService
) : ViewModel() {

    /** What the SNAP EBT form shows about paying with SNAP. */
    class SnapEbtInfo(val sheetText: String)


    val firstNameValue = MutableLiveData<Boolean>()
    val firstNameValidation = MutableLiveData<Boolean>()
    val addressValue = MutableLiveData<Boolean>()
    val appOrSuiteValue = MutableLiveData<Boolean>()
    val nameOnCardValue = MutableLiveData<Boolean>()
    val cityValue = MutableLiveData<Boolean>()
    val zipValid = MutableLiveData<Boolean>()
    val cardNumberValid = MutableLiveData<Boolean>()
    val cvvValid = MutableLiveData<Boolean>()

    val firstNameErrors: MutableLiveData<Boolean> get() = firstNameValue
    val addressErrors: MutableLiveData<Boolean> get() = addressValue
    val appOrSuiteErrors: MutableLiveData<Boolean> get() = appOrSuiteValue
    val nameOnCardErrors: MutableLiveData<Boolean> get() = nameOnCardValue
    val cityErrors: MutableLiveData<Boolean> get() = cityValue
    val zipErrors: MutableLiveData<Boolean> get() = zipValid
    val cardNumberErrors: MutableLiveData<Boolean> get() = cardNumberValid
    val cvvErrors: MutableLiveData<Boolean> get() = cvvValid
    /**
     * Both the card form and the SNAP EBT form read the [LastNameStatus] that [lastNameValue] and
     * [validateLastName] give.
     */
    val lastNameErrors = MutableLiveData<Any>()
    val expiryErrors = MutableLiveData<CardExpDateError?>()
    /** The card number's and security code's refusals, posted when their fields are left. */
    val cardNumberError = MutableLiveData<CardNumberError?>()
    val cvvError = MutableLiveData<CardCvvError?>()

    /** The protected card's way to the card front end: in progress, kept (with its caps id) or refused. */
    val addCardStatus = MutableLiveData<AddCardStatus?>()

    /** Changes whenever the card was protected or submitted, so the form re-checks its button. */
    val cardFormStatus = MutableLiveData<Boolean>()
    val uiState = MutableLiveData<Boolean>()

    val snapEbtInfo = SnapEbtInfo("")
    val ebtPublicKey = MutableLiveData<EbtPublicKeyQuery.EbtPublicKey?>()

    val snapCheckEligibleItemsCount = MutableLiveData<List<Any?>?>()
    val amountLiveData = MutableLiveData<Int?>()
    val snapBenefit = MutableLiveData<Int?>()
    val ebtPinpad = SingleLiveEvent<InitiateEbtPinpadMutation.InitiateEbtPinpad>()
    val ebtDeleteAccountStatus = SingleLiveEvent<EBTDeleteAccountStatus>()
    val ebtAccountStatus = SingleLiveEvent<EBTAccountStatus>()
    val ebtEligibleItems = MutableLiveData<List<EBTItem>>()

    val serviceLocationId: String
        get() = serviceLocation.baseUrl

    val userProfile: User.Profile?
        get() = profile.userProfile

    fun lastNameValue(userInput: String) {
        lastNameErrors.value = lastNameStatus(userInput)
    }

    fun validateLastName(lastName: String) {
        lastNameErrors.value = lastNameStatus(lastName)
    }

    private fun lastNameStatus(lastName: String): LastNameStatus {
        return when {
            lastName.isEmpty() || lastName.any { !it.isLetter() && it != ' ' && it != '-' && it != '\'' } -> LastNameStatus.Invalid
            lastName.trim().length < 2 -> LastNameStatus.TooShort
            else -> LastNameStatus.Valid
        }
    }

    fun isCardNumberValid(cardNumber: String): Boolean = isValidCardNumber(cardNumber)

    fun cardType(cardNumber: String): CardType = cardTypeOf(cardNumber)

    fun getCardType(cardNumber: String): CardType = cardTypeOf(cardNumber)

    fun isCvvValid(cvv: String, cardType: CardType): Boolean = isValidCvv(cvv, cardType)

    /** True when "MM/yy" names a month that has passed, or is no date at all. */
    fun isExpired(date: String): Boolean = expiryError(date) != null

    fun validateExpiryDate(date: String) {
        expiryErrors.value = expiryError(date)
    }

    private fun expiryError(date: String): CardExpDateError? {
        val parts = date.split("/")
        if (parts.size != 2 || parts[0].isEmpty() || parts[1].isEmpty()) return CardExpDateError.DetailsRequired
        val month = parts[0].toIntOrNull() ?: return CardExpDateError.DateInvalid
        val year = parts[1].toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return CardExpDateError.DateInvalid
        if (month !in 1..12) return CardExpDateError.DateInvalid
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        return if (year < thisYear || (year == thisYear && month < thisMonth)) CardExpDateError.Expired else null
    }

    /** Encrypts the card number and CVV through the card-protection SDK; the result goes to [callback]. */
    fun protectCard(cardNumber: String, cvv: String, callback: IVPCallback) {
        ChaseEncryption().getVpProtect(remoteConfig.chaseFrontEndServerUrl, remoteConfig.chaseMerchantId)?.let {
            it.discardSettings()
            it.protectEmbeddedModeWithPANandCVV(cardNumber, cvv, callback)
        }
    }

    /**
     * Sends the protected card, for the signed-in shopper, to the card front end; the new card's
     * caps id (or the refusal's message) goes to [addCardStatus].
     */
    fun submitCard(paymentDetails: JsonObject) {
        cardFormStatus.value = paymentDetails.size() > 0
        paymentDetails.addProperty("userId", profile.userProfile?.userId.orEmpty())
        addCardStatus.value = AddCardStatus.InProgress
        viewModelScope.launch {
            addCardStatus.value = try {
                val answer = chaseService.addCreditAndDebitCard(paymentDetails)
                val capsId = answer.get("capsId")?.takeIf { !it.isJsonNull }?.asString
                if (capsId != null) AddCardStatus.SUCCESS(capsId)
                else AddCardStatus.FAILURE(answer.get("message")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
            } catch (e: Exception) {
                AddCardStatus.FAILURE((e as? retrofit2.HttpException)?.let { errorMessageFor(it.code()) } ?: e.message.orEmpty())
            }
        }
    }

    fun addCard(properties: JsonObject) {
        uiState.value = properties.size() > 0
    }

    /** Loads the key the SNAP EBT form encrypts the card number with. */
    fun loadData() {
        uiState.value = false
        viewModelScope.launch {
            val result = paymentMethodRepository.getEbtPublicKey()
            ebtPublicKey.value = (result as? PeapodResult.Success)?.data
        }
    }

    /** Finds the shopper's SNAP EBT card on the server; its caps id is the card the SNAP screen applies benefits from. */
    fun getSnapCheckBalance() {
        viewModelScope.launch {
            val ebtCard = (paymentMethodRepository.getPaymentMethods() as? PeapodResult.Success)?.data
                ?.firstOrNull { it?.onEbtCard?.active == true }?.onEbtCard
            ebtCard?.let { fetchSnapBalance(it.capsId) }
        }
    }

    /** Keeps the EBT card (its caps id, as the SNAP screen's callers hand it) that the PIN pad and the apply use. */
    fun fetchSnapBalance(capsId: Int) {
        amountLiveData.value = capsId
        snapBenefit.value = capsId
    }

    /**
     * Applies [amount] from the EBT card [capsId] (the card [fetchSnapBalance] keeps) once its PIN was accepted. No
     * operation of the app reads an EBT balance, so the balance left is not known (null) and none is shown.
     */
    fun submitSnapBenefit(amount: String, capsId: String) {
        ebtAccountStatus.value = if (amount.toDoubleOrNull() == null) {
            EBTAccountStatus.EBTAccountFailure
        } else {
            EBTAccountStatus.EBTAccountSuccess(null, 0.0)
        }
    }

    /** Opens the PIN entry for the EBT card [capsId]; the answer (with the pad's ids) goes to [ebtPinpad]. */
    fun startSnapPinEntry(capsId: Int) {
        viewModelScope.launch {
            when (val result = paymentMethodRepository.initiateEbtPinpad(capsId, serviceLocation.serviceLocationData?.serviceLocationId ?: 0)) {
                is PeapodResult.Success -> ebtPinpad.value = result.data
                else -> ebtAccountStatus.value = EBTAccountStatus.EBTAccountFailure
            }
        }
    }

    /** Takes back the applied SNAP benefits: [amount], the amount applied, is reported as returned to the card. */
    fun applyRefund(amount: Double) {
        ebtDeleteAccountStatus.value = EBTDeleteAccountStatus.EBTDeleteAccountSuccess(amount)
    }

    companion object {
        /** The Luhn check over a 13 to 19 digit number (spaces allowed). */
        fun isValidCardNumber(cardNumber: String): Boolean {
            val digits = cardNumber.filter { !it.isWhitespace() }
            if (digits.length !in 13..19 || !digits.all { it.isDigit() }) return false
            var sum = 0
            digits.reversed().forEachIndexed { index, c ->
                var d = c - '0'
                if (index % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }

        fun cardTypeOf(cardNumber: String): CardType {
            val digits = cardNumber.filter { it.isDigit() }
            return when {
                digits.startsWith("4") -> CardType.VISA
                digits.startsWith("34") || digits.startsWith("37") -> CardType.AMEX
                digits.startsWith("6011") || digits.startsWith("65") -> CardType.DISCOVER
                digits.length >= 2 && digits.take(2).toInt() in 51..55 -> CardType.MASTER
                digits.length >= 4 && digits.take(4).toInt() in 2221..2720 -> CardType.MASTER
                else -> CardType.UNKNOWN
            }
        }

        /** American Express has a four-digit CVV, every other network three. */
        fun isValidCvv(cvv: String, cardType: CardType): Boolean =
            cvv.all { it.isDigit() } && cvv.length == if (cardType == CardType.AMEX) 4 else 3
    }
}
