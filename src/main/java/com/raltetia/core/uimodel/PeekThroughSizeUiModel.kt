package com.raltetia.core.uimodel

/**
 * How much of the next page a carousel lets show beside the current one: a fixed width in dp, or a
 * percentage of the carousel's width.
 */
sealed interface PeekThroughSizeUiModel {
    data class Fixed(val value: Float) : PeekThroughSizeUiModel

    data class Percentage(val value: Float) : PeekThroughSizeUiModel
}
