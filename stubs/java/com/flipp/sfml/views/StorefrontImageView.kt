// Stand-in for the flyer SDK's storefront image view (the SDK is not served): only its area
// click listener type, which the storefront screen implements.
package com.flipp.sfml.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows a storefront page image; taps on its areas go to an [OnAreaClickListener]. */
class StorefrontImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Told of taps on the areas of a storefront page. */
    interface OnAreaClickListener
}
