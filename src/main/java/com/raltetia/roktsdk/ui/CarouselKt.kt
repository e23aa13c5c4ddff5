@file:JvmName("CarouselKt")

package com.raltetia.roktsdk.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.focusable
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uicomponent.WidgetComponent
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.PeekThroughSizeUiModel
import com.raltetia.core.uimodel.WidgetUiModel
import com.raltetia.core.uimodel.clampedDistribution
import kotlinx.coroutines.flow.FlowCollector

/**
 * A carousel distribution: its offers side by side in a horizontal pager, as many a page as the
 * breakpoint's viewable items. The user swipes between them; an answer moves on to the next offer
 * when one offer shows a page, and the page follows the offer on show.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Carousel(
    uiModel: CarouselUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val offersPerPage = clampedDistribution(breakpointIndex, uiModel.viewableItems)
    val pagerState = rememberPagerState(initialPage = componentState.index, pageCount = CarouselPageCount(componentState))
    val focusRequester = remember { FocusRequester() }
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .semantics(properties = AccessibilityDescriptionSemantics(componentState, breakpointIndex, uiModel))
            .focusRequester(focusRequester)
            .focusable(),
        pageSize = CarouselPageSize(offersPerPage, uiModel.peekThroughSize.getOrNull(breakpointIndex) ?: uiModel.peekThroughSize.lastOrNull()),
        verticalAlignment = uiModel.contentAlignments.getOrNull(breakpointIndex)?.defaultValue ?: Alignment.Top,
    ) { page ->
        WidgetComponent(
            uiModel.children[page] as WidgetUiModel,
            componentState,
            ResponseButtonSelectedHandler(onEventSent, breakpointIndex, uiModel),
            { _, _ -> }
        )
    }
    LaunchedEffect(pagerState) {
        collectPagerState(pagerState, onEventSent, breakpointIndex, uiModel)
    }
    LaunchedEffect(componentState.index) {
        allowNavigationEffect(breakpointIndex, uiModel, sdkState, componentState, pagerState, focusRequester)
    }
}

/**
 * The page width: the carousel's width less the peek of the next page, shared by the offers a page.
 */
@OptIn(ExperimentalFoundationApi::class)
private class CarouselPageSize(
    private val offersPerPage: Int,
    private val peekThroughSize: PeekThroughSizeUiModel?,
) : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
        val peek = when (peekThroughSize) {
            is PeekThroughSizeUiModel.Fixed -> peekThroughSize.value.dp.roundToPx()
            is PeekThroughSizeUiModel.Percentage -> (availableSpace * peekThroughSize.value / 100f).toInt()
            null -> 0
        }
        return ((availableSpace - peek - pageSpacing * (offersPerPage - 1)) / offersPerPage).coerceAtLeast(0)
    }
}

/**
 * Tells the view model which offer the user swiped to: a later page shows the offer at its start, an
 * earlier one the offers before.
 */
internal fun pageChangeCollector(
    onEventSent: (BaseContract.Event) -> Unit,
    breakpointIndex: Int,
    uiModel: CarouselUiModel,
): FlowCollector<Int> {
    var shownPage: Int? = null
    return FlowCollector { page ->
        val previous = shownPage
        shownPage = page
        when {
            previous == null || page == previous -> Unit
            page > previous -> onEventSent(
                BaseContract.Event.NavigateToNextOffers(breakpointIndex, page * clampedDistribution(breakpointIndex, uiModel.viewableItems))
            )
            else -> onEventSent(BaseContract.Event.NavigateToPreviousOffers(breakpointIndex))
        }
    }
}

/**
 * The offer on show moves the pager only where each page shows one offer.
 */
internal fun shouldAllowNavigateToNext(breakpointIndex: Int, viewableItems: List<Int>): Boolean =
    clampedDistribution(breakpointIndex, viewableItems) == 1

/**
 * What a screen reader says of the carousel: the page on show and the number of pages.
 */
internal fun getAccessibilityDescription(
    pageIndex: Int,
    breakpointIndex: Int,
    uiModel: CarouselUiModel,
    componentState: ComponentState,
): String {
    val offersPerPage = clampedDistribution(breakpointIndex, uiModel.viewableItems)
    val pages = (componentState.count + offersPerPage - 1) / offersPerPage
    return "Page ${pageIndex / offersPerPage + 1} of $pages"
}
