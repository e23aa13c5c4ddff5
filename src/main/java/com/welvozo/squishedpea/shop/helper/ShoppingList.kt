package com.welvozo.squishedpea.shop.helper

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.AddItemShoppingListItemMutation
import com.welvozo.squishedpea.DeleteItemShoppingListItemMutation
import com.welvozo.squishedpea.GetShoppingListInfoQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/**
 * The shopper's primary shopping list as the app keeps it between screens: its id and the ids of
 * the products, coupons and weekly-ad deals on it, refreshed from the server by [refresh] and
 * kept in step by the add and delete calls.
 */
@Singleton
class ShoppingList @Inject constructor(
    private val apolloClient: ApolloClient,
    private val user: User
) {
    /** The id of the shopper's primary list; empty until [refresh] has read it. */
    var listId: String = ""

    /** Ids of the products on the list. */
    val productIds: MutableList<String> = mutableListOf()

    /** Ids of the coupons on the list. */
    val couponIds: MutableList<String> = mutableListOf()

    /** Ids of the weekly-ad deals on the list. */
    val addedItemIds: MutableList<String> = mutableListOf()

    /** Every id on the list, whatever its kind. */
    val itemIds: List<String>
        get() = productIds + couponIds + addedItemIds

    /**
     * Reads the list's id and its items' ids from the server. Success with the info, ErrorResponse
     * when the server answers with errors, NullOrEmpty when it holds no list, Failure when the call
     * fails.
     */
    suspend fun refresh(): PeapodResult<GetShoppingListInfoQuery.ShoppingListInfo> {
        return try {
            val response = apolloClient.query(GetShoppingListInfoQuery(userId = user.userId)).execute()
            val info = response.data?.shoppingListInfo?.firstOrNull()
            when {
                info != null -> {
                    listId = info.shoppingList?.listId.orEmpty()
                    replace(productIds, info.productIds)
                    replace(couponIds, info.couponIds)
                    replace(addedItemIds, info.weeklyAdIds)
                    PeapodResult.Success(info)
                }
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                else -> PeapodResult.NullOrEmpty
            }
        } catch (e: CancellationException) {
            throw e // the caller's job was cancelled (a search a newer one replaced, say): it stops here, not on a failure
        } catch (e: Exception) {
            Timber.e(e, "Error when requesting the shopping list info")
            PeapodResult.Failure(e)
        }
    }

    /**
     * Adds [item] to the list (reading the list's id first if [refresh] hasn't yet); the id joins the
     * ids of its kind once the server accepts it.
     */
    suspend fun addShoppingListItem(item: ShoppingListItem): ApolloResponse<AddItemShoppingListItemMutation.Data>? {
        if (listId.isEmpty()) refresh()
        return try {
            val response = apolloClient.mutation(
                AddItemShoppingListItemMutation(listId = listId, listItems = listItems(item), userId = user.userId)
            ).execute()
            if (response.data?.addShoppingListItems != null && !response.hasErrors()) {
                idsOf(item.type).let { if (!it.contains(item.itemId)) it.add(item.itemId) }
            }
            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error when adding a shopping list item")
            null
        }
    }

    /**
     * Deletes [item] from the list (reading the list's id first if [refresh] hasn't yet); the id leaves
     * the ids of its kind once the server accepts it.
     */
    suspend fun deleteShoppingListItem(item: ShoppingListItem): ApolloResponse<DeleteItemShoppingListItemMutation.Data>? {
        if (listId.isEmpty()) refresh()
        return try {
            val response = apolloClient.mutation(
                DeleteItemShoppingListItemMutation(listId = listId, listItems = listItems(item), userId = user.userId)
            ).execute()
            if (response.data?.deleteShoppingListItems != null && !response.hasErrors()) {
                idsOf(item.type).remove(item.itemId)
            }
            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error when deleting a shopping list item")
            null
        }
    }

    /**
     * [deleteShoppingListItem] as a result: Success with the server's answer, ErrorResponse when it
     * answers with errors, NullOrEmpty when it answers nothing, Failure when the call fails.
     */
    suspend fun removeShoppingListItem(item: ShoppingListItem): PeapodResult<DeleteItemShoppingListItemMutation.Data> {
        val response = deleteShoppingListItem(item)
            ?: return PeapodResult.Failure(IllegalStateException("The delete call failed"))
        val data = response.data
        return when {
            response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
            data?.deleteShoppingListItems != null -> PeapodResult.Success(data)
            else -> PeapodResult.NullOrEmpty
        }
    }

    private fun idsOf(type: shoppingListItemType): MutableList<String> = when (type) {
        shoppingListItemType.COUPON -> couponIds
        shoppingListItemType.WEEKLY_AD -> addedItemIds
        else -> productIds
    }

    /** The list items argument: the item's id and kind as a one-entry JSON array. */
    private fun listItems(item: ShoppingListItem): String =
        "[{\"itemId\":\"${item.itemId}\",\"type\":\"${item.type.rawValue}\"}]"

    private fun replace(target: MutableList<String>, ids: List<String?>?) {
        target.clear()
        ids?.filterNotNull()?.let { target.addAll(it) }
    }
}
