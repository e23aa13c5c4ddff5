/*
 * Provides retry helpers for suspending calls. retryWithBackoff takes caller-supplied delays and a
 * test for which errors can be retried. retry fixes these to exponential backoff on timeouts and
 * on HTTP 500, 502 and 503. Both catch blocks rethrow CancellationException, so coroutine
 * cancellation is never swallowed.
 */
package com.raltetia.network

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.math.pow
import kotlinx.coroutines.delay
import retrofit2.HttpException

// Runs block up to attempts times, waiting between retriable failures; a non-null fallback replaces the final error.
internal suspend fun <T> retryWithBackoff(
    fallback: T? = null,
    attempts: Int,
    delayFunction: (Int) -> Long,
    predicate: (Throwable) -> Boolean,
    block: suspend () -> T,
): T {
    return try {
        // When attempts is 1 or less, this loop runs zero times and only the final call below
        // runs.
        repeat(attempts - 1) { index ->
            try {
                return block()
            } catch (e: Exception) {
                if (e is CancellationException || !predicate(e)) {
                    throw e
                }
                delay(delayFunction(index + 1))
            }
        }
        block()
    } catch (e: Exception) {
        if (e is CancellationException) {
            throw e
        }
        // The fallback also replaces errors that cannot be retried, not just the last failed
        // attempt.
        fallback ?: throw e
    }
}

/**
 * With the default 3 attempts, the waits are 100 ms after the first failure and 200 ms after the
 * second, and the third failure is final.
 */
internal suspend fun <T> retry(
    attempts: Int = 3,
    block: suspend () -> T,
): T = retryWithBackoff(
    attempts = attempts,
    delayFunction = { attempt -> (2.0.pow((attempt - 1).toDouble()) * 100).toLong() },
    predicate = { exception ->
        when (exception) {
            is TimeoutException, is SocketTimeoutException -> true

            is HttpException -> exception.code() in listOf(500, 502, 503)

            else -> false
        }
    },
    block = block,
)
