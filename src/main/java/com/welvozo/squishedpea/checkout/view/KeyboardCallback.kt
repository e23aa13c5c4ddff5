package com.welvozo.squishedpea.checkout.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener shared by several screens; [mode] selects what a touch does. Mode 2 is a view
 * that ignores touches: every touch is consumed so the view never reacts. Any other mode leaves
 * the touch to the view's own handling.
 */
class KeyboardCallback(val mode: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (mode) {
        2 -> true
        else -> false
    }
}
