/*
 * Renders a horizontal row of page markers for a paged list and gives the whole row one
 * accessibility description. ProgressIndicatorComponent works out the page count and the current
 * page from the component state, builds one label per page, and gives each page its own
 * IndicatorItemComponent. Each marker uses the seen, active or plain item model, depending on
 * where it sits relative to the current page. IndicatorItemComponent wraps the label in a styled
 * Box and passes it to TextComponent as a text model that carries the label.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.uimodel.BasicTextUiModel
import com.raltetia.core.uimodel.BindDataUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.GeneralPropertiesUiModel
import com.raltetia.core.uimodel.IndicatorItemUiModel
import com.raltetia.core.uimodel.ProgressIndicatorUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.TextStylingUiModel
import com.raltetia.core.uimodel.clampedDistribution
import kotlin.math.ceil

@Composable
internal fun ProgressIndicatorComponent(
    uiModel: ProgressIndicatorUiModel,
    componentState: ComponentState,
    onEventSent: (Event) -> Unit,
    position: Int,
    modifier: Modifier = Modifier,
) {
    // The indicator is applied on page level, so the page size is used to derive the total number of pages.
    val pageSize = componentState.viewableItems.clampedDistribution(position)
    // Rounds up so a partly filled last page still counts, for example 7 items with a page size of
    // 3 give ceil(2.33) = 3 pages.
    val pageCount = ceil(componentState.count / pageSize.toDouble()).toInt()

    // Clamp the position to the available properties to pick the style index
    val userIndex = if (position <= (uiModel.properties?.size ?: 0) - 1) {
        position
    } else {
        // A position past the end falls back to the last style, so with 2 properties, position 5
        // uses index 1. Null or empty properties give 0.
        uiModel.properties?.takeIf { it.isNotEmpty() }?.lastIndex ?: 0
    }

    // Builds one label per page, so indicatorLabel[pagerIndex] is valid for every page index drawn
    // below.
    val indicatorLabel = when (val indicator = uiModel.indicator) {
        is BindDataUiModel.Value -> {
            // A bound value repeats the same text on every marker.
            List(pageCount) { indicator.text }
        }

        is BindDataUiModel.State -> {
            // State labels are 1-based page numbers, so 3 pages give "1", "2", "3".
            List(pageCount) { index ->
                (index + 1).toString()
            }
        }

        // With no indicator binding the composable returns early and draws nothing.
        BindDataUiModel.Undefined -> return
    }

    // Kept across recompositions and only ever read here, so the transition always resolves
    // against the Normal style.
    val pseudoState = remember { mutableStateOf(StyleState.Normal) }
    val containerProperties = uiModel.progressIndicatorProperties?.getOrNull(userIndex)?.default

    // Combines the container style, the configured transition and the visibility into a modifier
    // applied through buildModifier below.
    val transitionData = updateTransitionData(
        pseudoState.value,
        containerProperties,
        uiModel.transitionProperty,
        componentState.isVisible,
        uiModel.transitionDuration
    )

    val modifierWithStyles = modifier
        .then(transitionData.buildModifier(componentState.isVisible))
        .semantics(mergeDescendants = true) {
        }
        .clearAndSetSemantics {
            // clearAndSetSemantics drops the markers' own semantics, so the row is either hidden
            // from accessibility services or read as a single phrase.
            if (uiModel.accessibilityHidden) {
                invisibleToUser()
            } else {
                // The current page is ceil(index / pageSize) + 1, for example index 4 with
                // pageSize 3 gives ceil(1.33) + 1 = 3, read as "Offer 3 of 3".
                contentDescription = "Offer %d of %d".format(
                    ceil(componentState.index / pageSize.toDouble()).toInt() + 1,
                    pageCount
                )
            }
        }

    // The row only appears once the 1-based current page has reached startPosition. With
    // startPosition 2, it stays hidden while the first page is current.
    if (ceil(componentState.index / pageSize.toDouble()) + 1 >= uiModel.startPosition) {
        LazyRow(
            modifier = modifierWithStyles,
            horizontalArrangement = uiModel.horizontalArrangements[userIndex].default, // Only 'Normal' is supported
            verticalAlignment = uiModel.verticalAlignments[userIndex].default, // Only 'Normal' is supported
        ) {
            // The first startPosition - 1 pages are left out of the row. With 5 pages and
            // startPosition 2, there are 4 items covering pages 1 to 4.
            items(pageCount - (uiModel.startPosition - 1)) { index ->
                val pagerIndex = index + uiModel.startPosition - 1
                when {
                    // Pages before the current one use the seen style, or the plain item if no
                    // seen style is set.
                    pagerIndex < ceil(componentState.index / pageSize.toDouble()) -> {
                        IndicatorItemComponent(
                            uiModel = uiModel.seenIndicatorItem ?: uiModel.indicatorItem,
                            indicatorLabels = indicatorLabel,
                            index = pagerIndex,
                            componentState = componentState,
                            onEventSent = onEventSent,
                            position = position,
                        )
                    }

                    // The current page prefers the active style, then the seen style, then the
                    // plain item.
                    pagerIndex == ceil(componentState.index / pageSize.toDouble()).toInt() -> {
                        IndicatorItemComponent(
                            uiModel = uiModel.activeIndicatorItem
                                ?: uiModel.seenIndicatorItem ?: uiModel.indicatorItem,
                            indicatorLabels = indicatorLabel,
                            index = pagerIndex,
                            componentState = componentState,
                            onEventSent = onEventSent,
                            position = position,
                        )
                    }

                    else -> {
                        // Pages after the current one always use the plain item.
                        IndicatorItemComponent(
                            uiModel = uiModel.indicatorItem,
                            indicatorLabels = indicatorLabel,
                            index = pagerIndex,
                            componentState = componentState,
                            onEventSent = onEventSent,
                            position = position,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one page marker, a Box styled from the item's properties, with the label for index in it
 * when that label is not empty. The index must be within indicatorLabels, which holds because the
 * caller sizes the list to the page count.
 */
