package com.welvozo.squishedpea.timeslot.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper

/**
 * A utility object for analytics tracking of time slot API calls.
 */
object TimeSlotAnalyticsHelper {
    /**
     * Tracks the API call related to time slots.
     *
     * @param type The type of time slot API call.
     * @param userId The user ID associated with the time slot.
     * @param basketId The basket ID associated with the time slot.
     */
    @JvmStatic
    fun trackTimeSlotApiCall(type: String, userId: String?, basketId: String?) {
        // Null user or basket IDs are kept as null values, not dropped; client_type is always
        // "mobile".
        val payload = mapOf(
            "type" to type,
            "client_type" to "mobile",
            "user_id" to userId,
            "basket_id" to basketId
        )
        // All call types share one event name; the "type" entry tells them apart.
        AnalyticsHelper.logEvent(
            payload,
            emptyList(),
            "time_slot_api_call"
        )
    }
}
