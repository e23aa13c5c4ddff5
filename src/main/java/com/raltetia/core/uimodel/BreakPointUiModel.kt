/*
 * Names the four layout breakpoints, each labelled with its own name.
 */
package com.raltetia.core.uimodel

enum class BreakPointUiModel(val label: String) {
    Landscape("Landscape"),
    Portrait("Portrait"),
    Mobile("Mobile"),
    Desktop("Desktop");

    companion object
}
