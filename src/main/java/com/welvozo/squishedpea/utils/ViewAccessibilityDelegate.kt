/*
 * A delegate that makes a node non-clickable and removes it from any collection, optionally
 * labelling its role as Button.
 */
package com.welvozo.squishedpea.utils

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ViewAccessibilityDelegate(private val isButton: Boolean) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Removing the click action and clearing clickable stops the click hint from being
        // announced. The role text alone still says Button.
        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        if (isButton) {
            info.roleDescription = "Button"
        }
        info.isClickable = false
        // Clearing both collection values stops the node from being read as a list item or as a
        // list.
        info.setCollectionItemInfo(null)
        info.setCollectionInfo(null)
    }
}
