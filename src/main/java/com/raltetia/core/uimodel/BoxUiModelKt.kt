/*
 * Wraps a UI model in a box that paints a background behind it, and converts layout enums into
 * Compose layout values. createBoxUiModel resolves the theme-aware colour and image from the
 * background properties and puts them on an image child. It then places the original model after
 * that image, so the model is drawn on top. toContentScale and toBiasAlignment map model enums
 * onto Compose's ContentScale and Alignment.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.BackgroundImageScaleTypeModel
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.getThemeAwareColor
import com.raltetia.core.model.layout.getThemeAwareUrl

/**
 * Wraps this model in a box whose first child is an image carrying the background colour and image,
 * with this model drawn on top of it.
 */
internal fun UiModel.createBoxUiModel(
    generalPropertiesUiModel: GeneralPropertiesUiModel,
    backgroundPropertiesModel: BackgroundPropertiesModel,
    isDarkMode: Boolean
): BoxUiModel {
    // The colour is picked for dark or light mode. A missing colour falls back to Transparent, so
    // the background modifier below always has a colour to paint.
    val backgroundColor = backgroundPropertiesModel.backgroundColor?.getThemeAwareColor(isDarkMode)?.toColor()
        ?: Color.Transparent
    // The image gets a single property block. Its modifier is the caller's content-alignment
    // modifier with the rectangular background chained after it, and it keeps the caller's self
    // alignment and alignment.
    val contentAlignments = listOf(
        BasicStateBlockUiModel(
            GeneralPropertiesUiModel(
                0f,
                generalPropertiesUiModel.contentAlignmentModifier.then(
                    Modifier.background(backgroundColor, shape = RectangleShape)
                ),
                generalPropertiesUiModel.selfAlignment,
                generalPropertiesUiModel.alignment,
                true
            )
        )
    )

    // With no position set, the image is anchored top-left through BiasAlignment(-1f, -1f).
    val imagePosition = backgroundPropertiesModel.backgroundImageStyle?.backgroundImagePosition?.toBiasAlignment()
    // A missing URL becomes an empty string and a missing scale type becomes ContentScale.Fit, so
    // the image child is built even when the style has no image at all.
    val imageUiModel = ImageUiModel(
        properties = contentAlignments,
        url = backgroundPropertiesModel.backgroundImageStyle?.backgroundImageUrl?.getThemeAwareUrl(isDarkMode) ?: "",
        scale = backgroundPropertiesModel.backgroundImageStyle?.backgroundImageScaleType?.toContentScale() ?: ContentScale.Fit,
        alignment = imagePosition ?: BiasAlignment(-1f, -1f)
    )
    // The box itself keeps the caller's general properties unchanged.
    val boxProperties = listOf(BasicStateBlockUiModel(generalPropertiesUiModel))
    // Children are ordered with the image first and this model second, so the model is drawn above
    // the background. The box always has auto overflow and a transition duration of 0.
    return BoxUiModel(
        properties = boxProperties,
        null,
        overflow = listOf(OverflowUiModel.Auto),
        false,
        children = listOf(imageUiModel, this),
        null,
        null,
        transitionDuration = 0
    )
}

/**
 * Fill maps to FillBounds, which stretches the image to the bounds without keeping its aspect
 * ratio; Fit and Crop map to their namesakes.
 */
fun BackgroundImageScaleTypeModel.toContentScale(): ContentScale {
    return when (this) {
        BackgroundImageScaleTypeModel.Fill -> ContentScale.FillBounds
        BackgroundImageScaleTypeModel.Fit -> ContentScale.Fit
        BackgroundImageScaleTypeModel.Crop -> ContentScale.Crop
    }
}

/**
 * The vertical value picks the row and the horizontal value picks the column. Any justification
 * other than FlexStart or FlexEnd centres horizontally, so (FlexEnd, Center) gives CenterEnd and
 * (any, Stretch) gives Center. The cast at the end relies on Compose's Alignment constants being
 * BiasAlignment instances.
 */
fun toBiasAlignment(horizontalArrangement: FlexJustificationModel, verticalAlignment: FlexAlignmentModel): BiasAlignment {
    return when (verticalAlignment) {
        FlexAlignmentModel.FlexStart -> {
            when (horizontalArrangement) {
                FlexJustificationModel.FlexStart -> Alignment.TopStart
                FlexJustificationModel.FlexEnd -> Alignment.TopEnd
                else -> Alignment.TopCenter
            }
        }

        FlexAlignmentModel.FlexEnd -> {
            when (horizontalArrangement) {
                FlexJustificationModel.FlexEnd -> Alignment.BottomEnd
                FlexJustificationModel.FlexStart -> Alignment.BottomStart
                else -> Alignment.BottomCenter
            }
        }

        FlexAlignmentModel.Center -> {
            when (horizontalArrangement) {
                FlexJustificationModel.FlexEnd -> Alignment.CenterEnd
                FlexJustificationModel.FlexStart -> Alignment.CenterStart
                else -> Alignment.Center
            }
        }

        FlexAlignmentModel.Stretch -> Alignment.Center
    } as BiasAlignment
}
