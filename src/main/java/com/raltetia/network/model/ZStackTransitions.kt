/*
 * Wraps one optional ZStackStyle, held in the field own.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Because own defaults to null, decoding accepts input without it.
 */
@Serializable
data class ZStackTransitions(
    val own: ZStackStyle? = null
)
