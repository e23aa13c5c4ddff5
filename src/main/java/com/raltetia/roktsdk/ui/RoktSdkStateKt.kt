/*
 * Creates a RoktSdkState that is remembered across recompositions. By default, the scope and nav
 * controller are tied to the calling composition.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.DpSize
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

/**
 * The state is rebuilt when the nav controller, scope, window size or breakpoint changes.
 */
@Composable
fun rememberRoktSdkState(
    windowSize: DpSize,
    breakpoint: Int,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController()
) =
    remember(navController, coroutineScope, windowSize, breakpoint) {
        // With the default arguments, the scope and controller are themselves remembered, so
        // normally only a change in window size or breakpoint recreates the state.
        RoktSdkState(
            navController,
            coroutineScope,
            windowSize,
            breakpoint
        )
    }
