/*
 * Converts a OneByOneModel into the UI model for a container that shows one child at a time.
 * Container properties become per-index content alignments. Styles, one-by-one properties and
 * children are converted index by index. When the first style has a background image, the built
 * OneByOneUiModel is wrapped through toBoxUiModel with that background; otherwise it is returned
 * directly. In both paths only a ConditionalStyleTransitionModel supplies a transition property
 * and duration.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.OneByOneModel
import com.raltetia.core.model.layout.StatelessStylingBlock

internal fun OneByOneModel.toOneByOneUiModel(isInteractive: Boolean): UiModel {
    val containerProperties = this.containerProperties
    // Each entry combines its justification and alignment into one Compose Alignment. A null list
    // yields a single TopStart entry, so this list is never empty.
    val contentAlignments: List<StatelessStyleUiModel<Alignment>> = containerProperties?.map { containerProperty ->
        val justification: FlexJustificationModel = containerProperty.justification.style
        val alignment: FlexAlignmentModel = containerProperty.alignment.style
        StatelessStyleUiModel(justification.toAlignment(alignment))
    } ?: listOf(StatelessStyleUiModel(Alignment.TopStart))

    val styles = this.styles
    val styleTransition = this.styleTransition

    // A background image on the first style moves the pager into a box that draws the background
    if (styles != null && styles.firstOrNull()?.style?.background?.image != null) {
        // Each style is copied into a new StatelessStylingBlock before its properties are
        // resolved. Style i pairs with container entry i, and getOrNull passes null when there are
        // fewer container entries than styles.
        val properties = styles.mapIndexed { index, styleBlock ->
            StatelessStylingBlock(GeneralPropertiesModel.copyOf(styleBlock.style)).properties(
                containerProperties?.getOrNull(index)?.primaryStyle,
                containerProperties?.getOrNull(index)?.secondaryStyle,
                containerProperties?.getOrNull(index)?.tertiaryStyle,
                isInteractive
            )
        }
        val transitionUiModel = transition.toTransitionUiModel()
        val oneByOneProperties = styles.mapIndexed { index, styleBlock ->
            styleBlock.oneByOneProperties(containerProperties?.getOrNull(index))
        }
        val transitionProperty = (styleTransition as? ConditionalStyleTransitionModel)?.transitionProperty?.let {
            containerPropertiesUiModel(it.generalProperties, it.containerProperties)
        }
        // Any other transition type, or none, gives a duration of 0.
        val transitionDuration = (styleTransition as? ConditionalStyleTransitionModel)?.transitionDuration ?: 0
        val childUiModels = children.map { it.toUiModel(isInteractive) }
        // The viewable-item list is the single value 1 in both branches.
        val oneByOneUiModel = OneByOneUiModel(
            properties,
            childUiModels,
            listOf(1),
            contentAlignments,
            transitionUiModel,
            oneByOneProperties,
            transitionProperty,
            transitionDuration
        )
        // properties[0] exists because styles has a first element here. That first background was
        // checked non-null above, so the cast only throws if it is another type.
        return oneByOneUiModel.toBoxUiModel(
            properties[0].value,
            styles.firstOrNull()?.style?.background as BackgroundPropertiesModel,
            isInteractive
        )
    }

    // On this path styles are used as they are, without copying. A null styles list leaves
    // properties and oneByOneProperties null.
    val properties = styles?.mapIndexed { index, styleBlock ->
        styleBlock.properties(
            containerProperties?.getOrNull(index)?.primaryStyle,
            containerProperties?.getOrNull(index)?.secondaryStyle,
            containerProperties?.getOrNull(index)?.tertiaryStyle,
            isInteractive
        )
    }
    val oneByOneProperties = styles?.mapIndexed { index, styleBlock ->
        styleBlock.oneByOneProperties(containerProperties?.getOrNull(index))
    }
    val transitionUiModel = transition.toTransitionUiModel()
    val transitionProperty = (styleTransition as? ConditionalStyleTransitionModel)?.transitionProperty?.let {
        containerPropertiesUiModel(it.generalProperties, it.containerProperties)
    }
    val transitionDuration = (styleTransition as? ConditionalStyleTransitionModel)?.transitionDuration ?: 0
    val childUiModels = children.map { it.toUiModel(isInteractive) }
    return OneByOneUiModel(
        properties,
        childUiModels,
        listOf(1),
        contentAlignments,
        transitionUiModel,
        oneByOneProperties,
        transitionProperty,
        transitionDuration
    )
}
