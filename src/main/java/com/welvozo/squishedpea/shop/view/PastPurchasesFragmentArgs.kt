package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The past-purchases screen's arguments: whether it opens as a new search, and whether that
 * search is of the last order only (the "lastOrder" argument).
 */
data class PastPurchasesFragmentArgs(
    val newSearch: Boolean = true,
    val isLastOrder: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("newSearch", this.newSearch)
        result.putBoolean("lastOrder", this.isLastOrder)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PastPurchasesFragmentArgs {
            bundle.classLoader = PastPurchasesFragmentArgs::class.java.classLoader
            // Both arguments have defaults, so a missing key gives the default value.
            val newSearch = if (bundle.containsKey("newSearch")) bundle.getBoolean("newSearch") else true
            val lastOrder = if (bundle.containsKey("lastOrder")) bundle.getBoolean("lastOrder") else false
            return PastPurchasesFragmentArgs(newSearch, lastOrder)
        }
    }
}
