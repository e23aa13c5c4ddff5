/*
 * Converts a ZStack layout model into a BoxUiModel for Compose. toBoxUiModel walks the per-state
 * blocks and the container blocks in parallel by index. It turns them into inset,
 * general-property, alignment and overflow lists, maps the children, and adds the conditional
 * transition's container properties and duration. Alignment for each state comes from
 * toBasicStateBlockUiModel, which pairs each state's justification and alignment through
 * toBiasAlignment. When the first default background sets flattenWidth, the built box is passed
 * once more through createBoxUiModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.ZStackModel

// The justification picks the horizontal position, the alignment the vertical one.
internal fun FlexJustificationModel?.toBiasAlignment(alignment: FlexAlignmentModel?): BiasAlignment {
    // A null alignment counts as FlexStart, so Center justification with no alignment gives
    // TopCenter. Stretch is placed the same as Center.
    val align = alignment ?: FlexAlignmentModel.FlexStart
    return when (this) {
        FlexJustificationModel.Center -> when (align) {
            FlexAlignmentModel.FlexStart -> Alignment.TopCenter
            FlexAlignmentModel.Center,
            FlexAlignmentModel.Stretch -> Alignment.Center
            FlexAlignmentModel.FlexEnd -> Alignment.BottomCenter
        }
        FlexJustificationModel.FlexEnd -> when (align) {
            FlexAlignmentModel.FlexStart -> Alignment.TopEnd
            FlexAlignmentModel.Center,
            FlexAlignmentModel.Stretch -> Alignment.CenterEnd
            FlexAlignmentModel.FlexEnd -> Alignment.BottomEnd
        }
        else -> when (align) {
            FlexAlignmentModel.FlexStart -> Alignment.TopStart
            FlexAlignmentModel.Center,
            FlexAlignmentModel.Stretch -> Alignment.CenterStart
            FlexAlignmentModel.FlexEnd -> Alignment.BottomStart
        }
    } as BiasAlignment
}

internal fun ZStackModel.toBoxUiModel(isAccessibilityEnabled: Boolean): BoxUiModel {
    var containerOverflowStateBlockUiModels: List<OverflowUiModel>
    val basicStateBlockUiModels: List<GeneralPropertiesUiModel>?
    val containerAlignmentBlockUiModels: List<BasicStateBlockUiModel<BiasAlignment>>?
    val conditionalContainerProperties: ContainerPropertiesUiModel?
    val conditionalDuration: Int
    var box: BoxUiModel
    val stateBlock = stateBlocks
    val containerStateBlocks = containerStateBlocks
    val conditionalStyleTransitionModel = conditionalStyleTransition as? ConditionalStyleTransitionModel

    // Independent copies are needed when the first default state sets flattenWidth
    val basicStateBlock = stateBlock?.firstOrNull()
    // Only the first state block is checked, so a flattenWidth set on a later block does not
    // trigger the copies.
    val shouldCreateIndependentCopies = basicStateBlock
        ?.defaultState
        ?.background
        ?.flattenWidth != null

    // Each state block is paired with the container block at the same index. If there are fewer
    // container blocks, getOrNull yields null, and that state gets no reference id, modifier or
    // background.
    var insetUiModels = stateBlock?.mapIndexed { index, element ->
        val containerAlignmentBlockModel = containerStateBlocks?.getOrNull(index)

        // Determine which GeneralPropertiesModel to use for each state
        val elementToUse = if (shouldCreateIndependentCopies) {
            // Create independent copies of each state's properties
            val originalBlock = element
            BasicStateBlockModel(
                defaultState = originalBlock.defaultState.copy(),
                pressed = originalBlock.pressed?.copy(),
                hovered = originalBlock.hovered?.copy(),
                focussed = originalBlock.focussed?.copy(),
                disabled = originalBlock.disabled?.copy()
            )
        } else {
            // Use the original element when no flatten values are set
            element
        }

        elementToUse.toChildGeneralPropertiesUi(
            containerAlignmentBlockModel?.referenceId,
            containerAlignmentBlockModel?.modifier,
            containerAlignmentBlockModel?.background,
            isAccessibilityEnabled
        )
    }

    // A null container list falls back to a single TopStart block. An empty list stays empty,
    // unlike the overflow list below.
    containerAlignmentBlockUiModels = containerStateBlocks
        ?.map {
            toBasicStateBlockUiModel(
                it.justification,
                it.alignment
            )
        } ?: listOf(
        BasicStateBlockUiModel(
            Alignment.TopStart as BiasAlignment
        )
    )

    // Overflow reads only each container block's default state. A null or empty list yields a
    // single Auto entry.
    containerOverflowStateBlockUiModels =
        containerStateBlocks
            ?.map { toOverflowUi(it.overflow?.defaultState) }
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(
                OverflowUiModel.Auto
            )

    val items = items.map { it.toUiModel(isAccessibilityEnabled) }
    basicStateBlockUiModels = stateBlock?.mapIndexed { index, element ->
        val containerAlignmentBlockModel = containerStateBlocks?.getOrNull(index)
        toContainerStateBlockUi(element, containerAlignmentBlockModel)
    }

    conditionalContainerProperties =
        conditionalStyleTransitionModel?.containerProperties?.let {
            toContainerPropertiesUi(
                containerProperties = it.containerProperties,
                combinedContainerProperties = it.combinedContainerProperties
            )
        }

    // Without a conditional transition, the container properties stay null and the duration is 0.
    conditionalDuration = conditionalStyleTransitionModel?.duration ?: 0

    box = BoxUiModel(
        insetUiModels,
        containerAlignmentBlockUiModels,
        containerOverflowStateBlockUiModels,
        identifier,
        items,
        basicStateBlockUiModels,
        conditionalContainerProperties,
        conditionalDuration
    )

    if (shouldCreateIndependentCopies) {
        // This line is reached only when the first state block exists, so insetUiModels has an
        // element at index 0. Its default background is also non-null, because flattenWidth was
        // read from it. The non-null assertion and the background argument both rely on this.
        box = createBoxUiModel(
            box,
            insetUiModels!![0].defaultState,
            basicStateBlock?.defaultState?.background as BackgroundPropertiesModel,
            isAccessibilityEnabled
        )
    }
    return box
}

internal fun toBasicStateBlockUiModel(
    horizontal: BasicStateBlockModel<FlexJustificationModel>,
    vertical: BasicStateBlockModel<FlexAlignmentModel>,
): BasicStateBlockUiModel<BiasAlignment> {
    val pressedJustification = horizontal.pressed
    val pressedAlignment = vertical.pressed
    val hoveredJustification = horizontal.hovered
    val hoveredAlignment = vertical.hovered
    val disabledJustification = horizontal.disabled
    val disableAlignment = vertical.disabled
    val focussedJustification = horizontal.focussed
    val focussedAlignment = vertical.focussed
    // The arguments follow the order default, pressed, hovered, focussed, disabled. A state
    // missing from both inputs becomes TopStart instead of staying null.
    return BasicStateBlockUiModel(
        horizontal.defaultState.toBiasAlignment(vertical.defaultState),
        pressedJustification.toBiasAlignment(
            pressedAlignment
        ),
        hoveredJustification.toBiasAlignment(
            hoveredAlignment
        ),
        focussedJustification.toBiasAlignment(
            focussedAlignment
        ),
        disabledJustification.toBiasAlignment(
            disableAlignment
        )
    )
}
