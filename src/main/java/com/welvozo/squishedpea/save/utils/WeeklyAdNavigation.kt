package com.welvozo.squishedpea.save.utils

/**
 * The outcome of a weekly ad shopping-list action: an item added to or removed from the list, a
 * failure with the server's message, or the ids of the items already on the list.
 */
sealed class WeeklyAdNavigation {
    data class Success(
        val itemId: String,
        val index: Int,
        val added: Boolean,
        val removeFromLike: Boolean
    ) : WeeklyAdNavigation()

    data class Failed(val message: String?) : WeeklyAdNavigation()

    data class GetAddedItemId(val itemIds: List<String>) : WeeklyAdNavigation()
}
