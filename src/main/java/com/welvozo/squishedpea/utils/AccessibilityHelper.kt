/*
 * Static helpers for screen readers that move accessibility focus, post delayed description
 * updates, send spoken announcements, and install delegates that rewrite a view's node info.
 * Several entry points share ViewAccessibilityDelegate, so role and clickability handling is the
 * same across them.
 */
package com.welvozo.squishedpea.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.welvozo.squishedpea.registration.viewmodel.UiTaskRunnable

@Suppress("DEPRECATION")
object AccessibilityHelper {
    fun requestAccessibilityFocus(view: TextView) {
        view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Creates a main-looper Handler on each call, so the UiTaskRunnable runs on the UI thread 500
     * ms later, whichever thread called; view may be null.
     */
    fun postContentDescription(view: View?, customContentDescription: String) {
        Handler(Looper.getMainLooper()).postDelayed(
            UiTaskRunnable(1, view, customContentDescription),
            500
        )
    }

    fun setEditTextAccessibilityDelegate(view: EditText, contentDescription: String?) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // super runs first so the node starts from the view's defaults. Hint, tooltip and
                // description are then blanked so only the given contentDescription is read, and a
                // null argument leaves no description.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setHintText("")
                info.tooltipText = ""
                info.contentDescription = ""
                info.contentDescription = contentDescription
            }
        })
    }

    /** A delegate that reads the view as plain text, or as a button when [isButton]. */
    fun setViewAccessibilityDelegate(isButton: Boolean): AccessibilityDelegateCompat =
        ViewAccessibilityDelegate(isButton)

    fun setViewAccessibilityDelegate(view: View, isButton: Boolean) {
        ViewCompat.setAccessibilityDelegate(view, ViewAccessibilityDelegate(isButton))
    }

    fun announceForAccessibility(context: Context, announcementText: String?) {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Does nothing when no accessibility service is enabled. Otherwise it builds a single
        // announcement event whose text holds announcementText.
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain().apply {
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                className = AccessibilityHelper::class.java.name
                packageName = context.packageName
                text.add(announcementText)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    // cart additions
    /**
     * Makes [view] announce itself as a button (a clickable control) when [isClickable], and as
     * plain content otherwise.
     */
    fun setAccessibilityClickDelegate(view: View, isClickable: Boolean) {
        // This uses the same delegate as setViewAccessibilityDelegate(view, isButton). With true
        // the node gets the Button role text, but in both cases the click action is removed and
        // the node is marked not clickable.
        ViewCompat.setAccessibilityDelegate(view, ViewAccessibilityDelegate(isClickable))
    }
}
