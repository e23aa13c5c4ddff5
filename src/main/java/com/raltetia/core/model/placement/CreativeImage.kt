package com.raltetia.core.model.placement

/**
 * Data model representing the image to be used in a corresponding creative.
 *
 * @property light The URL of the image to be used in light mode.
 * @property dark The URL of the image to be used in dark mode.
 * @property alt The alt text for the image.
 * @property title The title of the image.
 */
data class CreativeImage(
    val light: String,
    val dark: String,
    val alt: String,
    val title: String,
)
