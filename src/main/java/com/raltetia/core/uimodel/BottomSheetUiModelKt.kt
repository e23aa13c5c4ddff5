/*
 * Converts a BottomSheetModel into a BottomSheetUiModel for either the dark or the light theme.
 * Properties are paired with containerStates by index, so the state at position i supplies the
 * border and general settings for property i. Fields that hold a single value, such as the
 * backdrop colour, border radius, background image and background colour, read only the first
 * entry of their source list. Colours and image URLs are resolved for the theme before they are
 * parsed, and each child widget is converted with the same theme flag.
 */
@file:JvmName("BottomSheetUiModelKt")

package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BorderPropertiesModel
import com.raltetia.core.model.layout.BottomSheetModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.ContainerOverflowModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.toColorString
import com.raltetia.core.model.layout.toUrl

internal fun BottomSheetModel.toBottomSheetUiModel(isDarkTheme: Boolean): BottomSheetUiModel {
    val containerStates = this.containerStates
    // With three properties and two container states, the third property gets null parent border
    // and general values; this call passes no child width.
    val propertiesUi = properties?.mapIndexed { index, item ->
        val state = containerStates?.getOrNull(index)
        val childBorder = state?.border
        val childGeneral = state?.general
        item.toChildGeneralPropertiesUi(
            childWidth = null,
            parentBorder = childBorder,
            parentGeneral = childGeneral,
            isDarkTheme = isDarkTheme
        )
    }
    // Only the first background entry is read, and a missing entry or a missing colour falls back
    // to the fixed colour after the elvis.
    val backdropColor = backgroundWrapper?.backgrounds?.getOrNull(0)?.let {
        (it.value as BackgroundPropertiesModel?)?.color?.toColorString(isDarkTheme)
    }?.parseColor() ?: Color.h

    // The radius is the first state's border radius truncated to Int, so 2.7 gives 2.
    val borderRadius = containerStates?.getOrNull(0)?.border?.let {
        (it.value as BorderPropertiesModel?)?.radius?.toInt()
    }

    // A missing settings block means tapping the backdrop does not close the sheet.
    val allowBackdropToClose = settings?.allowBackdropToClose ?: false

    val children = this.children.map { widget ->
        widget.toUiModel(isDarkTheme)
    }

    // This uses the same index pairing as propertiesUi, but builds wrapper state blocks rather
    // than general property models.
    val bottomSheetProperties = properties?.mapIndexed { index, blockStateWrapperModel ->
        blockStateWrapperModel.toContainerStateBlockUi(containerStates?.getOrNull(index))
    }

    // The background image and the background colour both come only from the first property, whose
    // value is expected to be a GeneralPropertiesModel or null.
    val bottomSheetPropertiesModel = properties?.firstOrNull()?.value as GeneralPropertiesModel?
    val backgroundImage = bottomSheetPropertiesModel?.background?.image?.let {
        // The image carries no state properties, and it falls back to a fixed scale and to
        // top-start alignment when the model gives none.
        ImageUiModel(
            properties = null,
            url = it.url.toUrl(isDarkTheme),
            contentScale = it.scaleType?.toContentScale() ?: ContentScale.Companion.b,
            imageAlignment = it.position?.toBiasAlignment() ?: Alignment.TopStart
        )
    }

    val backgroundColor = bottomSheetPropertiesModel?.background
        ?.color?.toColorString(isDarkTheme)?.parseColor() ?: Color.g

    // An empty list of container states falls back to a single Auto overflow as well
    val overflow = containerStates?.map {
        (it.overflow?.value as ContainerOverflowModel?).toOverflowUi()
    }?.ifEmpty {
        // Each container state yields one overflow entry, so two states give two entries; a null
        // list also yields the single Auto, so overflow is never empty.
        listOf(OverflowUiModel.Auto)
    } ?: listOf(OverflowUiModel.Auto)

    // Any transition that is not a ConditionalStyleTransitionModel counts as absent and gives no
    // transition property.
    val transitionModel = transition as? ConditionalStyleTransitionModel
    val transitionProperty = transitionModel?.styling?.let {
        toContainerPropertiesUi(it.container, it.background)
    }
    // A missing transition or a missing duration gives a duration of 0.
    val transitionDuration = transitionModel?.duration ?: 0

    return BottomSheetUiModel(
        properties = propertiesUi,
        backDropBackgroundColor = backdropColor,
        borderRadius = borderRadius,
        allowBackdropToClose = allowBackdropToClose,
        children = children,
        bottomSheetProperties = bottomSheetProperties,
        backgroundImageUiModel = backgroundImage,
        backgroundColor = backgroundColor,
        overflow = overflow,
        transitionProperty = transitionProperty,
        transitionDuration = transitionDuration
    )
}
