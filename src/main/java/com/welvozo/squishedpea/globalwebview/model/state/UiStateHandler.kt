/*
 * Closed set of UI states: loading and error markers, a loading flag, or a wrapped error.
 */
package com.welvozo.squishedpea.globalwebview.model.state

sealed class UiStateHandler {
    class Loading : UiStateHandler()
    class Error : UiStateHandler()
    data class GetLoadingState(val isLoading: Boolean = false) : UiStateHandler()
    data class GetErrorState(
        val errorObj: Error
    ) : UiStateHandler()
}
