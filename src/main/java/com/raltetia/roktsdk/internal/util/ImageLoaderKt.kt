package com.raltetia.roktsdk.internal.util

import android.graphics.BitmapFactory
import io.reactivex.SingleEmitter
import java.net.URL

/** Loads a placement's image: the bitmap at the URL, or the error that stopped it. */
object ImageLoaderKt {
    @JvmStatic
    fun b(url: URL, emitter: SingleEmitter<Any>) {
        try {
            val bitmap = url.openStream().use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) emitter.onSuccess(bitmap) else emitter.onError(IllegalStateException("No image at $url"))
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
