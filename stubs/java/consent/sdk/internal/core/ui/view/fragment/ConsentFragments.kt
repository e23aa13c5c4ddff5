// Stand-in for the consent SDK's consent screens (the SDK is not served): only the members that
// the app's merged listeners use. Choices are kept in the SDK stand-in's preference store.
package consent.sdk.internal.core.ui.view.fragment

import a.a.a.a.a.g.d_2
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.sdk.internal.core.common.event.UiEventListener
import org.json.JSONObject

/** Saves the consent the user gave on the screen. */
open class ConsentSaveFragment : Fragment() {
    class ConsentManager(private val context: Context) {
        /** Keeps the choice named by the screen's event (e.g. accept all, reject all). */
        fun saveConsent(event: String) {
            d_2(context, 1).a().edit().putString("saved_consent_event", event).apply()
        }
    }

    lateinit var consentManager: ConsentManager
    var uiEventListener: UiEventListener? = null
}

/** One purpose's legitimate-interest switch, with its sub-groups. */
open class PurposeConsentFragment : Fragment() {
    lateinit var sdk: OTPublishersHeadlessSDK
    var purposeJson: JSONObject = JSONObject()
    var uiEventListener: UiEventListener? = null
    var optionsAdapter: RecyclerView.Adapter<*>? = null
    var hasChanged: Boolean = false
}

/** One vendor's consent switch. */
open class VendorConsentFragment : Fragment() {
    lateinit var consentUpdater: OTPublishersHeadlessSDK
    var vendorJson: JSONObject = JSONObject()
    var sendUiEvents: Boolean = false
    var uiEventListener: UiEventListener? = null
}
