/*
 * Maps an IconModel to an IconUiModel. Each state block in properties is copied state by state and
 * converted with the child arrangement at the same index. Each styling entry becomes text styling
 * for the icon value. If the first property block has a background image, the result is wrapped
 * with createBoxUiModel using the first converted block; otherwise the IconUiModel is returned
 * directly.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.IconModel
import com.raltetia.core.model.layout.TextTransform

fun IconModel.toIconUiModel(isFullscreen: Boolean): BlockStateUiModel {
    val automaticModifier = properties
    // Holds the first block's background image, or null; only whether it is null is checked.
    val isAutomaticModifier = automaticModifier?.firstOrNull()
        ?.properties?.background?.image

    // children supplies the arrangement for the property block at the same index, and getOrNull
    // gives null past its end.
    val childAlignments = children

    // Stays null when properties is null, so the icon then carries no general properties.
    var finalProps: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>? = null
    if (isAutomaticModifier != null && automaticModifier != null) {
        // Background image present: the first block later becomes the box modifier
        finalProps = automaticModifier.mapIndexed { index, block ->
            val generalProperties = GeneralPropertiesModel.copyOf(block.properties)
            // Each state is copied only when present; a missing hover, pressed, animation or apply
            // state stays null.
            val hoverProperties = block.hover?.let { h -> GeneralPropertiesModel.copyOf(h) }
            val pressedProperties = block.pressed?.let {  p -> GeneralPropertiesModel.copyOf(p) }
            val animationProperties = block.animation?.let {  block -> GeneralPropertiesModel.copyOf(block) }
            val applyProperties = block.apply?.let {  block -> GeneralPropertiesModel.copyOf(block) }
            BasicStateBlockModel(
                properties = generalProperties,
                hover = hoverProperties,
                pressed = pressedProperties,
                animation = animationProperties,
                apply = applyProperties
            ).toChildGeneralPropertiesUi(
                padding = null,
                arrangement = childAlignments?.getOrNull(index),
                border = null,
                isFullscreen = isFullscreen
            )
        }
    } else if (automaticModifier != null) {
        // No background image: the properties are mapped the same way
        finalProps = automaticModifier.mapIndexed { index, block ->
            val baseProperties = GeneralPropertiesModel.copyOf(block.properties)
            val hoverProperties = block.hover?.let { h -> GeneralPropertiesModel.copyOf(h) }
            val pressedProperties = block.pressed?.let {  p -> GeneralPropertiesModel.copyOf(p) }
            val animationProperties = block.animation?.let {  block -> GeneralPropertiesModel.copyOf(block) }
            val applyProperties = block.apply?.let {  block -> GeneralPropertiesModel.copyOf(block) }
            BasicStateBlockModel(
                properties = baseProperties,
                hover = hoverProperties,
                pressed = pressedProperties,
                animation = animationProperties,
                apply = applyProperties
            ).toChildGeneralPropertiesUi(
                padding = null,
                arrangement = childAlignments?.getOrNull(index),
                border = null,
                isFullscreen = isFullscreen
            )
        }
    }

    // Without styling, fall back to the icon value with unspecified color and sizes
    val textProperties = if (this.styling.isNotEmpty()) {
        // Each styling entry is combined with the icon value, so two entries give two styling
        // blocks.
        this.styling.map { toBasicStateBlockUiModel(value, it, isFullscreen) }
    } else {
        // Empty styling yields one block: the value with TextTransform.None, an unspecified color
        // and three unspecified text units.
        listOf(
            BasicStateBlockUiModel(
                TextStylingUiModel(
                    applyTextTransform(value, TextTransform.None),
                    Color.Unspecified,
                    TextUnit.Unspecified,
                    TextUnit.Unspecified,
                    TextUnit.Unspecified
                )
            )
        )
    }
    val accessibilityHidden = this.accessibilityHidden

    // This repeats the first branch's condition, so finalProps was built from a non-empty list and
    // index 0 exists.
    if (automaticModifier != null && automaticModifier.firstOrNull()?.properties?.background?.image != null) {
        val iconModel = IconUiModel(
            properties = finalProps,
            styling = textProperties,
            accessibilityHidden = accessibilityHidden
        )
        return createBoxUiModel(
            iconModel,
            finalProps!![0].properties,
            automaticModifier.firstOrNull()?.properties?.background as BackgroundPropertiesModel,
            isFullscreen
        )
    }

    return IconUiModel(
        properties = finalProps,
        styling = textProperties,
        accessibilityHidden = accessibilityHidden
    )
}
