// Stand-in for Firebase Sessions' session event (Sessions is not served).
package com.google.firebase.sessions

data class SessionEvent(val sessionId: String, val eventType: String)
