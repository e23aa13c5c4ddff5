/*
 * Response signal kinds; toResponseOptionUiModel picks gated only on an exact name match,
 * otherwise plain response.
 */
package com.raltetia.core.uimodel

enum class SignalTypeUiModel {
    SignalResponse,
    SignalGatedResponse,
}
