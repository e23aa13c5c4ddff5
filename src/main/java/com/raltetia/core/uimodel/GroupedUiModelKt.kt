/*
 * Converts a GroupedModel into a GroupedUiModel by pairing each style block with the container
 * properties at the same index and turning the model's layouts into child UI models. Container
 * arrangement and alignment become per-breakpoint bias alignments. A conditional-style transition
 * adds transition container properties and a duration. When the first block has a background
 * image, the grouped model is wrapped with createBoxUiModel; otherwise it is returned as is.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.GroupedModel
import com.raltetia.core.model.layout.StatelessStylingBlock

/**
 * Block i takes its padding, border, margin and container from containerProperties[i], and
 * getOrNull gives null past the end. For example, with three blocks and two container entries, the
 * third block gets none of them.
 */
internal fun GroupedModel.toGroupedUiModel(isFullscreen: Boolean): UiModel {
    val groupedContainerProperties = this.containerProperties

    // There is one alignment per container entry; with no container properties, a single TopStart
    // entry is used.
    val statelessStyles: List<StatelessStyleUiModel<Alignment>> = groupedContainerProperties?.map {
        StatelessStyleUiModel(
            it.arrangement.properties.toBiasAlignment(it.alignment.properties)
        )
    } ?: listOf(StatelessStyleUiModel(Alignment.TopStart))

    val currentLayout = this.layouts
    val layoutSettings = this.settings
    val transition = this.transition
    val blocks = this.blocks

    // A background image on the first block makes the grouped model the content of a box
    if (blocks != null && blocks.firstOrNull()?.properties?.background?.image != null) {
        // Copies each block's general properties into a fresh StatelessStylingBlock before
        // styling; box[0] later drives the wrapping box.
        val box = blocks.mapIndexed { index, block ->
            StatelessStylingBlock(GeneralPropertiesModel.copyOf(block.properties)).toStatelessStyleWithModifierUi(
                padding = groupedContainerProperties?.getOrNull(index)?.padding,
                border = groupedContainerProperties?.getOrNull(index)?.border,
                margin = groupedContainerProperties?.getOrNull(index)?.margin,
                isFullscreen = isFullscreen
            )
        }

        // settings.contentAlignments fills viewableItems, while the contentAlignments field
        // receives the statelessStyles computed above.
        val contentAlignments = layoutSettings.contentAlignments
        val transitionUiModel = layoutSettings.transition.toTransitionUiModel()

        // Convert the blocks to StatelessStyle
        val styleUiModels = blocks.mapIndexed { index, block ->
            block.toStatelessStyleUi(
                container = groupedContainerProperties?.getOrNull(index)
            )
        }

        val groupedModel = GroupedUiModel(
            properties = box,
            children = currentLayout.map { it.toUiModel(isFullscreen) },
            contentAlignments = statelessStyles,
            viewableItems = contentAlignments,
            transitionUiModel = transitionUiModel,
            groupedProperties = styleUiModels,
            transitionProperty = (transition as? ConditionalStyleTransitionModel)?.transition?.let {
                // This is set only for a ConditionalStyleTransitionModel that has a transition;
                // any other transition gives null properties and a duration of 0.
                it.properties.toContainerPropertiesUi(it.container)
            },
            transitionDuration = (transition as? ConditionalStyleTransitionModel)?.duration ?: 0
        )

        // The branch condition means blocks is non-empty and its first background is non-null, so
        // box[0] and that background both exist here.
        return createBoxUiModel(
            groupedModel,
            box[0].properties,
            blocks.firstOrNull()?.properties?.background as BackgroundPropertiesModel,
            isFullscreen
        )
    }

    // Calculate box properties for non-background-image case
    val box = blocks?.mapIndexed { index, block ->
        block.toStatelessStyleWithModifierUi(
            padding = groupedContainerProperties?.getOrNull(index)?.padding,
            border = groupedContainerProperties?.getOrNull(index)?.border,
            margin = groupedContainerProperties?.getOrNull(index)?.margin,
            isFullscreen = isFullscreen
        )
    }

    val contentAlignments = layoutSettings.contentAlignments
    val transitionUiModel = layoutSettings.transition.toTransitionUiModel()

    // Convert the blocks to StatelessStyle
    val styleUiModels = blocks?.mapIndexed { index, block ->
        block.toStatelessStyleUi(
            container = groupedContainerProperties?.getOrNull(index)
        )
    }

    val groupedModel = GroupedUiModel(
        properties = box,
        children = currentLayout.map { it.toUiModel(isFullscreen) },
        contentAlignments = statelessStyles,
        viewableItems = contentAlignments,
        transitionUiModel = transitionUiModel,
        groupedProperties = styleUiModels,
        transitionProperty = (transition as? ConditionalStyleTransitionModel)?.transition?.let {
            it.properties.toContainerPropertiesUi(it.container)
        },
        transitionDuration = (transition as? ConditionalStyleTransitionModel)?.duration ?: 0
    )

    // Without blocks, properties and groupedProperties both stay null.
    return groupedModel
}
