package com.welvozo.squishedpea.payment.viewmodel

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.DigitalWalletSessionInPaybyBankQuery
import com.welvozo.squishedpea.DigitalWalletUserAccountsInfoQuery
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.PaymentMethodQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.payment.data.model.BillingAddress
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.data.repository.AddPaymentStatus
import com.welvozo.squishedpea.payment.data.repository.PaymentMethodRepository
import com.welvozo.squishedpea.type.BankAccountInfoInput
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.UserAddressInput
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The shopper's saved payment methods: loads the list and removes a method, publishing each step
 * as a state the payment screens observe.
 */
class PaymentMethodViewModel(
    private val paymentMethodRepository: PaymentMethodRepository,
    val order: Order,
    val serviceLocation: ServiceLocation
) : ViewModel() {

    /**
     * The saved payment methods, as Loading, then Success with the list or Error.
     */
    val paymentMethods = MutableLiveData<PaymentMethodState>()

    /**
     * The progress and outcome of removing one payment method.
     */
    val paymentMethodsEvent = MutableLiveData<RemovePaymentMethodState>()

    fun fetchPaymentMethods() {
        paymentMethods.value = PaymentMethodState.Loading
        viewModelScope.launch {
            paymentMethods.value = when (val result = paymentMethodRepository.getPaymentMethods()) {
                is PeapodResult.Success -> PaymentMethodState.Success(result.data, PaymentMethod.CARD)
                else -> PaymentMethodState.Error
            }
        }
    }

    /**
     * Removes the method with this caps id; on success the list is loaded again.
     */
    fun removePaymentMethod(capsId: Int) {
        paymentMethodsEvent.value = RemovePaymentMethodState.Loading
        viewModelScope.launch {
            when (val result = paymentMethodRepository.removePaymentMethod(capsId)) {
                is PeapodResult.Success -> {
                    paymentMethodsEvent.value = RemovePaymentMethodState.Success
                    fetchPaymentMethods()
                }
                is PeapodResult.Failure -> paymentMethodsEvent.value =
                    RemovePaymentMethodState.Error(result.error.message.orEmpty())
                is PeapodResult.ErrorResponse -> paymentMethodsEvent.value =
                    RemovePaymentMethodState.Error(result.errors?.firstOrNull()?.message.orEmpty())
                PeapodResult.NullOrEmpty -> paymentMethodsEvent.value =
                    RemovePaymentMethodState.Error("")
            }
        }
    }

    /** The outcome of removing the card shown on the card screen. */
    val removeCardState = MutableLiveData<RemovePaymentMethodState>()

    /** Set once the card screen's nickname and default choice are kept. */
    val updateSelectedCardState = MutableLiveData<PaymentMethodDetails>()

    /** The bank account form's routing number error, null while the number is acceptable. */
    val stateLiveData = MutableLiveData<String?>()

    /** The bank account form's account number error, null while both entries match. */
    val errorLiveData = MutableLiveData<String?>()

    /** True while the bank account is being submitted. */
    val submitLiveData = MutableLiveData<Boolean>()

    fun textOrEmpty(text: CharSequence?): String = text?.toString().orEmpty()

    fun accountNumbersMatch(accountNumber: String, retypeAccountNumber: String): Boolean =
        accountNumber.isNotEmpty() && accountNumber == retypeAccountNumber

    fun onRoutingNumberEntered(routingNumber: String) {
        stateLiveData.value = if (routingNumber.length == 9 && routingNumber.all { it.isDigit() }) null
        else "Enter a 9-digit routing number"
    }

    fun onAccountNumberChanged(accountNumber: String, retypeAccountNumber: String) {
        errorLiveData.value = if (retypeAccountNumber.isEmpty() || accountNumbersMatch(accountNumber, retypeAccountNumber)) null
        else "Account numbers do not match"
    }

    fun onBackPress(activity: Activity) {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    fun onTermsAndConditionsClick(activity: Activity) {
        Timber.d("Bank account terms requested from ${activity.localClassName}")
    }

    fun submitBankAccount(bankName: String, routingNumber: String, accountNumber: String) =
        addBankAccount(accountNumber, routingNumber, bankName)

    /** The bank account being added: in progress, kept by the server, or refused with its message. */
    val addPaymentStatus = MutableLiveData<AddPaymentStatus>()

    /** The routing number's fault, found when the field loses focus. */
    val routingNumberError = MutableLiveData<RoutingNumberError>()

    /** The account number's fault, or that both entries are valid. */
    val accountNumberError = MutableLiveData<AccountNumberError>()

    fun validateAccountNumbers(accountNumber: String, retypeAccountNumber: String) {
        accountNumberError.postValue(
            when {
                accountNumber.isEmpty() -> AccountNumberError.EmptyAccountNumber
                !accountNumbersMatch(accountNumber, retypeAccountNumber) -> AccountNumberError.AccountNumberNotMatching
                else -> AccountNumberError.AccountNumberValid
            }
        )
    }

    /** Keeps the bank account on the server ([AddBankAccountMutation]); the payment list then shows it. */
    fun addBankAccount(accountNumber: String, routingNumber: String, bankName: String) {
        submitLiveData.value = true
        addPaymentStatus.value = AddPaymentStatus.InProgress
        viewModelScope.launch {
            val result = paymentMethodRepository.addBankAccount(BankAccountInfoInput(bankName, routingNumber, accountNumber))
            addPaymentStatus.value = when (result) {
                is PeapodResult.Success -> if (result.data.result == "failure") AddPaymentStatus.FAILURE(result.data.msg.orEmpty())
                    else AddPaymentStatus.SUCCESS
                is PeapodResult.Failure -> AddPaymentStatus.FAILURE(result.error.message.orEmpty())
                is PeapodResult.ErrorResponse -> AddPaymentStatus.FAILURE(result.errors?.firstOrNull()?.message.orEmpty())
                PeapodResult.NullOrEmpty -> AddPaymentStatus.FAILURE("")
            }
            submitLiveData.value = false
        }
    }

    enum class RoutingNumberError { EmptyRoutingNumber, RoutingNumberLengthNotValid }

    enum class AccountNumberError { EmptyAccountNumber, AccountNumberNotMatching, AccountNumberValid }

    /** Removes the card; the card screen closes on the outcome. */
    fun removePaymentCard(card: PaymentMethodDetails, isDefault: Boolean) {
        viewModelScope.launch {
            removeCardState.value = when (val result = paymentMethodRepository.removePaymentMethod(card.id)) {
                is PeapodResult.Success -> RemovePaymentMethodState.Success
                is PeapodResult.Failure -> RemovePaymentMethodState.Error(result.error.message.orEmpty())
                is PeapodResult.ErrorResponse -> RemovePaymentMethodState.Error(result.errors?.firstOrNull()?.message.orEmpty())
                PeapodResult.NullOrEmpty -> RemovePaymentMethodState.Error("")
            }
            if (isDefault) fetchPaymentMethods()
        }
    }

    /** Keeps the card's new nickname and default choice on the server, with its billing address. */
    fun updateSelectedCard(card: PaymentMethodDetails, nickname: String, isDefault: Boolean) {
        val address = card.address
        val userAddress = UserAddressInput(addressLine1 = address?.address.orEmpty(), city = address?.city.orEmpty(),
            state = address?.state.orEmpty(), zip = address?.postalCode.orEmpty())
        viewModelScope.launch {
            val result = paymentMethodRepository.updateCreditCard(card.id, nickname, isDefault, userAddress)
            if (result is PeapodResult.Success && result.data.result != "failure") {
                updateSelectedCardState.value = card.copy(nickname = nickname, isPrimary = isDefault)
            } else {
                Timber.e("Card ${card.id} not updated: $result")
            }
        }
    }

    /** Set when the card screen removes the default card: once the card is kept as the default, it is removed. */
    var shouldUpdatePayment: Boolean = false

    /**
     * Keeps the card [capsId] (its nickname as the server has it) with [billingAddress], as the default when
     * [isDefault]; the outcome goes to [addPaymentStatus]. The mutation carries no expiry, so [expirationDate]
     * is not sent.
     */
    fun updatePaymentMethod(capsId: Int, expirationDate: String, isDefault: Boolean, billingAddress: BillingAddress?) {
        addPaymentStatus.value = AddPaymentStatus.InProgress
        val userAddress = UserAddressInput(addressLine1 = billingAddress?.address.orEmpty(), city = billingAddress?.city.orEmpty(),
            state = billingAddress?.state.orEmpty(), zip = billingAddress?.postalCode.orEmpty())
        viewModelScope.launch {
            val nickname = (paymentMethodRepository.getPaymentMethods() as? PeapodResult.Success)?.data
                ?.firstOrNull { it?.onPaymentCard?.capsId == capsId }?.onPaymentCard?.nickname.orEmpty()
            addPaymentStatus.value = when (val result = paymentMethodRepository.updateCreditCard(capsId, nickname, isDefault, userAddress)) {
                is PeapodResult.Success -> if (result.data.result == "failure") AddPaymentStatus.FAILURE(result.data.msg.orEmpty())
                    else AddPaymentStatus.SUCCESS
                is PeapodResult.Failure -> AddPaymentStatus.FAILURE(result.error.message.orEmpty())
                is PeapodResult.ErrorResponse -> AddPaymentStatus.FAILURE(result.errors?.firstOrNull()?.message.orEmpty())
                PeapodResult.NullOrEmpty -> AddPaymentStatus.FAILURE("")
            }
        }
    }

    /** Removes a saved card (the SNAP card screen's name for [removePaymentMethod]). */
    fun deletePaymentMethod(capsId: Int) = removePaymentMethod(capsId)

    /** False when the payment list's pending preferred-method change could not be made. */
    val paymentMethodsMessage = MutableLiveData<Boolean>()

    /** The pay-by-bank session asked of the digital wallet. */
    val digitalWalletInfoLiveData = MutableLiveData<SessionPayByBankState>()

    /** The user's bank accounts with the digital wallet. */
    val bankAccountInfoLiveData = MutableLiveData<UserAccountInfoState>()

    /** The user's customer id with the digital wallet. */
    val userAccountInfoLiveData = MutableLiveData<digitalWalletUserAccountInfoState>()

    fun fetchDigitalWalletInfo() {
        viewModelScope.launch {
            digitalWalletInfoLiveData.value = when (val result = paymentMethodRepository.getDigitalWalletSession()) {
                is PeapodResult.Success -> SessionPayByBankState.Success(result.data)
                is PeapodResult.Failure -> SessionPayByBankState.Failure(result.error.message.orEmpty())
                is PeapodResult.ErrorResponse -> SessionPayByBankState.Failure(result.errors?.firstOrNull()?.message.orEmpty())
                PeapodResult.NullOrEmpty -> SessionPayByBankState.Failure("")
            }
        }
    }

    fun fetchBankAccountInfo() {
        viewModelScope.launch {
            bankAccountInfoLiveData.value = when (val result = paymentMethodRepository.getDigitalWalletUserAccountsInfo()) {
                is PeapodResult.Success -> UserAccountInfoState.Success(result.data)
                else -> UserAccountInfoState.Failure
            }
        }
    }

    fun fetchUserAccountListInfo() {
        viewModelScope.launch {
            userAccountInfoLiveData.value = when (val result = paymentMethodRepository.getDigitalWalletUserAccountsInfo()) {
                is PeapodResult.Success -> digitalWalletUserAccountInfoState.Success(result.data.digitalWalletCustomerId)
                else -> digitalWalletUserAccountInfoState.Failure(null)
            }
        }
    }

    /** The user's accounts with the digital wallet, as the payment list's bank row asks for them. */
    sealed class UserAccountInfoState {
        data class Success(val info: DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo) : UserAccountInfoState()
        object Failure : UserAccountInfoState()
    }

    sealed class PaymentMethodState {
        object Loading : PaymentMethodState()
        object Error : PaymentMethodState()
        data class Success(
            val data: List<PaymentMethodQuery.PaymentMethod?>,
            val paymentMethodType: PaymentMethod
        ) : PaymentMethodState()
    }

    sealed class RemovePaymentMethodState {
        object Loading : RemovePaymentMethodState()
        object Success : RemovePaymentMethodState()
        data class Error(val errorMessage: String) : RemovePaymentMethodState()
    }

    /** A pay-by-bank session asked of the wallet, as the payment list logs it. */
    sealed class SessionPayByBankState {
        data class Success(val response: DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank) : SessionPayByBankState()
        data class Failure(val error: String) : SessionPayByBankState()
    }

    /** The user's customer id with the wallet's payment provider, as the payment list logs it. */
    @Suppress("ClassName")
    sealed class digitalWalletUserAccountInfoState {
        class Success(@JvmField val customerId: String?) : digitalWalletUserAccountInfoState()
        class Failure(@JvmField val customerId: String?) : digitalWalletUserAccountInfoState()
    }
}
