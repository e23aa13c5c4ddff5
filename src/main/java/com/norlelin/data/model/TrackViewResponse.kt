/*
 * Holds server timing and success for a product view tracking call.
 */
package com.norlelin.data.model

data class TrackViewResponse(
    val serverRequestStartTime: Long,
    val serverRequestEndTime: Long,
    val success: Boolean
)
