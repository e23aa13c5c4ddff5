// Stand-in for the flyer SDK (not served): the zoomable flyer view; a fling reaches its scroll listener.
package com.flipp.sfml.views

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

class ZoomScrollView(context: Context) : FrameLayout(context) {
    var scrollListener: OnScrollListener? = null

    interface OnScrollListener {
        fun onNestedFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float)
    }
}
