// Stand-in for a consent SDK helper (the SDK is not served): only the called members.
package app.tasks.consent.core.common.util

import org.json.JSONObject

object ListUtils {
    /** The vendor list an item belongs to ("google", "general", ...), from its "vendorMode" key. */
    @JvmStatic
    fun vendorModeOf(item: Any?): String = (item as? JSONObject)?.optString("vendorMode").orEmpty()
}
