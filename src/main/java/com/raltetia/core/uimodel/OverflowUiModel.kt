/*
 * Overflow modes; the overlay mapper picks Scroll, the bottom sheet Auto.
 */
package com.raltetia.core.uimodel

enum class OverflowUiModel {
    Visible,
    Hidden,
    Clip,
    Scroll,
    Auto,
}
