package com.welvozo.squishedpea.cart.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetCartItemsQuery
import com.welvozo.squishedpea.GetCurrentBasketIDQuery
import com.welvozo.squishedpea.ProductRecommendationsCompleteYourCartQuery
import com.welvozo.squishedpea.SetCartSubsPreferenceMutation
import com.welvozo.squishedpea.SetCommentMutation
import com.welvozo.squishedpea.SetPrimaryBasketMutation
import com.welvozo.squishedpea.UpdateCartItemsMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.type.CartItemInput
import com.welvozo.squishedpea.type.RecommendationType

/**
 * The cart's GraphQL calls go through this client; its Dagger factory supplies it.
 */
class CartRemoteDataSource(
    private val serverClient: ApolloClient
) {
    /** Sets the note of one cart item; an empty note removes it. */
    suspend fun addOrDeleteCartItemNote(
        basketId: String,
        productId: String,
        note: String
    ): PeapodResult<SetCommentMutation.SetCartItemComment> {
        return try {
            val response = serverClient.mutation(
                SetCommentMutation(
                    setCartItemCommentBasketId2 = basketId,
                    productId = productId,
                    comment = Optional.present(note.ifEmpty { null })
                )
            ).execute()
            val result = response.data?.setCartItemComment
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                result == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(result)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /** Makes the basket the shopper's primary one; the server's answer, null when the call fails. */
    suspend fun setPrimaryBasket(basketId: String): SetPrimaryBasketMutation.SetPrimaryBasket? = try {
        serverClient.mutation(SetPrimaryBasketMutation(basketId)).execute().data?.setPrimaryBasket
    } catch (e: Exception) {
        null
    }

    /** Sets whether the basket's items may be substituted; the server's answer, null when the call fails. */
    suspend fun setCartSubsPreference(basketId: String, allowed: Boolean): SetCartSubsPreferenceMutation.SetCartSubsPreference? = try {
        serverClient.mutation(SetCartSubsPreferenceMutation(basketId, allowed)).execute().data?.setCartSubsPreference
    } catch (e: Exception) {
        null
    }

    /** The id of the shopper's open basket; null when the server has none or the call fails. */
    suspend fun getCurrentBasketId(): String? = try {
        serverClient.query(GetCurrentBasketIDQuery()).execute().data?.currentBasketId
    } catch (e: Exception) {
        null
    }

    /** Up to [count] products the server recommends beside the cart's [productIds]; empty when the call fails. */
    suspend fun getCompleteYourCart(
        cardNumber: String,
        productIds: List<String>,
        orderId: String,
        count: Int,
        serviceLocationId: String
    ): List<Product> = try {
        serverClient.query(
            ProductRecommendationsCompleteYourCartQuery(
                cardNumber, productIds, orderId, count, RecommendationType.RECOMMENDATIONS, serviceLocationId
            )
        ).execute().data?.productRecommendations?.recommendations.orEmpty().mapNotNull { it?.product?.product }
    } catch (e: Exception) {
        emptyList()
    }

    /** The basket's cart as the server holds it. */
    suspend fun getCartItems(basketId: String): PeapodResult<CartDetails> {
        return try {
            val response = serverClient.query(GetCartItemsQuery(basketId = basketId)).execute()
            val cart = response.data?.cartItemsV2?.cart?.cartDetails
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                cart == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(cart)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }

    /** Sets the quantities of the given products (0 removes one) and returns the updated cart. */
    suspend fun updateCartItems(
        basketId: String,
        cartItems: List<CartItemInput>
    ): PeapodResult<UpdateCartItemsMutation.UpdateCartItemsV2> {
        return try {
            val response = serverClient.mutation(
                UpdateCartItemsMutation(basketId = basketId, cartItems = cartItems)
            ).execute()
            val result = response.data?.updateCartItemsV2
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                result?.cart == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(result)
            }
        } catch (e: Exception) {
            PeapodResult.Failure(e)
        }
    }
}
