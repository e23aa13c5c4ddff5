// Stand-in for the consent SDK's own screens (the SDK is not served): only the members that the
// app's merged listeners use.
package consent.internal.common.base.view.fragment

import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.internal.common.base.events.model.UiEvent
import org.json.JSONObject

/** Receives the UI events of the consent screens. */
fun interface OTUIEventListener {
    fun onUiEvent(event: UiEvent)
}

open class OtBottomSheetFragment : DialogFragment()

open class OtDialogFragment : DialogFragment() {
    /** Told what the user did (6: the dialog was closed). */
    fun interface ActionCallback {
        fun onAction(action: Int)
    }

    var actionCallback: ActionCallback? = null
}

/** One vendor's consent switch. */
open class OtVendorConsentFragment : Fragment() {
    lateinit var headlessSdk: OTPublishersHeadlessSDK
    var vendorId: String = ""
    var vendorJson: JSONObject = JSONObject()
    lateinit var consentSwitch: CompoundButton
    var uiEventListener: OTUIEventListener? = null

    open fun showCheckedState(switch: CompoundButton) {
        switch.alpha = 1f
    }

    open fun showUncheckedState(switch: CompoundButton) {
        switch.alpha = 0.6f
    }
}

/** The list of SDKs, with its filter sheet. */
open class OtSdkListFragment : Fragment() {
    var otSdkListFilterFragment: DialogFragment = DialogFragment()

    /** Back from the list: closes it. */
    open fun onNavigationClick() {
        parentFragmentManager.popBackStack()
    }
}
