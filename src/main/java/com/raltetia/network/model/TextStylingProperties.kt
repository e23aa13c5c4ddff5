/*
 * Carries optional text style settings decoded with kotlinx.serialization; each field defaults to
 * null, so a payload may leave out any key.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * As a data class, two instances with equal field values compare equal.
 */
@Serializable
public data class TextStylingProperties(
    val textColor: ThemeColor? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val lineHeight: Float? = null,
    val horizontalTextAlign: FontJustification? = null,
    val baselineTextAlign: FontBaselineAlignment? = null,
    val fontStyle: FontStyle? = null,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null,
    val lineLimit: Int? = null,
)
