package com.welvozo.squishedpea.legacyrewards.data

/** The questions of the legacy rewards FAQ, in display order. */
data class LegacyFAQQuestions(
    val questions: List<String> = emptyList(),
)
