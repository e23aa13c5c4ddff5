// Stand-in for the consent SDK's UI events (the SDK is not served): only the called members.
package consent.sdk.internal.core.common.event

/** A UI event the consent screens report to the app; [type] says which. */
class UiEvent(val type: Int) {
    var id: String? = null
    var status: Int = -1
    var payload: String? = null
}

fun interface UiEventListener {
    fun onEvent(event: UiEvent)
}
