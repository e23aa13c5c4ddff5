/*
 * Runs one of four deferred actions, chosen by kind, with code and payload as arguments whose
 * meaning depends on that kind. The secondary constructor builds kind 0, storing the event id in
 * code and the consent string in payload. Kinds 1 and 2 hand code and payload through unchanged.
 * The last kind scrolls a substitute list. A target of the wrong type throws ClassCastException
 * only when run.
 */
package app.callbacks

import android.util.Log
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.welvozo.squishedpea.cart.view.SubstituteSelectionDialogFragment
import com.welvozo.squishedpea.cart.view.adapter.SubstituteSelectionAdapter
import com.welvozo.squishedpea.utils.extension.isIndexInBounds
import consent.sdk.internal.core.common.event.UiEvent
import consent.sdk.internal.core.ui.helper.ConsentEventDispatcher
import consent.sdk.internal.core.ui.view.fragment.ConsentSaveFragment

// Posted action; [kind] selects what runs, [code] and [payload] are its arguments.
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val code: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    // Saves consent with the given string on a background thread, then reports event [eventId].
    constructor(frag: ConsentSaveFragment, uiEvent: String, eventId: Int) : this(frag, eventId, uiEvent, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val frag = target as ConsentSaveFragment
                val uiEvent = payload as String
                OTLogger.a(Log.INFO, "OneTrust", "Saving Consent on BG thread")
                // The save finishes before either event is dispatched. Listeners then get event
                // code followed by event 17 carrying the same string, and the listener is read at
                // dispatch time.
                frag.consentManager.saveConsent(uiEvent)
                ConsentEventDispatcher.dispatch(
                    UiEvent(code),
                    frag.uiEventListener,
                )
                val savedEvent = UiEvent(17)
                savedEvent.payload = uiEvent
                ConsentEventDispatcher.dispatch(
                    savedEvent,
                    frag.uiEventListener,
                )
            }
            1 -> {
                val writer = target as DeviceProfileWriter
                writer.b.a(code, payload)
            }
            2 -> {
                val callback = target as ProfileInstaller.DiagnosticsCallback
                callback.a(code, payload)
            }
            else -> {
                val adapter = target as SubstituteSelectionAdapter
                val fragment = payload as SubstituteSelectionDialogFragment
                val index = code
                // The index is checked against the adapter's current list when the action runs;
                // for example, index 5 with three items does nothing.
                if (index.isIndexInBounds(adapter.currentList)) {
                    fragment.binding!!.substituteList.n0(index)
                }
            }
        }
    }
}
