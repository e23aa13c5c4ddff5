/*
 * Turns Apollo GraphQL errors into user-facing text by taking the first error's clientMessage
 * extension, falling back to a fixed message, and passing the result through unescapeJava2.
 */
package com.welvozo.squishedpea.utils.extension

import com.welvozo.squishedpea.application.data.PeapodResult

fun toFailureResult(errors: List<com.apollographql.apollo3.api.Error>): PeapodResult.Failure {
    // A missing, non-String or empty clientMessage gives the fixed text, and only the first error
    // is looked at.
    val message: String =
        (
            errors.firstOrNull()?.extensions?.get("clientMessage") as? String
                ?: "Something went wrong. Please try again later."
            )
            .takeIf { it.isNotEmpty() }
            ?: "Something went wrong. Please try again later."
    return PeapodResult.Failure(Exception(unescapeJava2(message)))
}

fun getErrorMessage(defaultMessage: String?, errors: List<com.apollographql.apollo3.api.Error>?): String {
    val errorMessage = errors?.firstOrNull()?.extensions?.getOrDefault("clientMessage", null) as String?
    val messageToDisplay = errorMessage ?: defaultMessage ?: "Something went wrong. Please try again later."
    return unescapeJava2(messageToDisplay.takeIf { it.isNotEmpty() }?: defaultMessage ?: "Something went wrong. Please try again later.")
}
