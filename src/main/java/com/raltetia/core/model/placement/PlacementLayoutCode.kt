package com.raltetia.core.model.placement

/**
 * How a placement is shown.
 */
enum class PlacementLayoutCode {
    LightboxLayout,
    EmbeddedLayout,
    OverlayLayout,
    BottomSheetLayout,
}
