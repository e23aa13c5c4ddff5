// Stand-in for the consent SDK's purpose screens (the SDK is not served): only the members that
// the app's merged listeners use.
package consent.sdk.internal.ui.screens.views.fragments

import androidx.fragment.app.Fragment
import org.json.JSONObject

/** Told which purposes are picked, by group id. */
interface PurposeSelections {
    var selectedPurposes: Map<String, String>
}

open class PurposesFragment : Fragment() {
    var initialFocus: Boolean = true
    var focusedItem: String? = null

    open fun onItemFocused(id: String) {
        focusedItem = id
    }
}

open class PurposesJsonFragment : Fragment() {
    var initialFocus: Boolean = true
    var focusedItem: JSONObject? = null

    open fun onItemFocused(item: JSONObject) {
        focusedItem = item
    }
}
