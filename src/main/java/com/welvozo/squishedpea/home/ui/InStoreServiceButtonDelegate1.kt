package com.welvozo.squishedpea.home.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class InStoreServiceButtonDelegate1 : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(v: View, compat: AccessibilityNodeInfoCompat) {
        // Super runs first, so the role description is applied on top of the default node info.
        super.onInitializeAccessibilityNodeInfo(v, compat)
        compat.roleDescription = "Button"
    }
}
