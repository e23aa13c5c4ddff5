/*
 * Renders a marketing offer and passes its view model's effects to the host. One launched effect
 * reloads the saved layout whenever dark mode changes, and another maps each effect to
 * onFeatureDone or onEvent. Only a Success view state draws the Component, and its events and
 * visibility changes go back to the view model through setEvent.
 */
package com.raltetia.marketing.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.raltetia.core.compose.currentBreakpointIndex
import com.raltetia.core.compose.currentWindowWidth
import com.raltetia.core.compose.isDarkMode
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.uicomponent.Component
import com.raltetia.core.uimodel.componentVisibilityChange
import com.raltetia.core.utilities.findActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
internal fun MarketingOfferScreen(
    viewModel: MarketingOfferViewModel,
    mode: PartnerAppConfigMode?,
    onFeatureDone: (Boolean) -> Unit,
    onEvent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    val isDarkTheme = isDarkMode(mode?.colorMode)
    // Because the block is keyed on the flag, switching theme cancels and restarts it, which
    // reloads the layout for the new mode.
    LaunchedEffect(isDarkTheme) {
        viewModel.setEvent(BaseContract.Event.LoadSavedLayout(isDarkTheme))
    }

    // Collects for as long as the screen stays composed, because collect() suspends until this
    // block is cancelled.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.onEach { effect ->
            when (effect) {
                is com.raltetia.marketing.impl.ui.MarketingContract.Effect.ClosePlacement -> onFeatureDone(true)
                is MarketingContract.Effect.UrlSelected -> onEvent(BaseContract.Event.UrlSelection(effect.url, effect.linkTarget))
                is MarketingContract.Effect.ResponseSelected -> onEvent(BaseContract.Event.ResponseButtonSelected(effect.responseOption, effect.linkTarget, false))
                else -> {}
            }
        }.collect()
    }

    // Any view state other than Success draws nothing here.
    when (val viewState = viewModel.viewState.collectAsStateWithLifecycle().value) {
        is BaseViewState.Success -> {
            val windowSize = currentWindowWidth(LocalContext.current.findActivity())
            // The Success model must be a MarketingContract.State, or these casts throw
            // ClassCastException.
            val currentBreakpointIndex = currentBreakpointIndex(
                LocalContext.current.findActivity(),
                (viewState.model as MarketingContract.State).componentState.items
            )

            // Rebuilt only when windowSize changes, so the breakpoint index is the one computed at
            // that moment.
            val state = remember(windowSize) {
                MarketingOfferState(
                    windowSize = windowSize,
                    breakpointIndex = currentBreakpointIndex
                )
            }

            // Marks the offer as one accessibility traversal group and reports each item's
            // visibility, tagged with the view model's slot index.
            val modifierWithVisibility = modifier
                .semantics(mergeDescendants = false) { isTraversalGroup = true }
                .componentVisibilityChange(
                    onVisibilityChanges = { itemId, isVisible ->
                        viewModel.setEvent(BaseContract.Event.OfferVisibilityChanged(itemId, isVisible))
                    },
                    slotIndex = viewModel.slotIndex
                )

            Component(
                uiModel = (viewState.model as MarketingContract.State).data,
                breakpointIndex = state.breakpointIndex,
                state = (viewState.model as MarketingContract.State).componentState,
                modifier = modifierWithVisibility,
                windowWidth = state.windowSize,
            ) {
                // Component events go straight back to the view model.
                viewModel.setEvent(it)
            }
        }
        else -> { /* No-op */ }
    }
}
