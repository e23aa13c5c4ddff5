// Stand-in for the consent SDK's event helper (the SDK is not served).
package consent.sdk.internal.core.ui.helper

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import consent.sdk.internal.core.common.event.UiEvent
import consent.sdk.internal.core.common.event.UiEventListener

object ConsentEventDispatcher {
    /** Hands the event to the listener; with none set, the event is only logged. */
    @JvmStatic
    fun dispatch(event: UiEvent, listener: UiEventListener?) {
        if (listener != null) listener.onEvent(event)
        else OTLogger.a(6, "OneTrust", "No UI event listener set; event ${event.type} dropped")
    }
}
