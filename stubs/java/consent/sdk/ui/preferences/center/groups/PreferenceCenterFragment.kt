// Stand-in for the consent SDK's preference centre screen (the SDK is not served): only the
// members that the app's merged listeners use.
package consent.sdk.ui.preferences.center.groups

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

open class PreferenceCenterFragment : Fragment() {
    class PreferenceData(var sdkLevelOptOutShow: String? = null)

    /** The dialog showing one group's details. */
    var detailsFragment: DialogFragment = DialogFragment()
    var preferenceData: PreferenceData = PreferenceData()
}
