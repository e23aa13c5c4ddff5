package com.raltetia.core.uimodel

/**
 * A node whose properties change with its interaction state, one entry per breakpoint.
 */
interface BlockStateUiModel : UiModel {
    val properties: List<Any?>?
}
