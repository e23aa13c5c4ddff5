/*
 * Launch contract that opens an InternalUrl in a custom tab and hands back the URL's
 * moveToNextOffer flag as the result.
 */
package com.raltetia.core.compose

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri

import com.raltetia.core.ui.BaseContract

internal class InternalActivityResultContract(
    private val onError: (BaseContract.Event.UrlError) -> Unit,
) : ActivityResultContract<InternalUrl, Boolean>() {
    /**
     * Kept from the last built intent and returned by parseResult regardless of result code or
     * returned intent.
     */
    private var moveToNextOffer = false

    override fun createIntent(
        context: Context,
        input: InternalUrl,
    ) = CustomTabsIntent
        .Builder()
        .build()
        .intent
        .apply {
            // If the URL conversion throws, onError gets the exception and the flag stays
            // unchanged.
            try {
                data = input.url.toUri()
                moveToNextOffer = input.moveToNextOffer
            } catch (e: Exception) {
                onError(BaseContract.Event.UrlError(e, input.moveToNextOffer))
            }
        }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Boolean = moveToNextOffer
}
