/*
 * Interaction flags that default to false, so PseudoState() describes an idle element.
 */
package com.raltetia.core.uimodel

data class PseudoState(
    val isPressed: Boolean = false,
    val isFocused: Boolean = false,
    val isHovered: Boolean = false,
    val isDisabled: Boolean = false
)
