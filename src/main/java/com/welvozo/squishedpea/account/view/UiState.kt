package com.welvozo.squishedpea.account.view

/**
 * The state of a load or save on an account screen. A failure carries its error (a message or
 * the exception) and which channel the failed update was for.
 */
sealed class UiState<out E> {
    object Loading : UiState<Nothing>()
    object Success : UiState<Nothing>()
    data class Failure<out E>(val error: E?, val updateCount: UpdateCount = UpdateCount()) : UiState<E>()

    data class UpdateCount(val channel: Channel = Channel.IDLE)
}
