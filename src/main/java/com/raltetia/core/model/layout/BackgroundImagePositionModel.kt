package com.raltetia.core.model.layout

/**
 * Where a background image of the layout sits in its box, in the domain model.
 */
enum class BackgroundImagePositionModel { Top, Center, Bottom, Left, Right, BottomLeft, BottomRight, TopLeft, TopRight }
