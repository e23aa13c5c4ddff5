/*
 * Describes three navigation actions from the shopping list as NavDirections objects. Each one
 * pairs a fixed action id from R.id with a Bundle built from its constructor properties. The
 * companion object has two factories: one for the loyalty-card action, and one that targets
 * product search with both strings empty. The filter-config action is built directly from its
 * class.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle

import androidx.navigation.NavDirections

import com.welvozo.squishedpea.R

@Suppress("ClassName")
class ShoppingListFragmentDirections private constructor() {
    data class ActionShoppingListFragmentToCreateLoyaltyCardFragment(
        val email: String,
        val flow: String = "CreateLoyaltyAccount"
    ) : NavDirections {
        override val actionId: Int = R.id.action_shopping_list_fragment_to_create_loyalty_card_fragment
        /**
         * This is a getter, so every read builds a new Bundle. The keys "email" and "flow" are the
         * argument names the destination reads, and flow is "CreateLoyaltyAccount" unless the
         * caller passes another value.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("email", this@ActionShoppingListFragmentToCreateLoyaltyCardFragment.email)
            putString("flow", this@ActionShoppingListFragmentToCreateLoyaltyCardFragment.flow)
        }
    }

    /**
     * searchKey has a default but searchTerm, declared after it, does not, so a call that gives
     * only the term has to name it.
     */
    data class ActionToProductSearchFragment(
        val searchKey: String = "",
        val searchTerm: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_product_search_fragment
        override val arguments: Bundle get() = Bundle().apply {
            putString("searchKey", this@ActionToProductSearchFragment.searchKey)
            putString("searchTerm", this@ActionToProductSearchFragment.searchTerm)
        }
    }

    data class ActionToShoppingListFilterConfigFragment(
        val sortKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_shoppingListFilterConfigFragment3
        override val arguments: Bundle get() = Bundle().apply {
            putString("sortKey", this@ActionToShoppingListFilterConfigFragment.sortKey)
        }
    }

    companion object {
        fun actionShoppingListFragmentToCreateLoyaltyCardFragment(
            email: String,
            flow: String = "CreateLoyaltyAccount"
        ): NavDirections = ActionShoppingListFragmentToCreateLoyaltyCardFragment(email, flow)

        fun actionToDefaultProductSearch(): NavDirections =
            ActionToProductSearchFragment(searchKey = "", searchTerm = "")
    }
}
