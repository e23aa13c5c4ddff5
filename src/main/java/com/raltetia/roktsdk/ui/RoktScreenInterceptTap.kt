package com.raltetia.roktsdk.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Calls [onTap] when the pointer that went down is released, observing the events in [pass]
 * while the gesture's pointer stays pressed.
 */
internal suspend fun PointerInputScope.interceptTap(
    pass: PointerEventPass,
    onTap: () -> Unit
) {
    awaitEachGesture {
        val downEvent = awaitFirstDown(pass = pass)

        do {
            val event = awaitPointerEvent(pass)
            // The loop continues while the gesture's down pointer is still pressed in any change.
            val isGestureDownAndTapEvent = event.changes.any { it.id == downEvent.id && it.pressed }
            // Only the first change is checked, so a tap fires when that entry is the down
            // pointer's release.
            val isTapEvent = event.changes[0].id == downEvent.id && !event.changes[0].pressed

            if (isTapEvent) {
                onTap()
            }
        } while (isGestureDownAndTapEvent)
    }
}
