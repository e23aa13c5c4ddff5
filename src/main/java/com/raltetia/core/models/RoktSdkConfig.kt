package com.raltetia.core.models

import javax.inject.Singleton

@Singleton
class RoktSdkConfig {
    /**
     * Volatile so a state written on one thread is visible to readers on others.
     */
    @Volatile
    var initState: InitState = InitState.INIT_FAILED
    /**
     * 1800000 ms equals 30 minutes.
     */
    var sessionTimeoutMillis: Int = 1800000
    val featureDefaults: LinkedHashMap<String, Boolean> = linkedMapOf(
        "time-on-site" to false,
        "mobile-sdk-use-timings-api" to true
    )

    val featureOverrides: LinkedHashMap<String, Boolean> = linkedMapOf()

    // An override, when set, decides whether a feature is on; otherwise its default applies.
    fun isFeatureEnabled(featureName: String): Boolean {
        return featureOverrides[featureName] ?: featureDefaults[featureName] ?: false
    }
}
