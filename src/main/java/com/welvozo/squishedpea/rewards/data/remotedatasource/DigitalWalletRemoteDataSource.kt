/*
 * Wraps five Apollo GraphQL operations for the digital wallet and turns each Apollo response into
 * a PeapodResult. Two mutations fetch a QR loyalty token, one new and one refreshed. A third sets
 * up the pay-by-bank consumer profile, and two queries read the pay-by-bank session and user
 * account info. Every method fetches the client through the shared lazy handle and catches thrown
 * exceptions as Failure. The two families differ on GraphQL errors: the token and profile methods
 * return NullOrEmpty, while the two queries return Failure with the joined error messages and run
 * on the IO dispatcher.
 */
package com.welvozo.squishedpea.rewards.data.remotedatasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.DigitalWalletAddConsumerProfileMutation
import com.welvozo.squishedpea.DigitalWalletSessionInPaybyBankQuery
import com.welvozo.squishedpea.DigitalWalletUserAccountsInfoQuery
import com.welvozo.squishedpea.DigitalWalletWithTokenMutation
import com.welvozo.squishedpea.DigitalWalletWithoutTokenMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.rewards.data.model.QRTokenResponse
import com.welvozo.squishedpea.rewards.data.model.RefreshQRDetails
import com.welvozo.squishedpea.utils.toDisplayString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The ApolloClient is held in a dagger.Lazy, so it is only created on the first get() call made by
 * any of these methods, and later calls reuse that instance.
 */
