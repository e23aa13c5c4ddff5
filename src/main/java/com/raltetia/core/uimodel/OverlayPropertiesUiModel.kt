package com.raltetia.core.uimodel

/**
 * The overlay container's style at one breakpoint; the style its transition starts from.
 */
internal data class OverlayPropertiesUiModel(val defaultValue: ContainerPropertiesUiModel?)