@Composable
private fun IndicatorItemComponent(
    uiModel: IndicatorItemUiModel,
    indicatorLabels: List<String>,
    index: Int,
    componentState: ComponentState,
    onEventSent: (Event) -> Unit,
    position: Int,
    modifier: Modifier = Modifier,
) {
    // Clamp the position to the available properties to pick the style index
    val userIndex = if (position <= (uiModel.properties?.size ?: 0) - 1) {
        position
    } else {
        uiModel.properties?.takeIf { it.isNotEmpty() }?.lastIndex ?: 0
    }

    // The Box gets the item's own modifier, or none if no properties exist at userIndex.
    val boxModifier = uiModel.properties?.getOrNull(userIndex)?.default?.modifier

    Box(
        modifier = modifier
            .then(boxModifier ?: Modifier)
            .semantics(mergeDescendants = true) {
            },
        contentAlignment = uiModel.contentAlignments[userIndex].default,
    ) {
        // An empty label, for example an empty bound Value, leaves the Box with no text.
        if (indicatorLabels[index].isNotEmpty()) {
            // Every styling entry keeps its formatting but has its text replaced with this page's
            // label, so one item model can serve every page.
            val style = uiModel.basicTextUiModel.styling.map { styling ->
                val overrideStylingStyles = styling.default
                val stylingStyles = TextStylingUiModel(
                    text = BindDataUiModel.Value(indicatorLabels[index]),
                    textColor = overrideStylingStyles.textColor,
                    fontSize = overrideStylingStyles.fontSize,
                    fontFamily = overrideStylingStyles.fontFamily,
                    fontWeight = overrideStylingStyles.fontWeight,
                    lineHeight = overrideStylingStyles.lineHeight,
                    textAlign = overrideStylingStyles.textAlign,
                    baselineShift = overrideStylingStyles.baselineShift,
                    fontStyle = overrideStylingStyles.fontStyle,
                    letterSpacing = overrideStylingStyles.letterSpacing,
                    textDecoration = overrideStylingStyles.textDecoration,
                    textTransform = overrideStylingStyles.textTransform,
                    maxLines = overrideStylingStyles.maxLines,
                )

                styling.copy(default = stylingStyles)
            }

            // The general properties are copied with a plain Modifier. The text therefore does not
            // repeat the box modifier that is already applied to the Box above.
            val generalStyle = uiModel.properties?.map {
                it.copy(default = GeneralPropertiesUiModel(modifier = Modifier))
            }

            // A fresh PseudoState is created for each text, so the marker text keeps no pseudo
            // state between compositions.
            TextComponent(
                uiModel = BasicTextUiModel(generalStyle, style),
                index = position,
                componentState = componentState,
                pseudoState = PseudoState(),
                onEventSent = onEventSent,
            )
        }
    }
}