class DigitalWalletRemoteDataSource(
    private val client: dagger.Lazy<ApolloClient>,
) {
    /**
     * Requests a fresh token without sending an existing one; each field of details is converted
     * with toDisplayString before it becomes a mutation variable.
     */
    suspend fun generateTokenWithGraphQL(
        details: RefreshQRDetails,
    ): PeapodResult<QRTokenResponse> {
        return try {
            val mutation = DigitalWalletWithoutTokenMutation(
                appName = details.appName.toDisplayString(),
                paymentInfo = details.paymentInfo.toDisplayString(),
                paymentType = details.paymentType.toDisplayString(),
                loyaltyNumber = details.loyaltyNumber.toDisplayString(),
                maskedAccountNumber = details.maskedAccountNumber.toDisplayString(),
                storeNumber = details.storeNumber.toDisplayString(),
                serviceLocationId = details.serviceLocationId.toDisplayString(),
                tokenType = details.tokenType.toDisplayString(),
                capsId = details.capsId.toDisplayString(),
            )
            // Network-level problems are thrown by execute() and land in the catch below, whereas
            // GraphQL errors come back inside the response.
            val response = client.get().mutation(mutation).execute()

            // Check for errors
            if (response.hasErrors()) {
                // GraphQL errors are reported as NullOrEmpty rather than Failure, so callers
                // cannot tell a server error apart from an empty token payload.
                return PeapodResult.NullOrEmpty
            }

            // Extract data from response
            val data = response.data
            // Validate data
            if (data != null && data.digitalWalletToken != null) {
                // The null check above lets digitalWalletToken be used as non-null here; the token
                // field is mapped onto loyalty_token in the app model.
                val digitalWalletTokenData = data.digitalWalletToken.let { tokenData ->
                    QRTokenResponse(
                        scannedStatus = tokenData.scannedStatus.toDisplayString(),
                        loyalty_token = tokenData.token.toDisplayString(),
                        message = tokenData.message.toDisplayString()
                    )
                }
                PeapodResult.Success(digitalWalletTokenData)
            } else {
                PeapodResult.NullOrEmpty
            }
        } catch (e: Exception) {
            // Thrown exceptions are logged at warning level and returned as Failure, so this
            // method does not rethrow.
            Timber.w("generateTokenWithGraphQL " + e)
            PeapodResult.Failure(e)
        }
    }

    /**
     * Same flow and result mapping as generateTokenWithGraphQL, but it uses the with-token
     * mutation and can send the current token.
     */
    suspend fun refreshTokenWithGraphQL(
        details: RefreshQRDetails,
    ): PeapodResult<QRTokenResponse> {
        return try {
            // Optional.presentIfNotNull sends the token variable only when details.token is
            // non-null; a null token becomes Optional.Absent and the variable is left out of the
            // request.
            val mutation = DigitalWalletWithTokenMutation(
                appName = details.appName.toDisplayString(),
                paymentInfo = details.paymentInfo.toDisplayString(),
                paymentType = details.paymentType.toDisplayString(),
                loyaltyNumber = details.loyaltyNumber.toDisplayString(),
                maskedAccountNumber = details.maskedAccountNumber.toDisplayString(),
                storeNumber = details.storeNumber.toDisplayString(),
                serviceLocationId = details.serviceLocationId.toDisplayString(),
                tokenType = details.tokenType.toDisplayString(),
                capsId = details.capsId.toDisplayString(),
                token = Optional.presentIfNotNull(details.token),
            )
            val response = client.get().mutation(mutation).execute()

            // Check for errors
            if (response.hasErrors()) {
                return PeapodResult.NullOrEmpty
            }

            // Extract data from response
            val data = response.data
            // Validate data
            if (data != null && data.digitalWalletToken != null) {
                val digitalWalletTokenData = data.digitalWalletToken.let { tokenData ->
                    QRTokenResponse(
                        scannedStatus = tokenData.scannedStatus.toDisplayString(),
                        loyalty_token = tokenData.token.toDisplayString(),
                        message = tokenData.message.toDisplayString()
                    )
                }

                PeapodResult.Success(digitalWalletTokenData)
            } else {
                PeapodResult.NullOrEmpty
            }
        } catch (e: Exception) {
            Timber.w("refreshTokenWithGraphQL " + e)
            PeapodResult.Failure(e)
        }
    }

    /**
     * Runs the add-consumer-profile mutation with no variables and returns its
     * digitalWalletAddConsumerProfile field as the String result.
     */
    suspend fun getFdCustomerIdPayByBank(): PeapodResult<String> {
        return try {
            val mutation = DigitalWalletAddConsumerProfileMutation()

            val response = client.get().mutation(mutation).execute()
            // Check for errors
            if (response.hasErrors()) {
                // The error list is logged before returning NullOrEmpty, because the result itself
                // carries no error detail.
                Timber.w("SetupPayByBank  " + response.errors.toDisplayString())
                return PeapodResult.NullOrEmpty
            }

            // Extract customer ID from response
            val user = response.data
            // A null data object or a null profile field both fall through the elvis to
            // NullOrEmpty.
            user?.digitalWalletAddConsumerProfile?.let {
                Timber.w("SetupPayByBank  " + it.toDisplayString())
                PeapodResult.Success(it)
            } ?: PeapodResult.NullOrEmpty
        } catch (e: Exception) {
            Timber.w("getFdCustomerIdPayByBank " + e)
            PeapodResult.Failure(e)
        }
    }

    /**
     * Unlike the token methods, this query runs on Dispatchers.IO, and both GraphQL errors and
     * missing data become Failure.
     */
    suspend fun getSessionPayByBank(): PeapodResult<DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank> {
        return try {
            // The return@withContext below only leaves this block, and the resulting PeapodResult
            // becomes the value of withContext and then of the try.
            withContext(Dispatchers.IO) {

                val query = DigitalWalletSessionInPaybyBankQuery()
                val response = client.get().query(query).execute()
                // Check for errors
                if (response.hasErrors()) {
                    // Each error is passed through toDisplayString and joined with the default ",
                    // " separator into one exception message; "Unknown error" covers a null list.
                    return@withContext PeapodResult.Failure(Exception(response.errors?.joinToString {
                        it.toDisplayString()
                    } ?: "Unknown error"))
                }

                // Extract session from response
                val user = response.data
                // A missing session is a Failure with the message "No data available" rather than
                // NullOrEmpty.
                user?.digitalWalletSessionInPaybyBank?.let {
                    PeapodResult.Success(it)
                } ?: PeapodResult.Failure(Exception("No data available"))
            }

        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }


    /**
     * Follows the same flow as getSessionPayByBank but reads user account info, and also logs both
     * the errors and the successful payload.
     */
    suspend fun getUserAccountInfo(): PeapodResult<DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo> {
        return try {
            withContext(Dispatchers.IO) {
                val query = DigitalWalletUserAccountsInfoQuery()
                val response = client.get().query(query).execute()

                // Check for errors
                if (response.hasErrors()) {
                    Timber.w("AccountResponse: ${response.errors.toDisplayString()} ")
                    return@withContext PeapodResult.Failure(Exception(response.errors?.joinToString {
                        it.toDisplayString()
                    } ?: "Unknown error"))
                }

                // Extract account info from response
                val user = response.data
                user?.digitalWalletUserAccountsInfo?.let {
                    Timber.w("AccountResponse: ${it.toDisplayString()} ")
                    PeapodResult.Success(it)
                } ?: PeapodResult.Failure(Exception("No data available"))
            }
        } catch (e: Exception) {
            // This catch also receives exceptions rethrown out of withContext, and unlike the
            // token methods it logs nothing.
            PeapodResult.Failure(e)
        }
    }

}
