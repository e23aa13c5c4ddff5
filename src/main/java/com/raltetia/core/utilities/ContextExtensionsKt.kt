@file:JvmName("ContextExtensionsKt")

package com.raltetia.core.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.raltetia.core.ui.BaseContract

/**
 * The activity behind a context, unwrapping ContextWrappers; throws when there is none.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    error("No activity found for this context")
}

/**
 * Opens [url] in the app the system picks; no such app, or a URL that can't be opened, goes to the
 * matching callback as a UrlError.
 */
fun Context.openUrl(
    url: String,
    onActivityNotFoundException: (BaseContract.Event.UrlError) -> Unit,
    onUrlOpenFailed: (BaseContract.Event.UrlError) -> Unit,
) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        onActivityNotFoundException(BaseContract.Event.UrlError(e))
    } catch (e: RuntimeException) {
        onUrlOpenFailed(BaseContract.Event.UrlError(e))
    }
}
