/*
 * URL to open, with the flag reported back as the launch result.
 */
package com.raltetia.core.compose

data class InternalUrl(
    val url: String,
    val moveToNextOffer: Boolean,
)
