/*
 * Base for feature entries whose marketing route takes an integer offerId navigation argument.
 */
package com.raltetia.api

import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.raltetia.core.compose.FeatureEntry

abstract class MarketingEntry : FeatureEntry {
    val arguments =
        listOf(
            navArgument("offerId") { type = NavType.IntType },
        )
}
