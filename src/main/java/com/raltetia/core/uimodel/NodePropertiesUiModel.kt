package com.raltetia.core.uimodel

/**
 * A node's own properties at one breakpoint: its modifier, weight and alignment in its parent.
 */
internal data class NodePropertiesUiModel(val defaultValue: GeneralPropertiesUiModel?)
