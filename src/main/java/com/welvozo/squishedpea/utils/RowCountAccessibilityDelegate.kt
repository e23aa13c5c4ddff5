/*
 * A RecyclerView accessibility delegate that reports the list as a fixed-size grid with a single
 * column.
 */
package com.welvozo.squishedpea.utils

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

class RowCountAccessibilityDelegate(val rowCount: Int, view: RecyclerView) : RecyclerViewAccessibilityDelegate(view) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The value replaces whatever super set. For example, rowCount 5 is read as 5 rows by 1
        // column, not hierarchical, with single selection.
        info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rowCount, 1, false, AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_SINGLE))
    }
}
