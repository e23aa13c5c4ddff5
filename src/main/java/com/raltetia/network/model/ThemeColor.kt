/*
 * Pairs a required light color string with an optional dark one.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * light must be present in a payload, while dark may be omitted and stays null.
 */
@Serializable
public data class ThemeColor(val light: String, val dark: String? = null)
