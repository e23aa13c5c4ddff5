/*
 * Forwards each payment-method call to PaymentMethodRemoteDataSource with the same arguments. Each
 * call runs on the injected dispatcher and returns its PeapodResult unchanged. The caller's
 * coroutine suspends while the call runs and resumes on its own context with the result. No result
 * is cached, so every call goes to the server again.
 */
package com.welvozo.squishedpea.payment.data.repository

import com.welvozo.squishedpea.AddBankAccountMutation
import com.welvozo.squishedpea.DigitalWalletSessionInPaybyBankQuery
import com.welvozo.squishedpea.DigitalWalletUserAccountsInfoQuery
import com.welvozo.squishedpea.EbtPublicKeyQuery
import com.welvozo.squishedpea.InitiateEbtPinpadMutation
import com.welvozo.squishedpea.PaymentMethodQuery
import com.welvozo.squishedpea.RemovePaymentMethodMutation
import com.welvozo.squishedpea.UpdateCreditCardMutation
import com.welvozo.squishedpea.type.BankAccountInfoInput
import com.welvozo.squishedpea.type.UserAddressInput
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.payment.data.datasource.PaymentMethodRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The shopper's saved payment methods, read and removed on the injected dispatcher.
 */
class PaymentMethodRepository(
    private val remoteDataSource: PaymentMethodRemoteDataSource,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * withContext returns the block's value, so the result is the data source's PeapodResult.
     * Which threads run the call is decided by the dispatcher the injector supplies.
     */
    suspend fun getPaymentMethods(): PeapodResult<List<PaymentMethodQuery.PaymentMethod?>> =
        withContext(dispatcher) {
            remoteDataSource.getPaymentMethods()
        }

    /**
     * A failed removal comes back as ErrorResponse, NullOrEmpty or Failure, never as a thrown
     * exception from the data source.
     */
    suspend fun removePaymentMethod(capsId: Int): PeapodResult<RemovePaymentMethodMutation.RemovePaymentOption> =
        withContext(dispatcher) {
            remoteDataSource.removePaymentMethod(capsId)
        }

    suspend fun initiateEbtPinpad(capsId: Int, serviceLocationId: Int): PeapodResult<InitiateEbtPinpadMutation.InitiateEbtPinpad> =
        withContext(dispatcher) {
            remoteDataSource.initiateEbtPinpad(capsId, serviceLocationId)
        }

    /**
     * The arguments pass through untouched; the nickname is wrapped for the mutation in the data
     * source.
     */
    suspend fun updateCreditCard(capsId: Int, nickname: String, primaryAccount: Boolean, userAddress: UserAddressInput): PeapodResult<UpdateCreditCardMutation.UpdateCreditCard> =
        withContext(dispatcher) {
            remoteDataSource.updateCreditCard(capsId, nickname, primaryAccount, userAddress)
        }

    suspend fun getDigitalWalletSession(): PeapodResult<DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank> =
        withContext(dispatcher) {
            remoteDataSource.getDigitalWalletSession()
        }

    suspend fun getDigitalWalletUserAccountsInfo(): PeapodResult<DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo> =
        withContext(dispatcher) {
            remoteDataSource.getDigitalWalletUserAccountsInfo()
        }

    suspend fun getEbtPublicKey(): PeapodResult<EbtPublicKeyQuery.EbtPublicKey> =
        withContext(dispatcher) {
            remoteDataSource.getEbtPublicKey()
        }

    /**
     * Like the other calls, this adds nothing but the dispatcher switch.
     */
    suspend fun addBankAccount(info: BankAccountInfoInput): PeapodResult<AddBankAccountMutation.AddBankAccount> =
        withContext(dispatcher) {
            remoteDataSource.addBankAccount(info)
        }
}
