package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Light is required; dark may be omitted.
 */
@Serializable
public data class ThemeUrl(val light: String, val dark: String? = null)
