/*
 * Holds either a success value or a Throwable; Error fits every T.
 */
package com.raltetia.core

sealed interface Result<out T> {
    data class Success<T>(
        val data: T,
    ) : Result<T>

    data class Error(
        val exception: Throwable,
    ) : Result<Nothing>
}
