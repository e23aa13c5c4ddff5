package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import java.util.Locale

/**
 * Click handler for the shopping list sort screen: index 0 cancels, any other index applies the sort.
 */
class ShoppingListFilterClickListener(
    private val fragment: ShoppingListFilterConfigFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Cancel leaves the screen without storing any sort result.
                popBackStackToDefault(fragment)

                // "Back".lowercase gives "back" for both the link id and the link text.
                AnalyticsHelper.logClick(
                    "cancel",
                    linkId = "Back".lowercase(Locale.ROOT),
                    linkText = "Back".lowercase(Locale.ROOT),
                    siteLocation = "shopping list settings",
                )

            }

            else -> {
                // The raw sort value goes into a Bundle under SORT_PARAM_KEY, and that bundle is
                // itself stored under the same key.
                val bundle = Bundle()
                bundle.putString(
                    "SORT_PARAM_KEY",
                    fragment.sortOption.rawValue
                )
                // This is written to the list's saved state handle before the pop. With no previous
                // back stack entry nothing is stored, but the pop still happens.
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.let { handle ->
                    handle["SORT_PARAM_KEY"] = bundle
                }
                popBackStackToDefault(fragment)

                // Turns the raw sort value into analytics text. Unrecognized values, including a
                // null rawValue, are reported as "department", the same as DEPARTMENT_ASC.
                val sortText = when (fragment.sortOption.rawValue) {
                    "DATE_DESC" -> {
                        "date added: most recent"
                    }
                    "DEPARTMENT_ASC" -> {
                        "department"
                    }
                    "DESCRIPTION_ASC" -> {
                        "name a-z"
                    }
                    "PRODUCT_LOCATION" -> {
                        "product location"
                    }
                    else -> {
                        "department"
                    }
                }

                AnalyticsHelper.logEvent(
                    mapOf(
                        "search_term" to "",
                        "site_location" to "Shopping List",
                        "type" to "none",
                        "sort" to sortText,
                        "content_type" to "wish list"
                    ), emptyList(), eventName = "search_filter"
                )

            }
        }
    }
}
