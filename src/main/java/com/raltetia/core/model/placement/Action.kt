package com.raltetia.core.model.placement

/**
 * Url opens the response's link; CaptureOnly records the response only.
 */
enum class Action {
    Url,
    CaptureOnly,
}
