package com.welvozo.squishedpea.utils.extension

import com.welvozo.squishedpea.application.data.PeapodResult

/**
 * The generic text is used when the first error has no String clientMessage or it is empty. The
 * result is passed through unescapeJava2.
 */
fun toFailureResult(errors: List<com.apollographql.apollo3.api.Error>): PeapodResult.Failure {
    val message: String =
        (
            errors.firstOrNull()?.e?.get("clientMessage") as? String
                ?: "Something went wrong. Please try again later."
            )
            .takeIf { it.isNotEmpty() }
            ?: "Something went wrong. Please try again later."
    return PeapodResult.Failure(Exception(message.unescapeJava2()))
}

/**
 * The first error's clientMessage comes first, then defaultMessage, then the generic text. An
 * empty clientMessage also falls back to defaultMessage.
 */
fun getErrorMessage(defaultMessage: String?, errors: List<com.apollographql.apollo3.api.Error>?): String {
    val errorMessage = errors?.firstOrNull()?.e?.getOrDefault("clientMessage", null) as String?
    val messageToDisplay = errorMessage ?: defaultMessage ?: "Something went wrong. Please try again later."
    return (messageToDisplay.takeIf { it.isNotEmpty() }?: defaultMessage ?: "Something went wrong. Please try again later.").unescapeJava2()
}
