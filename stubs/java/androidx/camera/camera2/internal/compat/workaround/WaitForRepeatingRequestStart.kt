// Stand-in for a CameraX workaround of earlier versions than the build's camera2 (1.5.3), which has
// it no more: it waits for the camera's repeating request to start; d is the completer it then
// completes.
package androidx.camera.camera2.internal.compat.workaround

import androidx.concurrent.futures.CallbackToFutureAdapter

class WaitForRepeatingRequestStart {
    @JvmField var d: CallbackToFutureAdapter.Completer<Any?>? = null

    fun onStarted() {
        d?.set(null)
        d = null
    }
}
