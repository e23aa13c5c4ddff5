package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.DigitalWalletSessionInPaybyBankQuery
import com.welvozo.squishedpea.DigitalWalletUserAccountsInfoQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.digitalwallet.repository.PollingRepository
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.rewards.data.model.QRTokenResponse
import com.welvozo.squishedpea.rewards.data.model.RefreshQRDetails
import com.welvozo.squishedpea.rewards.data.repository.DigitalWalletRepository
import kotlinx.coroutines.launch

/**
 * The rewards card's wallet side: the QR details, and the pay-by-bank setup (session, customer id
 * and bank accounts) through the digital wallet repository.
 */
class RewardsCardViewModel(
    val user: User,
    val pollingRepository: PollingRepository,
    val order: Order,
    val digitalWalletRepository: DigitalWalletRepository,
    val serviceLocation: ServiceLocation,
) : ViewModel() {

    /** What the current wallet QR code was made from. */
    val refreshQrDetails = MutableLiveData<RefreshQRDetails>()

    private val _payByBankSetupState = MutableLiveData<SessionPayByBankState>()
    val payByBankSetupState: LiveData<SessionPayByBankState> = _payByBankSetupState

    private val _payByBankAccountState = MutableLiveData<UserAccountInfoState>()
    val payByBankAccountState: LiveData<UserAccountInfoState> = _payByBankAccountState

    private val _userAccountInfoState = MutableLiveData<digitalWalletUserAccountInfoState>()
    val userAccountInfoState: LiveData<digitalWalletUserAccountInfoState> = _userAccountInfoState

    /** The loyalty card's number, as the card's barcode shows it. */
    private val _rewardsCardData = MutableLiveData<BarcodeUiState>()
    val rewardsCardData: LiveData<BarcodeUiState> = _rewardsCardData

    var rewardsCardNumber: String = ""
    var hasBarcodeError = false

    /** True when the card could not be shown; the screen then shows its error state. */
    val hasRewardsCardError: Boolean
        get() = hasBarcodeError

    /** The payment method the wallet code is made for. */
    val changePaymentState = MutableLiveData<PaymentState>()
    val digitalWalletStatus: LiveData<PaymentState> = changePaymentState
    var cachedDefaultPaymentDetails: PaymentMethodDetails? = null

    /** The payment method chosen on the payment screen, and the state it is published through. */
    var selectedPaymentMethod: PaymentMethodDetails?
        get() = cachedDefaultPaymentDetails
        set(value) {
            cachedDefaultPaymentDetails = value
        }
    val paymentState: MutableLiveData<PaymentState>
        get() = changePaymentState

    /** The wallet code's token (or why it could not be made). */
    private val _walletQrCode = MutableLiveData<PayLoadDetailsState>()
    val walletQrCode: LiveData<PayLoadDetailsState> = _walletQrCode

    /** What the current QR code is made from, once a token arrived. */
    val rewardsDetailsPassData: LiveData<RefreshQRDetails> = refreshQrDetails

    /** Screen events the card sends to analytics. */
    val analyticsEvent = MutableLiveData<String>()

    /** Shows the signed-in user's card number as the card's barcode. */
    fun fetchDigitalWalletStatus() {
        _rewardsCardData.value = BarcodeUiState.Loading
        val cardNumber = user.loyaltyId
        _rewardsCardData.value = if (cardNumber.isEmpty()) BarcodeUiState.Failure else BarcodeUiState.Success(cardNumber)
    }

    /**
     * Asks the wallet for a new token for the current payment method ([token] is the one shown,
     * empty for the first); the answer arrives through [walletQrCode].
     */
    fun generateQrCode(token: String) {
        val details = (refreshQrDetails.value ?: RefreshQRDetails(
            storeNumber = serviceLocation.storeId.toString(),
            serviceLocationId = serviceLocation.baseUrl,
            userId = user.userId,
            loyaltyNumber = user.loyaltyId,
        )).copy(token = token.ifEmpty { null })
        viewModelScope.launch {
            val result = if (details.token == null) {
                digitalWalletRepository.generateToken(details)
            } else {
                digitalWalletRepository.refreshToken(details)
            }
            if (result is PeapodResult.Success) {
                refreshQrDetails.value = details.copy(token = result.data.qrToken)
                _walletQrCode.value = PayLoadDetailsState.Success(result.data)
            } else {
                _walletQrCode.value = PayLoadDetailsState.Failure
            }
        }
    }

    /** Asks for a token for the chosen payment method (its id, id text, type and last digits). */
    fun getPayLoadDetails(paymentId: String, paymentIdText: String, paymentType: String, lastFourDigits: String) {
        refreshQrDetails.value = (refreshQrDetails.value ?: RefreshQRDetails()).copy(
            storeNumber = serviceLocation.storeId.toString(),
            serviceLocationId = serviceLocation.baseUrl,
            userId = user.userId,
            loyaltyNumber = user.loyaltyId,
            paymentInfo = paymentIdText.ifEmpty { paymentId },
            paymentType = paymentType,
            maskedAccountNumber = lastFourDigits,
            token = null,
        )
        generateQrCode("")
    }

    /** Asks for a token for a newly chosen payment method, as [getPayLoadDetails] does. */
    fun updatePaymentMethod(paymentId: String, paymentIdText: String, paymentType: String?, maskedNumber: String) =
        getPayLoadDetails(paymentId, paymentIdText, paymentType.orEmpty(), maskedNumber)

    /** Checks whether the shown code was used at the register, by asking for its token again. */
    fun checkWalletTransaction() {
        refreshQrDetails.value?.token?.let { generateQrCode(it) }
    }

    /** Asks the wallet for a pay-by-bank session. */
    fun startPayByBankSetup() {
        viewModelScope.launch {
            _payByBankSetupState.value = SessionPayByBankState.InProgress
            _payByBankSetupState.value = when (val result = digitalWalletRepository.getSessionPayByBank()) {
                is PeapodResult.Success -> SessionPayByBankState.Success(result.data)
                is PeapodResult.Failure -> SessionPayByBankState.Failure(result.error.message.orEmpty())
                else -> SessionPayByBankState.Failure("")
            }
        }
    }

    /** Loads the user's wallet accounts (the bank accounts pay-by-bank can use). */
    fun loadPayByBankAccount() {
        viewModelScope.launch {
            _payByBankAccountState.value = when (val result = digitalWalletRepository.getUserAccountInfo()) {
                is PeapodResult.Success -> UserAccountInfoState.Success(result.data)
                is PeapodResult.Failure -> UserAccountInfoState.Failure(result.error.message.orEmpty())
                else -> UserAccountInfoState.Failure("")
            }
        }
    }

    /** Registers the user with the wallet's payment provider and reads back its customer id. */
    fun fetchUserAccountInfo() {
        viewModelScope.launch {
            _userAccountInfoState.value = when (val result = digitalWalletRepository.getFdCustomerIdPayByBank()) {
                is PeapodResult.Success -> digitalWalletUserAccountInfoState.Success(result.data)
                is PeapodResult.Failure -> digitalWalletUserAccountInfoState.Failure(result.error.message.orEmpty())
                else -> digitalWalletUserAccountInfoState.Failure("")
            }
        }
    }

    sealed class SessionPayByBankState {
        object InProgress : SessionPayByBankState()
        data class Success(val response: DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank) : SessionPayByBankState()
        data class Failure(val error: String) : SessionPayByBankState()
    }

    sealed class UserAccountInfoState {
        data class Success(val accountInfo: DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo) : UserAccountInfoState()
        data class Failure(val error: String) : UserAccountInfoState()
    }

    @Suppress("ClassName")
    sealed class digitalWalletUserAccountInfoState {
        class Success(@JvmField val customerId: String) : digitalWalletUserAccountInfoState()
        class Failure(@JvmField val error: String) : digitalWalletUserAccountInfoState()
    }

    sealed class BarcodeUiState {
        object Loading : BarcodeUiState()
        data class Success(val data: String) : BarcodeUiState()
        object Failure : BarcodeUiState()
    }

    sealed class PaymentState {
        data class Method(val details: PaymentMethodDetails?) : PaymentState()
    }

    sealed class PayLoadDetailsState {
        data class Success(val data: QRTokenResponse) : PayLoadDetailsState()
        object Failure : PayLoadDetailsState()
    }

    sealed class PollingState {
        object InProgress : PollingState()
        object Success : PollingState()
        object Failure : PollingState()
    }
}
