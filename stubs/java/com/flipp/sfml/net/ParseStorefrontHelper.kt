// Stand-in for the flyer SDK's storefront loader (the SDK is not served): reads the storefront
// markup from its address and hands it to the listener on the main thread.
package com.flipp.sfml.net

import com.flipp.sfml.StoreFront
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads a storefront from its address. */
class ParseStorefrontHelper {

    /** Told once of the parsed storefront, or of the error that stopped it. */
    interface ParseStorefrontLoadListener {
        fun onStorefrontParsed(store: StoreFront)
        fun onStorefrontParseError(e: Exception)
    }

    /**
     * Reads [url] in [scope] off the main thread; the listener is called back on the scope's own
     * dispatcher. An empty page or a failed read is an error.
     */
    fun fetchAndParseStorefront(scope: CoroutineScope, url: String, listener: ParseStorefrontLoadListener) {
        scope.launch {
            try {
                val markup = withContext(Dispatchers.IO) { URL(url).readText() }
                if (markup.isBlank()) throw IllegalStateException("Empty storefront at $url")
                listener.onStorefrontParsed(StoreFront(url, markup))
            } catch (e: Exception) {
                listener.onStorefrontParseError(e)
            }
        }
    }
}
