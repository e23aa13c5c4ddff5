/*
 * Builds fixed-shape analytics payloads for onboarding events and hands each one to
 * AnalyticsHelper.logEvent with an empty list as the second argument. Registration, state and
 * generic onboarding actions share the "account" event name and are told apart by their "type" and
 * "action" fields, while login and search use their own event names. The object keeps no state, so
 * its calls can come in any order.
 */
package com.welvozo.squishedpea.onboarding.helper

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.toCountString
import java.util.Locale

object OnboardingAnalyticsHelper {

    /**
     * Always records the same "reg 1 - credentials added" step; only the response string varies.
     */
    fun trackRegistration(signResponse: String) {

        AnalyticsHelper.logEvent(
            mapOf(
                "action" to "reg 1 - credentials added",
                "type" to "registration",
                "response" to signResponse,
                "site_location" to "Create Account",
                "link_text" to "Create Account"

            ), emptyList(), eventName = "account"
        )
    }

    fun trackLogin(loginResponse: String) {
        AnalyticsHelper.logEvent(
            mapOf(
                "method" to "email",
                "type" to "manual",
                "response" to loginResponse

            ), emptyList(), eventName = "login"
        )
    }

    /**
     * Nothing is logged for an empty term. A null contentType or response still goes into the map,
     * as a null value.
     */
    fun trackSearch(searchTerm: String, searchType: String, response: String?, contentType: String?, numResults: Int) {
        if (searchTerm.isNotEmpty()) {
            AnalyticsHelper.logEvent(
                mapOf(
                    "search_term" to searchTerm,
                    "type" to searchType,
                    "content_type" to contentType,
                    "response" to response,
                    "num_results" to numResults.toCountString()
                ), emptyList(), eventName = "search"
            )
        }
    }

    /** A registration state, e.g. a created account or the error it failed with. */
    fun trackState(state: String) {
        AnalyticsHelper.logEvent(
            mapOf(
                "state" to state,
                "type" to "registration"
            ), emptyList(), eventName = "account"
        )
    }

    fun trackOnboardingAction(
        action: String,
        response: String,
        type: String,
        siteLocation: String
    ) {
        // Locale.ROOT keeps the lowercasing independent of the device language, so "Sign In" is
        // always logged as "sign in".
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action.lowercase(Locale.ROOT),
                "response" to response,
                "type" to type,
                "site_location" to siteLocation
            ), emptyList(), eventName = "account"
        )
    }
}
