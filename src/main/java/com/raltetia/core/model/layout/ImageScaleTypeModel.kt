package com.raltetia.core.model.layout

/**
 * How an image of the layout fills its box, in the domain model.
 */
enum class ImageScaleTypeModel { Crop, Fill, Fit }
