/*
 * Contract for features drawn inside the navigation graph: an implementation supplies Content, and
 * the two NavGraphBuilder extensions register it under the marketing/{offerId} route. Both
 * extensions cast the receiver to MarketingEntry to reuse its offerId argument list, so the cast
 * throws for any other implementation. One extension renders a single slot at index 0. The other
 * stacks one Content per placement slot in a Column and passes each slot's index.
 */
package com.raltetia.core.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.raltetia.api.MarketingEntry
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract

interface FeatureEntry {
    /**
     * Called once per slot with the back stack entry that holds offerId and with the slot index;
     * onEvent and onAction may be null.
     */
    @Composable
    fun Content(
        navController: NavHostController,
        features: Map<String, String?>,
        mode: PartnerAppConfigMode?,
        entry: NavBackStackEntry?,
        index: Int,
        onEvent: ((BaseContract.Event) -> Unit)?,
        onAction: ((BaseContract.Action?) -> Unit)?,
    )

    fun NavGraphBuilder.addMarketingRouteWithoutIndex(
        navController: NavHostController,
        features: Map<String, String?>,
        mode: PartnerAppConfigMode?,
        onEvent: ((BaseContract.Event) -> Unit)?,
        onAction: ((BaseContract.Action?) -> Unit)?,
    ) {
        composable(
            route = "marketing/{offerId}",
            arguments = (this@FeatureEntry as MarketingEntry).arguments,
            deepLinks = listOf(),
        ) { backStackEntry ->
            Content(
                navController = navController,
                features = features,
                mode = mode,
                entry = backStackEntry,
                index = 0,
                onEvent = onEvent,
                onAction = onAction,
            )
        }
    }

    fun NavGraphBuilder.addMarketingRoute(
        navController: NavHostController,
        features: Map<String, String?>,
        mode: PartnerAppConfigMode?,
        numberOfPlacementSlots: Int,
        onEvent: ((BaseContract.Event) -> Unit)?,
        onAction: ((BaseContract.Action?) -> Unit)?,
    ) {
        composable(
            route = "marketing/{offerId}",
            arguments = (this@FeatureEntry as MarketingEntry).arguments,
            deepLinks = listOf(),
        ) { backStackEntry ->
            Column {
                // Zero or negative counts leave the Column empty; otherwise indexes run from 0 to
                // count minus one, so 3 slots give 0, 1 and 2.
                repeat(numberOfPlacementSlots) { index ->
                    Content(
                        navController = navController,
                        features = features,
                        mode = mode,
                        entry = backStackEntry,
                        index = index,
                        onEvent = onEvent,
                        onAction = onAction,
                    )
                }
            }
        }
    }
}
