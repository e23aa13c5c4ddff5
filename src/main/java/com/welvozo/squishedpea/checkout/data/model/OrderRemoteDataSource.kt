package com.welvozo.squishedpea.checkout.data.model

import com.welvozo.squishedpea.AppliedGiftCardsQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.AddDriverTipMutation
import com.welvozo.squishedpea.AddNormalPromoCodeMutation
import com.welvozo.squishedpea.CancelOrderMutation
import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.GetOrderSummaryQuery
import com.welvozo.squishedpea.GiftCardBalanceQuery
import com.welvozo.squishedpea.RedeemGiftCardMutation
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery
import com.welvozo.squishedpea.GetSiteConfigStoreByAttributeQuery
import com.welvozo.squishedpea.PlaceOrderMutation
import com.welvozo.squishedpea.RemovePromoCodeMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.apollographql.apollo3.api.Optional

/**
 * The current order's GraphQL calls, through the app's client.
 */
class OrderRemoteDataSource(
    private val serverClient: ApolloClient
) {
    /** The outcome of updating a pickup-arrival order with the shopper's car details. */
    data class FlyBuyOrderUpdateStatusData(
        val success: Boolean,
        val message: String?
    ) {
        /** The message of a failed update. */
        val errorMessage: String?
            get() = message
    }

    /** The promo code adjustments applied to the basket. */
    suspend fun getPromoCodeForCurrentOrder(
        basketId: String
    ): PeapodResult<List<GetPromoCodeForCurrentOrderQuery.Adjustment?>> {
        return try {
            val response = serverClient.query(GetPromoCodeForCurrentOrderQuery(basketId = basketId)).execute()
            val adjustments = response.data?.orderAdjustment?.adjustments
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                adjustments.isNullOrEmpty() -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(adjustments)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /** The store's site config [attribute] (e.g. whether the store takes FlyBuy pickups). */
    suspend fun getSiteConfigStoreByAttribute(
        storeNumber: String,
        attribute: String
    ): PeapodResult<GetSiteConfigStoreByAttributeQuery.SiteConfigStoreAttribute> {
        return try {
            val response = serverClient.query(GetSiteConfigStoreByAttributeQuery(attribute, storeNumber)).execute()
            val storeAttribute = response.data?.siteConfigStoreAttribute
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                storeAttribute == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(storeAttribute)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /** Applies [promoCode] to the basket; the server's errors come back in the response. */
    suspend fun applyPromoCode(
        basketId: String,
        promoCode: String
    ): ApolloResponse<AddNormalPromoCodeMutation.Data> =
        serverClient.mutation(
            AddNormalPromoCodeMutation(adjustmentData = promoCode, basketId = basketId)
        ).execute()

    /** Removes the basket's promo code; the server's errors come back in the response. */
    suspend fun removePromoCode(basketId: String): ApolloResponse<RemovePromoCodeMutation.Data> =
        serverClient.mutation(RemovePromoCodeMutation(Optional.Present(basketId))).execute()

    /** A gift card's balance; the server's errors come back in the response. */
    suspend fun getGiftCardBalance(giftCardNumber: String): ApolloResponse<GiftCardBalanceQuery.Data> =
        serverClient.query(GiftCardBalanceQuery(giftCardNumber)).execute()

    /** The gift cards applied to the basket; the server's errors come back in the response. */
    suspend fun getAppliedGiftCards(basketId: String): ApolloResponse<AppliedGiftCardsQuery.Data> =
        serverClient.query(AppliedGiftCardsQuery(basketId)).execute()

    /** Applies [amount] of a gift card to the basket; the server's answer comes back in the response. */
    suspend fun redeemGiftCard(basketId: String, giftCardNumber: String, amount: Double): ApolloResponse<RedeemGiftCardMutation.Data> =
        serverClient.mutation(RedeemGiftCardMutation(amount, basketId, giftCardNumber)).execute()

    /** Sets the basket's driver tip; the server answers the tip it keeps. */
    suspend fun addDriverTip(basketId: String, tipAmount: Double): ApolloResponse<AddDriverTipMutation.Data> =
        serverClient.mutation(AddDriverTipMutation(basketId, tipAmount)).execute()

    /** Places the order [mutation] describes; the server's errors come back in the response. */
    suspend fun placeOrder(mutation: PlaceOrderMutation): ApolloResponse<PlaceOrderMutation.Data> =
        serverClient.mutation(mutation).execute()

    /** The shopper's current and pending orders. */
    suspend fun getOrderStatus(): PeapodResult<GetOrderStatusV2Query.OrderStatusV2> {
        return try {
            val response = serverClient.query(GetOrderStatusV2Query()).execute()
            val status = response.data?.orderStatusV2
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                status == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(status)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /** The basket's totals: its summary lines (subtotal, fees, total), savings and the server's result. */
    suspend fun getOrderSummary(basketId: String): PeapodResult<GetOrderSummaryQuery.OrderSummary> {
        return try {
            val response = serverClient.query(GetOrderSummaryQuery(basketId, Optional.Absent)).execute()
            val summary = response.data?.orderSummary
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                summary == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(summary)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /** Cancels the submitted order of [basketId]; a server answer other than success is a failure with its message. */
    suspend fun cancelOrder(basketId: String): PeapodResult<CancelOrderMutation.CancelOrder> {
        return try {
            val response = serverClient.mutation(CancelOrderMutation(basketId)).execute()
            val answer = response.data?.cancelOrder
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                answer == null -> PeapodResult.NullOrEmpty
                answer.result.equals("success", ignoreCase = true) -> PeapodResult.Success(answer)
                else -> PeapodResult.Failure(Exception(answer.msg))
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }
}
