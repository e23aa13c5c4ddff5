package com.raltetia.core.model.placement

/**
 * The event a response sends when chosen.
 */
enum class SignalType {
    SignalResponse,
    SignalGatedResponse,
}
