/*
 * Holds one optional value per interaction state; the single-argument constructor sets only the
 * default state and leaves the rest null.
 */
package com.raltetia.core.uimodel

data class BasicStateBlockUiModel<T>(
    val default: T?,
    val pressed: T?,
    val hovered: T?,
    val focussed: T?,
    val disabled: T?,
) {
    constructor(state: T?) : this(state, null, null, null, null)
}
