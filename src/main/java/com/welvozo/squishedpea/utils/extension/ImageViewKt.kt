/*
 * Loads an image URL into the view with Glide, showing a placeholder drawable while loading and
 * reporting success or failure through an optional callback.
 */
package com.welvozo.squishedpea.utils.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welvozo.squishedpea.R

fun ImageView.loadImageWithPlaceHolder(
    url: String,
    callback: ((isSuccess: Boolean) -> Unit)? = null
) {
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.placeholder_image)
        .listener(object : RequestListener<Drawable> {
            // Both handlers return false, so Glide still applies its default handling to the
            // target, and the callback only observes the outcome.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                callback?.invoke(false)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                callback?.invoke(true)
                return false
            }
        }).into(this)
}
