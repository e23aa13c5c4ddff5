/*
 * Mirrors the placement Action constants, Url and CaptureOnly, for the UI layer.
 */
package com.raltetia.core.uimodel

enum class ActionUiModel {
    Url,
    CaptureOnly,
}
