/*
 * Acts as a global layout listener with two behaviours chosen by mode. Mode 0 tracks the soft
 * keyboard. On each layout pass it reflectively asks the input method manager for the visible
 * keyboard height. It stores the resulting flag in a shared Ref and calls the callback only when
 * that flag changes. Any other mode passes the three constructor values, cast, to
 * OfferButtonLayoutView.b.
 */
package com.welvozo.squishedpea.utils.extension

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import com.raltetia.roktsdk.internal.views.OfferButtonLayoutView
import kotlin.jvm.internal.Ref

class GlobalLayoutDispatcher(private val instance:Any, private val bool:Any, private val activityRootView:View, private val mode:Int)
    : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when(mode){
            // Keyboard visibility tracking
            0 -> {
                run {
                    @Suppress("UNCHECKED_CAST")
                    val objRef = instance as Ref.ObjectRef<Boolean?>
                    @Suppress("UNCHECKED_CAST")
                    val  isKeyboardShowing = bool as ((Boolean) -> Unit)

                    val imm by lazy {
                        activityRootView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    }
                    val softKeyboardVisible: Boolean
                    // Hidden API, accessed through reflection
                    val m = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
                    val heightDiff = m.invoke(imm!!) as Int
                    softKeyboardVisible = heightDiff > 0

                    // Example: starting from a null Ref, heights 0, 300 and 280 on successive
                    // passes report false, then true, then nothing.
                    if (objRef.element != softKeyboardVisible) {
                        objRef.element = softKeyboardVisible
                        isKeyboardShowing(softKeyboardVisible)
                    }
                }
            }
            else -> OfferButtonLayoutView.b(instance as OfferButtonLayoutView, bool as Button, activityRootView as Button)
        }

    }
}
