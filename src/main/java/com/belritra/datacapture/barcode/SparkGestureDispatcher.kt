/*
 * Routes click, long-press and swipe-up gestures to the matching scan button listener callback;
 * any other gesture, or a null listener, is ignored.
 */
package com.belritra.datacapture.barcode

internal class SparkGestureDispatcher(private val owner: SparkGestureController) :
    Function1<SparkGesture, Unit> {
    override fun invoke(gesture: SparkGesture) {
        when (gesture) {
            SparkGesture.CLICK -> {
                owner.scanButtonListener?.onClick()
            }
            SparkGesture.LONG_PRESS -> {
                owner.scanButtonListener?.onLongPress()
            }
            SparkGesture.SWIPE_UP -> {
                owner.scanButtonListener?.onSwipeUp()
            }
            else -> {}
        }
    }
}
