package com.raltetia.roktsdk.internal.util

import android.view.View
import android.view.ViewTreeObserver

/** The placement SDK's view helpers, as registration.viewmodel.UiTaskRunnable calls them. */
object UtilsKt {
    /**
     * Runs [action] once, at the view's next global layout, and then removes the listener. The
     * view tree observer is read without checking that it is still alive.
     */
    @JvmStatic
    fun a(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }
}
