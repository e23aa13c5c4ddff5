/*
 * Adapts a plain event-type handler to the Rokt event callback and ignores the supplied event
 * handler argument.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

class RoktScreenEventCallback(private val onEventHandler: (Rokt.RoktEventType) -> Unit) : Rokt.RoktEventCallback {
    override fun onEvent(eventType: Rokt.RoktEventType, roktEventHandler: Rokt.RoktEventHandler) {
        onEventHandler(eventType)
    }
}
