/*
 * Translates layout-model image settings into Compose values: scale types become ContentScale and
 * background positions become BiasAlignment.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.BackgroundImagePositionModel
import com.raltetia.core.model.layout.ImageScaleTypeModel

internal fun toContentScale(scaleType: ImageScaleTypeModel): ContentScale = when (scaleType) {
    ImageScaleTypeModel.Crop -> ContentScale.Crop
    // Fill maps to FillBounds, which scales each axis separately, so the image's aspect ratio is
    // not kept.
    ImageScaleTypeModel.Fill -> ContentScale.FillBounds
    ImageScaleTypeModel.Fit -> ContentScale.Fit
}

/**
 * The receiver is nullable, but a null position throws NoWhenBranchMatchedException instead of
 * falling back to a default, so callers must pass a value.
 */
internal fun BackgroundImagePositionModel?.toBiasAlignment(): BiasAlignment = when (this) {
    BackgroundImagePositionModel.Top -> Alignment.TopCenter
    BackgroundImagePositionModel.Center -> Alignment.Center
    BackgroundImagePositionModel.Bottom -> Alignment.BottomCenter
    // Start and End follow layout direction, so Left and Right swap sides in right-to-left
    // layouts.
    BackgroundImagePositionModel.Left -> Alignment.CenterStart
    BackgroundImagePositionModel.Right -> Alignment.CenterEnd
    BackgroundImagePositionModel.BottomLeft -> Alignment.BottomStart
    BackgroundImagePositionModel.BottomRight -> Alignment.BottomEnd
    BackgroundImagePositionModel.TopLeft -> Alignment.TopStart
    BackgroundImagePositionModel.TopRight -> Alignment.TopEnd
    null -> throw NoWhenBranchMatchedException()
} as BiasAlignment
