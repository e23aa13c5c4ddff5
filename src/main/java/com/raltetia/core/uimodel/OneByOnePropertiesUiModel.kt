package com.raltetia.core.uimodel

/**
 * A one-by-one distribution's container styling for one breakpoint (the distributions the placement
 * screens draw carry none).
 */
class OneByOnePropertiesUiModel(val containerProperties: ContainerPropertiesUiModel?)
