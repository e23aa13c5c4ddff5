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

    sealed class PollingState {
        object InProgress : PollingState()
        object Success : PollingState()
        object Failure : PollingState()
    }
}
