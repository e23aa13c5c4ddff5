package com.raltetia.core.uimodel

/**
 * How a distribution animates its offers in and out.
 */
enum class AnimationType {
    FadeInOutWithTween,
}
