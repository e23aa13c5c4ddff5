/*
 * Animates the pager to the component state's page index, then requests focus.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusRequester
import com.raltetia.core.uimodel.ComponentState

internal suspend fun navigateToComponentPage(
    componentState: ComponentState,
    pagerState: PagerState,
    focusRequester: FocusRequester
) {
    // scroll to the requested page by ComponentState
    if (componentState.index != pagerState.currentPage) {
        pagerState.animateScrollToPage(page = componentState.index)
        // Runs only after the animation ends, since animateScrollToPage suspends until then; both
        // steps are skipped when the pager is already on that page.
        focusRequester.requestFocus()
    }
}
