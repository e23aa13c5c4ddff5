package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name: the wire value is the name below.
 */
@Serializable
internal enum class NetworkEventType {
    SignalImpression,
    SignalInitialize,
    SignalLoadStart,
    SignalLoadComplete,
    SignalResponse,
    SignalGatedResponse,
    SignalActivation,
    SignalDismissal,
    SignalViewed,
    SignalTimeOnSite,
    SignalUserInteraction,
    SignalSdkCustomEvent,
}
