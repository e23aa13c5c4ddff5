/*
 * Base view model that takes UI events in, exposes the screen state as a StateFlow of
 * BaseViewState, and sends one-shot effects out. Events passed to setEvent go into a shared flow,
 * and the collector started in init hands each one to handleEvents. The state starts as Empty.
 * call sets it to Loading, handleError sets it to Error, and setSuccessState wraps a value in
 * Success.
 */
package com.raltetia.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event, UiState, Effect> : ViewModel() {

    /**
     * Uncaught failures in coroutines started by safeLaunch land here and become the Error state.
     */
    private val handler = CoroutineExceptionHandler { _, e -> handleError(e) }

    private val _viewState: MutableStateFlow<BaseViewState<UiState>> = MutableStateFlow(BaseViewState.Empty)
    val viewState: StateFlow<BaseViewState<UiState>> = _viewState.asStateFlow()

    /**
     * No replay, so an event emitted while nothing is subscribed is dropped.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()

    /**
     * Rendezvous channel, so send suspends until a collector receives, and each effect reaches
     * only one collector.
     */
    private val _effect: Channel<Effect> = Channel()
    val effect = _effect.receiveAsFlow()

    init {
        safeLaunch {
            _event.collect {
                // Each event runs in its own coroutine, so a slow handler does not hold up later
                // events and handlers may overlap.
                safeLaunch {
                    handleEvents(it)
                }
            }
        }
    }

    /**
     * Collects the given flow, allowing for loading and error states to be
     * exposed via the viewState.
     *
     * @param callFlow the flow to collect
     * @param completionHandler the code to execute upon receiving flow data.
     **/
    suspend fun <T> call(
        callFlow: Flow<T>,
        completionHandler: (result: T) -> Unit = {}
    ) {
        callFlow
            .onStart {
                // Runs before the first element, so each call resets the state to Loading.
                _viewState.value = BaseViewState.Loading
            }
            .catch {
               // This only catches errors from the upstream flow; an exception thrown inside
               // completionHandler still reaches the caller of call.
               handleError(it)
            }
            .collect {
                completionHandler(it)
            }
    }

    open fun handleError(exception: Throwable) {
        _viewState.value = BaseViewState.Error(exception)
    }

    abstract suspend fun handleEvents(event: Event)

    fun safeLaunch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(handler) {
            block()
        }
    }

    /**
     * Unlike safeLaunch, failures here are only printed and the view state is left unchanged.
     */
    fun safeLaunchWithCatch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        // The builder runs at once on the caller's thread; only the send is launched, because it
        // suspends until the effect is received.
        viewModelScope.launch { _effect.send(effectValue) }
    }

    fun setEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    fun setSuccessState(state : UiState) {
        safeLaunch {
            _viewState.emit(BaseViewState.Success(state))
        }
    }
}
