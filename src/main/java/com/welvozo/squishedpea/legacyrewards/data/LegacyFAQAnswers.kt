package com.welvozo.squishedpea.legacyrewards.data

/** The answers of the legacy rewards FAQ, each at its question's index. */
class LegacyFAQAnswers {
    var answers: List<String> = emptyList()
}
