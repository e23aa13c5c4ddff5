package app.dialog

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Responsible for closing the image proxy once the task completes.
 */
class ImageProxyCloser(imageProxy: ImageProxy, val kind: Int) : OnCompleteListener<Any?> {
    val imageProxy: ImageProxy = imageProxy

    /**
     * The frame is closed on success, failure or cancellation alike, and for every kind.
     * ImageAnalysis delivers no new frame until the current one is closed.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> imageProxy.close()
            else -> imageProxy.close()
        }
    }
}
