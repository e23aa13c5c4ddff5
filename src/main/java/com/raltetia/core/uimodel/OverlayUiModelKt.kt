/*
 * Converts an overlay layout model into the UI model used for rendering, resolving theme-dependent
 * colors and URLs through useDarkTheme. Per-state lists pair each properties entry with the
 * statelessProperties entry at the same index, while the first properties entry alone supplies
 * alignSelf, background image and background color. Content alignment comes from alignSelf,
 * otherwise from the first wrapper container's flex settings. Backdrop image, scale, position and
 * color come from the first backdrop entry, children convert recursively, and transition data is
 * read only from a ConditionalStyleTransitionModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.HorizontalAlignSelf
import com.raltetia.core.model.layout.OverlayModel
import com.raltetia.core.model.layout.toColorString
import com.raltetia.core.model.layout.toUrl

@Suppress("LongMethod")
fun OverlayModel.toOverlayUiModel(useDarkTheme: Boolean): OverlayUiModel {
    // statelessProperties may be shorter than properties; getOrNull then leaves hover and focus
    // null for the unmatched indices.
    val properties = this.properties?.mapIndexed { idx, block ->
        val statelessStyleProperty = this.statelessProperties?.getOrNull(idx)
        block.toStatelessStyleWithModifierUi(
            statelessProperty = null,
            hover = statelessStyleProperty?.hover,
            focus = statelessStyleProperty?.focus,
            useDarkTheme = useDarkTheme,
        )
    }
    // An explicit alignSelf on the overlay wins; otherwise the wrapper's flex alignment decides.
    val horizontalAlignment = when (this.properties?.firstOrNull()?.value?.childProperties?.alignSelf) {
        HorizontalAlignSelf.Center -> Alignment.Center
        // End and Start move content vertically while it stays horizontally centered.
        HorizontalAlignSelf.End -> Alignment.BottomCenter
        HorizontalAlignSelf.Start -> Alignment.TopCenter
        else -> null
    } ?: run {
        // Only the first wrapper container is consulted for alignment and justification.
        val verticalAlignmentBlock = this.wrapper?.containers?.getOrNull(0)?.alignment
        val horizontalAlignmentBlock = this.wrapper?.containers?.getOrNull(0)?.justification
        val verticalAlignment = verticalAlignmentBlock?.value
        // With a vertical alignment present, a missing justification defaults to Center, so
        // FlexEnd alone gives BottomCenter.
        if (verticalAlignmentBlock != null && verticalAlignment != null) {
            val justification = horizontalAlignmentBlock?.value ?: FlexJustificationModel.Center
            when (verticalAlignment) {
                FlexAlignmentModel.FlexStart -> when (justification) {
                    FlexJustificationModel.FlexStart -> Alignment.TopStart
                    FlexJustificationModel.FlexEnd -> Alignment.TopEnd
                    else -> Alignment.TopCenter
                }

                FlexAlignmentModel.Center -> when (justification) {
                    FlexJustificationModel.FlexStart -> Alignment.CenterStart
                    FlexJustificationModel.FlexEnd -> Alignment.CenterEnd
                    else -> Alignment.Center
                }

                FlexAlignmentModel.FlexEnd -> when (justification) {
                    FlexJustificationModel.FlexStart -> Alignment.BottomStart
                    FlexJustificationModel.FlexEnd -> Alignment.BottomEnd
                    else -> Alignment.BottomCenter
                }

                else -> Alignment.Center
            }
        } else {
            // Without a vertical alignment, justification alone picks a vertically centered
            // position, e.g. FlexEnd gives CenterEnd; with neither set the result is TopCenter.
            when (horizontalAlignmentBlock?.value) {
                null -> Alignment.TopCenter
                FlexJustificationModel.FlexStart -> Alignment.CenterStart
                FlexJustificationModel.FlexEnd -> Alignment.CenterEnd
                else -> Alignment.Center
            }
        }
    }
    // A missing settings block or closeable flag hides the close button.
    val showClose = this.settings?.closeable ?: false
    val backdropPflModelUrl =
        this.wrapper?.backdrop?.getOrNull(0)?.value?.image

    // A backdrop URL model is built only when a light URL exists; the dark URL may stay null.
    val backdropUrlUiModel =
        backdropPflModelUrl?.themeUrl?.let { themeUrlLight ->
            themeUrlLight.urlLight?.let { urlLight ->
                ThemeUrlUiModel(
                    urlLight = urlLight,
                    urlDark = themeUrlLight.urlDark,
                )
            }
        }
    val backdropContentScale = backdropPflModelUrl?.scaleType?.toContentScale() ?: ContentScale.Crop
    val backdropAlignment =
        backdropPflModelUrl?.position?.toBiasAlignment() ?: Alignment.Center

    // Defaults to Transparent when no backdrop color is set, unlike the overlay background, which
    // falls back to Unspecified.
    val backdropBackgroundColor =
        this.wrapper?.backdrop?.getOrNull(0)?.value?.color?.toColorString(useDarkTheme)?.toArgbColor()
            ?: Color.Transparent

    // Unlike properties above, each block receives its whole paired stateless entry here, and a
    // missing entry is passed as null.
    val options = this.properties?.mapIndexed { index, block ->
        block.toStatelessStyleUi(this.statelessProperties?.getOrNull(index))
    }
    val children = this.children.map { pflModel ->
        pflModel.toUiModel(useDarkTheme)
    }

    // The background image alignment defaults to TopStart, whereas the backdrop image defaults to
    // Center.
    val backgroundImage = (
        this.properties?.firstOrNull()?.value
            ?.background?.image?.run {
                ImageUiModel(
                    null,
                    url = themeUrl.toUrl(useDarkTheme),
                    scale = scaleType?.toContentScale() ?: ContentScale.Crop,
                    alignment = position?.toBiasAlignment() ?: Alignment.TopStart,
                )
            }
        )
    val backgroundColor =
        this.properties?.firstOrNull()?.value?.background?.color?.toColorString(useDarkTheme)?.toArgbColor()
            ?: Color.Unspecified
    // Yields one overflow value per stateless entry; a null or empty list falls back to a single
    // Auto entry.
    val overFlowUiModels = this.statelessProperties?.map { statelessStyleProperty ->
        statelessStyleProperty.overflow?.value.toOverflowUi()
    }?.takeIf {
        it.isNotEmpty()
    } ?: listOf(OverflowUiModel.Auto)

    // Any other transition type leaves transitionProperty null and the duration 0.
    val transitionStyling = this.transition as? ConditionalStyleTransitionModel
    val transitionProperty = transitionStyling?.transitionStyling?.let {
        toContainerPropertiesUi(it.general, it.container)
    }
    val transitionDuration = transitionStyling?.duration ?: 0
    // Arguments are positional, so their order must match the OverlayUiModel constructor.
    return OverlayUiModel(
        properties,
        horizontalAlignment,
        backdropUrlUiModel,
        backdropAlignment,
        backdropContentScale,
        showClose,
        backdropBackgroundColor,
        options,
        children,
        backgroundImage,
        backgroundColor,
        overFlowUiModels,
        transitionProperty,
        transitionDuration,
    )
}
