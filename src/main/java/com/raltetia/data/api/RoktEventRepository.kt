package com.raltetia.data.api

import com.raltetia.core.model.event.EventTypeModel

/**
 * Sends a placement's events (impressions, responses, dismissal) to the SDK's server.
 */
internal interface RoktEventRepository {
    fun postEvent(
        eventType: EventTypeModel,
        parentGuid: String,
        token: String,
        sessionId: String,
        pageInstanceGuid: String,
    )
}
