/*
 * Runs the savings query for one basket and folds the outcome into a PeapodResult: GraphQL errors
 * win over data, a missing orderSavings is NullOrEmpty, and any thrown exception is logged and
 * returned as Failure.
 */
package com.welvozo.squishedpea.cart.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.SavingsDetailsQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import timber.log.Timber

/**
 * The order's savings (coupons, weekly ad, promotions and the coupons about to expire) from the
 * GraphQL server.
 */
class SavingsRemoteDataSource(
    private val serverClient: ApolloClient
) {
    suspend fun getSavings(basketId: String): PeapodResult<SavingsDetailsQuery.OrderSaving> =
        try {
            val response = serverClient.query(SavingsDetailsQuery(basketId)).execute()
            val savings = response.data?.orderSavings
            when {
                // Errors are checked first, so a response carrying both partial data and errors
                // still reports ErrorResponse.
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                savings == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(savings)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting savingsDetails from Graphql")
            PeapodResult.Failure(e)
        }
}
