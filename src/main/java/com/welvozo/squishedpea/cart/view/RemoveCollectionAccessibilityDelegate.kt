/*
 * Keeps the default RecyclerView accessibility setup but clears the collection info, so
 * accessibility services get no row or column counts for the list.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

class RemoveCollectionAccessibilityDelegate(view: RecyclerView) :
    RecyclerViewAccessibilityDelegate(view) {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setCollectionInfo(null)
    }
}
