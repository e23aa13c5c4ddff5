package com.welvozo.squishedpea.cart.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.SetCommentMutation
import com.welvozo.squishedpea.application.data.PeapodResult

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
}
