/*
 * Moves the carousel pager to the component state's page, but only when the viewable-items setting
 * for the current breakpoint allows moving to the next page.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusRequester
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.ComponentState
import kotlinx.coroutines.launch

internal suspend fun allowNavigationEffect(
    breakpointIndex: Int,
    uiModel: CarouselUiModel,
    sdkState: RoktSdkState,
    componentState: ComponentState,
    pagerState: PagerState,
    focusRequester: FocusRequester
) {
    // navigate to the page held by componentState when moving to the next page is allowed
    if (shouldAllowNavigateToNext(
            breakpointIndex = breakpointIndex,
            viewableItems = uiModel.viewableItems
        )
    ) {
        // Launched on the SDK state's scope and not awaited, so this function returns at once and
        // cancelling the caller does not stop the scroll.
        sdkState.coroutineScope.launch {
            navigateToComponentPage(componentState, pagerState, focusRequester)
        }
    }
}
