/*
 * Sends the payment-method queries and mutations through the injected ApolloClient and wraps each
 * outcome in a PeapodResult. Every call checks the response in the same order. GraphQL errors give
 * ErrorResponse, a missing payload gives NullOrEmpty, and otherwise the payload is returned as
 * Success. An exception thrown while executing is logged with Timber and returned as Failure
 * instead of being rethrown. Errors are checked first, so a response carrying both data and errors
 * is reported as ErrorResponse.
 */
package com.welvozo.squishedpea.payment.data.datasource

import com.apollographql.apollo3.ApolloClient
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
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.application.data.PeapodResult
import timber.log.Timber

/**
 * The payment methods calls to the GraphQL server.
 */
class PaymentMethodRemoteDataSource(
    private val serverClient: ApolloClient
) {

    /**
     * The list is returned as the server sent it, so Success may hold an empty list or null
     * entries.
     */
    suspend fun getPaymentMethods(): PeapodResult<List<PaymentMethodQuery.PaymentMethod?>> =
        try {
            val response = serverClient.query(PaymentMethodQuery()).execute()
            when {
                // Checked before the data, so partial data that comes with errors is not used.
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                response.data == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(response.data!!.paymentMethods)
            }
        } catch (e: Exception) {
            // Catches any Exception, including a failure to reach the server, and turns it into a
            // Failure result.
            Timber.e(e, "Error When Requesting paymentMethod from Graphql")
            PeapodResult.Failure(e)
        }

    /**
     * capsId picks the saved payment method to remove.
     */
    suspend fun removePaymentMethod(capsId: Int): PeapodResult<RemovePaymentMethodMutation.RemovePaymentOption> =
        try {
            val response = serverClient.mutation(RemovePaymentMethodMutation(capsId)).execute()
            // Reading the payload before the error check is harmless because the access is
            // null-safe. A null data block and a null field both end in NullOrEmpty.
            val removePaymentOption = response.data?.removePaymentOption
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                removePaymentOption == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(removePaymentOption)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting removePaymentMethod from Graphql")
            PeapodResult.Failure(e)
        }

    /** Opens a SNAP PIN entry for the EBT card [capsId] at the shopper's service location. */
    suspend fun initiateEbtPinpad(capsId: Int, serviceLocationId: Int): PeapodResult<InitiateEbtPinpadMutation.InitiateEbtPinpad> =
        try {
            // Both ids are sent as they are; only the response decides the result.
            val response = serverClient.mutation(InitiateEbtPinpadMutation(capsId, serviceLocationId)).execute()
            val pinpad = response.data?.initiateEbtPinpad
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                pinpad == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(pinpad)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting initiateEbtPinpad from Graphql")
            PeapodResult.Failure(e)
        }

    /** Keeps a saved card's nickname, default choice and billing address. */
    suspend fun updateCreditCard(capsId: Int, nickname: String, primaryAccount: Boolean, userAddress: UserAddressInput): PeapodResult<UpdateCreditCardMutation.UpdateCreditCard> =
        try {
            // Optional.present sends the nickname field even when it is an empty string, rather
            // than leaving it out of the mutation.
            val response = serverClient.mutation(UpdateCreditCardMutation(capsId, Optional.present(nickname), primaryAccount, userAddress)).execute()
            val update = response.data?.updateCreditCard
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                update == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(update)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting updateCreditCard from Graphql")
            PeapodResult.Failure(e)
        }

    /** A pay-by-bank session with the digital wallet. */
    suspend fun getDigitalWalletSession(): PeapodResult<DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank> =
        try {
            val response = serverClient.query(DigitalWalletSessionInPaybyBankQuery()).execute()
            // The session object is passed on whole. Its fields are read by the caller.
            val session = response.data?.digitalWalletSessionInPaybyBank
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                session == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(session)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting digitalWalletSessionInPaybyBank from Graphql")
            PeapodResult.Failure(e)
        }

    /** The user's accounts with the digital wallet. */
    suspend fun getDigitalWalletUserAccountsInfo(): PeapodResult<DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo> =
        try {
            // A response with no accounts block gives NullOrEmpty rather than an empty Success.
            val response = serverClient.query(DigitalWalletUserAccountsInfoQuery()).execute()
            val info = response.data?.digitalWalletUserAccountsInfo
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                info == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(info)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting digitalWalletUserAccountsInfo from Graphql")
            PeapodResult.Failure(e)
        }

    /** The key EBT card numbers are encrypted with. */
    suspend fun getEbtPublicKey(): PeapodResult<EbtPublicKeyQuery.EbtPublicKey> =
        try {
            val response = serverClient.query(EbtPublicKeyQuery()).execute()
            // The key is returned as the server sent it, with no check of its content.
            val key = response.data?.ebtPublicKey
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                key == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(key)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting ebtPublicKey from Graphql")
            PeapodResult.Failure(e)
        }

    /** Keeps a new bank account among the shopper's payment methods. */
    suspend fun addBankAccount(info: BankAccountInfoInput): PeapodResult<AddBankAccountMutation.AddBankAccount> =
        try {
            // The input is sent as built by the caller; no field is checked here.
            val response = serverClient.mutation(AddBankAccountMutation(info)).execute()
            val added = response.data?.addBankAccount
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                added == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(added)
            }
        } catch (e: Exception) {
            // Logged with its own message so the failing call can be told apart in the log.
            Timber.e(e, "Error When Requesting addBankAccount from Graphql")
            PeapodResult.Failure(e)
        }
}
