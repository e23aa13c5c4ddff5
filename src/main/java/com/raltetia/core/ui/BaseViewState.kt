package com.raltetia.core.ui

/**
 * Represents the state of a Flow
 */
sealed interface BaseViewState<out T> {
    /**
     * Represents the empty state of a Flow
     */
    object Empty : BaseViewState<Nothing>

    /**
     * Represents the loading state of a Flow
     */
    object Loading : BaseViewState<Nothing>

    /**
     * Represents the success state of a Flow
     */
    data class Success<T>(val model: T?) : BaseViewState<T>

    /**
     * Represents the error state of a Flow
     */
    data class Error(val throwable: Throwable) : BaseViewState<Nothing>
}
