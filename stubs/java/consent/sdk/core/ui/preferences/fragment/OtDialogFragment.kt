// Stand-in for the consent SDK's preference option dialog (the SDK is not served): only the
// members that the app's merged listeners use.
package consent.sdk.core.ui.preferences.fragment

import androidx.fragment.app.DialogFragment

open class OtDialogFragment : DialogFragment() {
    var selectedId: String? = null
    var toggleState: Boolean = false
}
