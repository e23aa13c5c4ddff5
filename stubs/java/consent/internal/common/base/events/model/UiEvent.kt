// Stand-in for the consent SDK's own screens and events (the SDK is not served): only the members
// that the app's merged listeners use.
package consent.internal.common.base.events.model

/** A UI event the consent screens report to the app; [type] says which. */
class UiEvent(val type: Int) {
    var itemId: String? = null
    var consentStatus: Int = -1
    var listMode: String? = null
}
