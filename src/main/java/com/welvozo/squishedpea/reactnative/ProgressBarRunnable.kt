/*
 * Runs on the UI thread and switches the main screen's loading state through the binding and
 * activity held in ReactNativeNavigation. true hides the progress bar and lets touches through
 * again; false blocks touches on the window and shows the bar.
 */
package com.welvozo.squishedpea.reactnative

import android.view.View
import android.view.WindowManager

class ProgressBarRunnable(val visible: Boolean) : Runnable {
    override fun run() {
        if (visible) {
            binding.contentMain.progressLayout.progressBar.visibility = View.GONE
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            context.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            binding.contentMain.progressLayout.progressBar.visibility = View.VISIBLE
        }
    }
}
