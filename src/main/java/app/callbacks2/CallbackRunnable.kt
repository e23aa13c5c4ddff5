/*
 * Applies one boolean to one target object, picking the action by an integer selector: camera
 * control activation, an audio silence callback, showing the soft keyboard, a progress overlay
 * with touch blocking, a screen fragment lifecycle call, or status-bar visibility. Nothing happens
 * until run() is called. The target is then cast to the type its selector expects, so a mismatched
 * target and selector throws ClassCastException only at that point.
 */
package app.callbacks2

import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.video.internal.audio.AudioStream
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.welvozo.squishedpea.view.MainActivity
import com.swmansion.rnscreens.ScreenFragment

class CallbackRunnable(val target: Any, val flag: Boolean, val selector: Int) : Runnable {

    /**
     * Takes the same three values with flag first and forwards them unchanged, so both argument
     * orders build identical runnables.
     */
    constructor(flag: Boolean, target: Any, selector: Int) : this(target, flag, selector)

    override fun run() {
        // Selectors 0 to 4 have their own branches; any other value, negative ones included, falls
        // to the last branch and must come with a WindowInsetsControllerCompat.
        when (selector) {
            0 -> {
                // The camera control's own activation (its state, pending update and in-flight
                // completer are private to it).
                val control = target as Camera2CameraControl
                control.setActive(flag)
            }
            1 -> {
                val callback = target as AudioStream.AudioStreamCallback
                callback.onSilenceStateChanged(flag)
            }
            2 -> {
                val view = target as View
                // When flag is true and a controller exists, the IME is shown through it and run()
                // returns early, so the InputMethodManager request below never fires for that
                // case.
                if (flag) {
                    val controller = ViewCompat.getWindowInsetsController(view)
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime())
                        return
                    }
                }
                // Reached when flag is false or no insets controller exists.
                val imm = ContextCompat.getSystemService(
                    view.context,
                    InputMethodManager::class.java,
                )
                // The !! throws NullPointerException if the system service lookup yields null.
                imm!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            3 -> {
                val activity = target as MainActivity
                // True means loading has finished, so the overlay is hidden and touches are
                // restored; false sets the loading state.
                if (flag) {
                    // With a null binding the safe calls skip the overlay, but the window flag on
                    // the next line is still cleared.
                    activity.binding?.contentMain?.progressBar?.progressOverlay?.visibility = View.GONE
                    activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else {
                    // Touches are blocked before the overlay appears. A null binding still changes
                    // the window flag.
                    activity.window.setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    activity.binding?.contentMain?.progressBar?.progressOverlay?.visibility = View.VISIBLE
                }
            }
            4 -> {
                val fragment = target as ScreenFragment
                if (flag) {
                    // The fragment is passed as both receiver and argument; true sends Appear
                    // followed by 1f, false sends WillAppear followed by 0f, each with false.
                    fragment.n(ScreenFragment.ScreenLifecycleEvent.Appear, fragment)
                    fragment.p(1f, false)
                } else {
                    fragment.n(ScreenFragment.ScreenLifecycleEvent.WillAppear, fragment)
                    fragment.p(0f, false)
                }
            }
            else -> {
                val window = target as WindowInsetsControllerCompat
                // Here true means hide, the opposite sense from selector 2, where true asks to
                // show the keyboard.
                if (flag) {
                    window.hide(WindowInsetsCompat.Type.statusBars())
                } else {
                    window.show(WindowInsetsCompat.Type.statusBars())
                }
            }
        }
    }
}
