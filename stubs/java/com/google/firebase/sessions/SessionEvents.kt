// Stand-in for Firebase Sessions' event encoder: a session event as JSON text.
package com.google.firebase.sessions

object SessionEvents {
    @JvmField val SESSION_EVENT_ENCODER = Encoder()

    class Encoder {
        fun encode(event: SessionEvent): String =
            "{\"session_id\":\"${event.sessionId}\",\"event_type\":\"${event.eventType}\"}"
    }
}
