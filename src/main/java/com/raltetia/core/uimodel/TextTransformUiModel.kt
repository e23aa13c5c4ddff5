/*
 * Case transforms for text: capitalize, lower, upper, or left unchanged.
 */
package com.raltetia.core.uimodel

enum class TextTransformUiModel {
    Capitalize,
    Lowercase,
    UpperCase,
    None,
}
