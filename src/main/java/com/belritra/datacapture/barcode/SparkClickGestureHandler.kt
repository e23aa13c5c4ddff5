/*
 * Reacts only to a click by calling the scan button listener's onClick; other gestures, or a
 * missing listener, do nothing.
 */
package com.belritra.datacapture.barcode

internal class SparkClickGestureHandler(private val owner: SparkGestureController) :
    Function1<SparkGesture, Unit> {
    override fun invoke(gesture: SparkGesture) {
        when (gesture) {
            SparkGesture.CLICK -> {
                return owner.scanButtonListener?.onClick() ?: Unit
            }
            else -> {}
        }
    }
}
