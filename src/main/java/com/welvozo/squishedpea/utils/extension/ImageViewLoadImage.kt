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
