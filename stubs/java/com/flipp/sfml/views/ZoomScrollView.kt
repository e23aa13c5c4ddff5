// Stand-in for the flyer SDK's zoomable scroll view (the SDK is not served).
package com.flipp.sfml.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A scroll view around a storefront's pages. */
class ZoomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs)
