/*
 * Two directions a progression can step in: forward or backward.
 */
package com.raltetia.core.uimodel

enum class ProgressionDirectionUiModel {
    Forward,
    Backward,
}
