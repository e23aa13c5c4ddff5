package com.raltetia.core.ui

/**
 * What went wrong with a placement's bounds.
 */
enum class BoundingBoxWarningType {
    LAYOUT_CUTOFF,
    LAYOUT_HIDDEN,
    LAYOUT_MISSIZED,
}
