package com.raltetia.core.model.event

/**
 * The events the SDK sends about a placement.
 */
enum class EventTypeModel {
    SignalImpression,
    SignalInitialize,
    SignalLoadStart,
    SignalLoadComplete,
    SignalResponse,
    SignalGatedResponse,
    SignalActivation,
    SignalDismissal,
    SignalViewed,
    SignalUserInteraction,
}
