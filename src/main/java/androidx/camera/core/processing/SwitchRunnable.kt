/*
 * Runs one fixed action chosen by the integer given at construction, so one Runnable class can
 * stand for many small posted tasks. Ids 0 and 6 do nothing, ids 1 through 5 each make one static
 * call, and id 7 sets OSFocusHandler.b to true and writes a debug log. Any other value, negatives
 * included, takes the else branch.
 */
package androidx.camera.core.processing

import android.view.View

import co.datadome.sdk.d_2
import com.facebook.react.ReactInstanceManager
import com.facebook.react.runtime.ReactHostImpl
import com.onesignal.OSFocusHandler
import com.onesignal.OneSignal
import com.welvozo.squishedpea.reactnative.requireBinding
import com.welvozo.squishedpea.reactnative.setProgressVisible

// Runs one of several small tasks selected by taskId.
class SwitchRunnable(val taskId: Int) : Runnable {
    //region run
    override fun run() {
        when (taskId) {
            0 -> {}
            1 -> {
                d_2.u.open()
            }
            2 -> {
                ReactInstanceManager.g()
            }
            3 -> {
                ReactInstanceManager.a()
            }
            4 -> {
                ReactHostImpl.W()
            }
            5 -> {
                ReactHostImpl.D()
            }
            6 -> {}
            7 -> {
                OSFocusHandler.b = true
                OneSignal.onesignalLog(
                    OneSignal.LOG_LEVEL.DEBUG,
                    "OSFocusHandler setting stop state: true"
                )
            }
            else -> {
                // The bar view is set to GONE first, and setProgressVisible(true) runs after it,
                // in this order.
                requireBinding().contentMain.progressLayout.progressBar.visibility = View.GONE
                setProgressVisible(true)
            }
        }
    }
    //endregion
}
