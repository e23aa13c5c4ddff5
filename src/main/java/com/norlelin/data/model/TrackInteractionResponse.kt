/*
 * Holds the result of a tracked product interaction call.
 */
package com.norlelin.data.model

data class TrackInteractionResponse(
    val success: Boolean,
    val code: String?,
    val click: Boolean
)
