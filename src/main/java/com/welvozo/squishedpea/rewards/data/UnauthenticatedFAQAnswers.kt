package com.welvozo.squishedpea.rewards.data

/** The answers of the signed-out rewards FAQ, in the order of the questions. */
data class UnauthenticatedFAQAnswers(
    var answerList: List<String> = emptyList(),
)
