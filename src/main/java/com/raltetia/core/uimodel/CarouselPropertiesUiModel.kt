package com.raltetia.core.uimodel

/**
 * A carousel's container styling for one breakpoint (the carousels the placement screens draw carry none).
 */
class CarouselPropertiesUiModel(val containerProperties: ContainerPropertiesUiModel?)
