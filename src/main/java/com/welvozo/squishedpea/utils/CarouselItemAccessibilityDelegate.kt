/*
 * An accessibility delegate that attaches a fixed collection-item position to its host's node, so
 * screen readers can announce where the item sits.
 */
package com.welvozo.squishedpea.utils

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CarouselItemAccessibilityDelegate(val collectionItemInfo: AccessibilityNodeInfoCompat.CollectionItemInfoCompat) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // super fills the default node fields first, and the item info is attached on top of them.
        info.setCollectionItemInfo(collectionItemInfo)
    }
}
