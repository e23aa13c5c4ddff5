/*
 * Holds the state behind the global web view: the page address it shows, a loading state and a
 * stream of WebViewEventHandler events that the view observes. Loading a URL records it and routes
 * through triggerEventController, which checks the session in a coroutine and answers with
 * ON_LOAD_URL after syncing cookies, or with ON_NAVIGATION_COMPLETE otherwise. Every event leaves
 * through emit. A page's DataDome cookie is copied from the repository's cookie manager to its
 * cookie setter when it passes validation.
 */
package com.welvozo.squishedpea.globalwebview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.datadome.sdk.DataDomeUtils
import com.welvozo.squishedpea.globalwebview.model.repository.GlobalWebViewRepository
import com.welvozo.squishedpea.globalwebview.model.state.UiStateHandler
import com.welvozo.squishedpea.globalwebview.model.state.WebViewEventHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class GlobalWebViewModel @Inject constructor(
    val repository: GlobalWebViewRepository
) : ViewModel() {
    /**
     * State
     */
    private val _event = MutableLiveData<WebViewEventHandler>()
    /**
     * event and events are the same MutableLiveData as _event, so observers of events see every
     * posted value.
     */
    private val event = _event
    val events = event
    var loadingState = UiStateHandler.GetLoadingState()
    var currentUrl: String = ""
    /**
     * UI Driven Side Effects
     */
    fun syncDataDomeCookie(linkOrPath: String) {
        val host = repository.resolveLink(linkOrPath)
        repository.cookieManager.getCookie(host)?.let { cookie ->
            if (cookie.startsWith("datadome=")) {
                // Only a cookie string that begins with datadome= is handled; for "datadome=abc;
                // sid=1" the value becomes "abc", and the rebuilt "datadome=abc" is set only if
                // DataDomeUtils accepts it.
                val value = cookie.substringAfter("datadome=", cookie)
                value.substringBefore(";", value).let {
                    val cookieVal = "datadome=$it"
                    if (DataDomeUtils.isValidCookie(cookieVal)) {
                        repository.cookieSetter.setCookie(cookieVal)
                    }
                }
            }
        }
    }

    /**
     * Points the web view at a link or path: the address it resolves to becomes [currentUrl], and
     * the page's bot-protection cookie is kept.
     */
    fun setupWebView(linkOrPath: String) {
        currentUrl = repository.resolveLink(linkOrPath)
        syncDataDomeCookie(linkOrPath)
    }

    /**
     * Records that an account page was left, for diagnosis.
     */
    fun traceMyAccountEvent(linkOrPath: String) {
        Timber.d("Web view closed: %s", linkOrPath)
    }

    /**
     * Loads a page: its cookies are synced first, then ON_LOAD_URL is emitted.
     */
    fun loadUrl(url: String) {
        currentUrl = url
        triggerEventController(WebViewEventHandler.ON_LOAD_CLIENT)
    }

    fun emit(event: WebViewEventHandler) {
        // Replaces the loading state once it is marked as loading.
        loadingState.takeIf { it.isLoading }?.let {
            loadingState = UiStateHandler.GetLoadingState()
        }
        // postValue hands the event to the main thread later, and a value posted again before
        // delivery replaces it, so observers see only the latest.
        _event.postValue((event))
    }

    fun triggerEventController(event: WebViewEventHandler) {
        // The coroutine runs in viewModelScope and is cancelled when the view model is cleared;
        // when the session is not valid, ON_NAVIGATION_COMPLETE is emitted without any cookie
        // sync.
        viewModelScope.launch {
            when (event) {
                WebViewEventHandler.ON_NAVIGATION_COMPLETE -> {

                }
                WebViewEventHandler.ON_LOAD_CLIENT -> {
                    if (repository.isSessionValid()) {
                        repository.syncCookies(currentUrl)
                        emit(WebViewEventHandler.ON_LOAD_URL)
                    } else {
                        emit(WebViewEventHandler.ON_NAVIGATION_COMPLETE)
                    }
                }

                WebViewEventHandler.ON_LOAD_URL -> {

                }

                WebViewEventHandler.ON_BOTTOM_NAV_PRESSED -> {
                }

                WebViewEventHandler.On_BACK_PRESSED -> {

                }


                WebViewEventHandler.FETCH_USER_SESSION -> {

                }

                WebViewEventHandler.LOAD_USER_SESSION -> {


                }
                WebViewEventHandler.ON_FAILURE -> TODO()
                WebViewEventHandler.ON_SUCCESS -> TODO()
            }
        }
    }
}
