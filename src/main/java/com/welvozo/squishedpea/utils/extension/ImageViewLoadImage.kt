package com.welvozo.squishedpea.utils.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads the image at url into the view, showing the placeholder (when given) while it loads. */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int? = null) {
    val request = Glide.with(context).load(url)
    if (placeholder != null) {
        request.placeholder(placeholder).into(this)
    } else {
        request.into(this)
    }
}

/** Loads the image at url into the view; [errorCallback] runs when it cannot be loaded. */
fun ImageView.loadImage(url: String?, errorCallback: () -> Unit) {
    Glide.with(context).load(url).listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
        override fun onLoadFailed(
            e: com.bumptech.glide.load.engine.GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            errorCallback()
            return false
        }

        override fun onResourceReady(
            resource: android.graphics.drawable.Drawable,
            model: Any,
            target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean = false
    }).into(this)
}
