/*
 * Logs a Firebase Analytics event. The caller's lambda fills a fresh parameter builder, a client
 * timestamp is added, and the bundle is sent under the given event name.
 */
package com.welvozo.squishedpea.analytics

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.welvozo.squishedpea.utils.DateTimeFormatter

object FirebaseAnalyticsHelper {

    fun logEvent(paramBuilder: (ParametersBuilder.() -> Unit) , eventName:String){
        val builder = ParametersBuilder()
        paramBuilder.invoke(builder)
        // Added after the caller's lambda, so it replaces any client_timestamp the caller set.
        builder.param("client_timestamp", DateTimeFormatter.currentGMTTimeStamp)
        Firebase.analytics.logEvent(eventName, builder.bundle)
    }
}
