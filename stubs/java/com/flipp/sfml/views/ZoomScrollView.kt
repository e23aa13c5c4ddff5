// Stand-in for the flyer SDK's zoomable scroll view (the SDK is not served); a fling reaches its
// scroll listener.
package com.flipp.sfml.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/** A scroll view around a storefront's pages. */
class ZoomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {
    var scrollListener: OnScrollListener? = null

    interface OnScrollListener {
        fun onNestedFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float)
    }
}
