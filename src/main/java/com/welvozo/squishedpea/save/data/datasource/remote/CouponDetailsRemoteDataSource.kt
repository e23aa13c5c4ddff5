/*
 * Queries the GraphQL server for one coupon, or for the coupons of several weekly ad circulars,
 * and turns each answer into a PeapodResult. Both methods check server errors before data, so a
 * response that has errors and data both comes back as ErrorResponse. An answer with nothing in it
 * becomes NullOrEmpty, and a thrown exception is logged and returned as Failure.
 */
package com.welvozo.squishedpea.save.data.datasource.remote

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetCouponByIdQuery
import com.welvozo.squishedpea.GetCouponsByCircularIdQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import timber.log.Timber

/**
 * The coupon details calls to the GraphQL server: one coupon by its id, and the coupons of a weekly
 * ad circular. The user's id goes as the card number, the store as the service location.
 */
class CouponDetailsRemoteDataSource(
    private val serverClient: ApolloClient
) {

    /**
     * Only the first coupon in the answer's list is returned; any others are dropped.
     */
    suspend fun getCouponById(userId: String, couponId: String, storeId: Int): PeapodResult<GetCouponByIdQuery.Coupon> =
        try {
            // The coupon id goes as the query's ids argument, and the store number goes as text.
            val response = serverClient.query(
                GetCouponByIdQuery(
                    cardNumber = userId,
                    ids = couponId,
                    serviceLocationId = storeId.toString()
                )
            ).execute()
            val coupon = response.data?.couponById?.coupons?.firstOrNull()
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                coupon == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(coupon)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting couponById from Graphql")
            PeapodResult.Failure(e)
        }

    /** The circular ids go as one comma-separated external id. */
    suspend fun getCouponsByCircularId(
        userId: String,
        storeId: String,
        circularIds: List<String>
    ): PeapodResult<List<GetCouponsByCircularIdQuery.CouponsByCircularId>> =
        try {
            val response = serverClient.query(
                GetCouponsByCircularIdQuery(
                    cardNumber = userId,
                    externalId = circularIds.joinToString(","),
                    serviceLocationId = storeId
                )
            ).execute()
            // Null entries are removed before the emptiness check, so a list holding only nulls
            // counts as NullOrEmpty.
            val coupons = response.data?.couponsByCircularId?.filterNotNull()
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                coupons.isNullOrEmpty() -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(coupons)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting couponsByCircularId from Graphql")
            PeapodResult.Failure(e)
        }
}
