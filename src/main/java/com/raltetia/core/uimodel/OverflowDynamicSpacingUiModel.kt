package com.raltetia.core.uimodel

/**
 * How a container treats content taller than its room at one breakpoint (scrolls it, clips it, ...).
 */
internal data class OverflowDynamicSpacingUiModel(val overflow: OverflowUiModel)
