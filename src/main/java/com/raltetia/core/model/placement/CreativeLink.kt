package com.raltetia.core.model.placement

/**
 * Data model representing a link that can be used in the component.
 *
 * @property url The URL the link points to.
 * @property title The title of the link.
 */
data class CreativeLink(
    val url: String,
    val title: String,
)
