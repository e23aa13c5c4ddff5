package com.raltetia.core.model.placement

/**
 * Data model representing an icon that can be used in the component.
 *
 * @property text The icon's text, drawn with the icon font.
 */
data class CreativeIcon(
    val text: String,
)
