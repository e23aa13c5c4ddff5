package com.raltetia.core.uimodel

/**
 * A node whose look does not change with its interaction state; its properties, if any, are one entry
 * per breakpoint.
 */
interface StatelessUiModel : UiModel {
    val properties: List<Any?>? get() = null
}
