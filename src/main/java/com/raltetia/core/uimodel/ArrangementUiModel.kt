package com.raltetia.core.uimodel

/**
 * Where children sit along a container's main axis, as a bias from -1 (start) to 1 (end).
 */
enum class ArrangementUiModel(val bias: Float) {
    Start(-1f),
    Center(0f),
    End(1f),
}
