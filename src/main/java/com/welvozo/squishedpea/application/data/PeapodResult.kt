package com.welvozo.squishedpea.application.data

import com.apollographql.apollo3.api.Error

/** The outcome of a call to the app's servers. */
sealed class PeapodResult<out T> {
    /** The call returned data. */
    data class Success<out T>(val data: T) : PeapodResult<T>()

    /** The call failed; error carries the message to show. */
    data class Failure(val error: Exception) : PeapodResult<Nothing>()

    /** The server answered with errors instead of data. */
    data class ErrorResponse(val errors: List<Error>?) : PeapodResult<Nothing>()

    /** The server answered with no data. */
    object NullOrEmpty : PeapodResult<Nothing>()
}
