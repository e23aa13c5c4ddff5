package com.welvozo.squishedpea.home.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class InStoreServiceButtonDelegate2 : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(v: View, compat: AccessibilityNodeInfoCompat) {
        // The default node info is filled by super before the role description is applied.
        super.onInitializeAccessibilityNodeInfo(v, compat)
        compat.roleDescription = "Button"
    }
}
