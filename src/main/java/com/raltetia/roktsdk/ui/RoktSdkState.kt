/*
 * Holds the navigation controller, coroutine scope, window size and breakpoint for the SDK's
 * Compose UI. Offer changes, next offer and back clicks all go up one level of the navigation
 * stack.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.DpSize
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

@Stable
class RoktSdkState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val windowSize: DpSize,
    val breakpoint: Int
) {

    fun onOfferChanged() {
        navController.navigateUp()
    }

    fun onNextOffer() {
        navController.navigateUp()
    }

    fun onBackClick() {
        navController.navigateUp()
    }

    /**
     * Recomposes on each back stack change and is null until the first entry arrives.
     */
    @Composable
    fun getCurrentDestination(): NavDestination? =
        navController.currentBackStackEntryFlow.collectAsState(initial = null).value?.destination
}
