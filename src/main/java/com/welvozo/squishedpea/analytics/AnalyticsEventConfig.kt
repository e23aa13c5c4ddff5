package com.welvozo.squishedpea.analytics

/** The "analytics_event_config" remote config value: per analytics provider, the events it skips. */
data class AnalyticsEventConfig(
    val providers: List<AnalyticsProvider>?,
)

data class AnalyticsProvider(
    val name: String,
    val config: AnalyticsProviderConfig,
)

data class AnalyticsProviderConfig(
    val ignoreList: List<String>?,
)
