/*
 * Converts a carousel layout model into a CarouselUiModel. It maps each style block, the stateless
 * styles at the same index, the carousel settings and any conditional transition, and converts the
 * children recursively with the same signalId. If the first style block has a background image,
 * the built carousel is wrapped by createBoxUiModel so the background is drawn behind it. Both
 * branches build the carousel with identical arguments and differ only in that wrapping.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.CarouselModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.PeekThroughSizeModel
import com.raltetia.core.model.layout.StatelessStylingBlock

/**
 * Maps the carousel to its UI model. When the first style has a background image, the carousel is
 * wrapped in a box that draws the background.
 */
fun CarouselModel.toUiModel(signalId: Boolean): UiModel {
    val defaultVerticalAlignment = Alignment.Top
    // Each block's background properties are cleared before mapping, so the background is not
    // carried into the block's styles. Shadow, overflow and blur come from the stateless style at
    // the same index and are null when there are fewer stateless styles than blocks.
    val children = properties?.mapIndexed { index, block ->
        val generalProperties = StatelessStylingBlock(block.value.copy(backgroundProperties = null))
        addContainerStyles(
            generalProperties,
            statelessStyles?.getOrNull(index)?.shadow,
            statelessStyles?.getOrNull(index)?.overflow,
            statelessStyles?.getOrNull(index)?.blur,
            signalId
        )
    }

    // Only the first block's image style decides the wrapping. A background colour without an
    // image leaves the carousel unwrapped, and images on later blocks are ignored here.
    return if (properties?.firstOrNull()?.value?.backgroundProperties?.backgroundImageStyle != null) {
        // In this branch the carousel is passed to createBoxUiModel with the first mapped block's
        // properties and the first block's background properties, and signalId is forwarded as
        // isDarkMode. Gaps use mapNotNull, so three styles where the second has no gap yield only
        // two gaps, and later gaps shift down by one index.
        CarouselUiModel(
            properties = children,
            viewableItems = carouselSettings.viewableItems,
            children = this.children.map { it.toUiModel(signalId) },
            contentAlignments = statelessStyles?.map {
                // When statelessStyles is null, a single top-aligned entry is used instead.
                StatelessStyleUiModel(
                    it.contentAlignment.value.toVerticalAlignment()
                )
            } ?: listOf(StatelessStyleUiModel(defaultVerticalAlignment)),
            peekThroughSize = carouselSettings.peekThroughSize.map { it.toPeekThroughSizeUiModel() },
            gaps = statelessStyles?.mapNotNull { it.gap?.let { dimen -> StatelessStyleUiModel(Dp(dimen.value)) } },
            carouselProperties = properties?.mapIndexed { index, block ->
                block.toStatelessStyleUi(viewableStatelessStyles = statelessStyles?.getOrNull(index))
            },
            transitionProperty = (transition as? ConditionalStyleTransitionModel)?.list?.let {
                // A transition is used only when it is a ConditionalStyleTransitionModel. Its
                // condition becomes the duration, and any other transition gives a null property
                // and a duration of 0.
                it.containerProperties.toContainerPropertiesUi(it.background)
            },
            transitionDuration = (transition as? ConditionalStyleTransitionModel)?.condition ?: 0
        ).createBoxUiModel(
            generalPropertiesUiModel = children!![0].properties as GeneralPropertiesUiModel,
            backgroundPropertiesModel = properties?.firstOrNull()?.value?.backgroundProperties as BackgroundPropertiesModel,
            isDarkMode = signalId
        )
    } else {
        // Without a background image, the carousel is returned as is, with no box around it.
        CarouselUiModel(
            properties = children,
            viewableItems = carouselSettings.viewableItems,
            children = this.children.map { it.toUiModel(signalId) },
            contentAlignments = statelessStyles?.map {
                StatelessStyleUiModel(
                    it.contentAlignment.value.toVerticalAlignment()
                )
            } ?: listOf(StatelessStyleUiModel(defaultVerticalAlignment)),
            peekThroughSize = carouselSettings.peekThroughSize.map { it.toPeekThroughSizeUiModel() },
            gaps = statelessStyles?.mapNotNull { it.gap?.let { dimen -> StatelessStyleUiModel(Dp(dimen.value)) } },
            carouselProperties = properties?.mapIndexed { index, block ->
                block.toStatelessStyleUi(viewableStatelessStyles = statelessStyles?.getOrNull(index))
            },
            transitionProperty = (transition as? ConditionalStyleTransitionModel)?.list?.let {
                it.containerProperties.toContainerPropertiesUi(it.background)
            },
            transitionDuration = (transition as? ConditionalStyleTransitionModel)?.condition ?: 0
        )
    }
}

/**
 * Each variant keeps its value and only switches to the UI-side type of the same kind.
 */
fun PeekThroughSizeModel.toPeekThroughSizeUiModel(): PeekThroughSizeUiModel {
    return when (this) {
        is PeekThroughSizeModel.Fixed -> PeekThroughSizeUiModel.Fixed(value)
        is PeekThroughSizeModel.Percentage -> PeekThroughSizeUiModel.Percentage(value)
    }
}
