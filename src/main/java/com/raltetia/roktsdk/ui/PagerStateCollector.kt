/*
 * Emits the pager's current page only when it changes and passes each new page to the page-change
 * collector. Collection suspends until the calling coroutine is cancelled.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.CarouselUiModel
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectPagerState(
    pagerState: PagerState,
    onEventSent: (BaseContract.Event) -> Unit,
    breakpointIndex: Int,
    uiModel: CarouselUiModel
) = snapshotFlow(CurrentPageFunction(pagerState)::invoke).distinctUntilChanged().collect(
    pageChangeCollector(onEventSent, breakpointIndex, uiModel)
)
