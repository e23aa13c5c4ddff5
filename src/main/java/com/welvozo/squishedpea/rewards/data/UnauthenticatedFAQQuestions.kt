package com.welvozo.squishedpea.rewards.data

/**
 * The questions of the signed-out rewards FAQ, in display order. The screen fills [questions];
 * the list adapter reads them as [questionList].
 */
data class UnauthenticatedFAQQuestions(
    var questions: List<String> = emptyList(),
) {
    val questionList: List<String>
        get() = questions
}
