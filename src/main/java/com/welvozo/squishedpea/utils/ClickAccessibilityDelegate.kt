/*
 * An accessibility delegate that adds a labelled click action to a node. The label is picked from
 * the id of the view passed to the constructor, not from host.
 */
package com.welvozo.squishedpea.utils

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.welvozo.squishedpea.R

class ClickAccessibilityDelegate(val view: View, val checked: Boolean?) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val label = when (view.id) {
            R.id.edit_card_ib -> view.context.getString(R.string.edit_card_ab)
            // A checked value of null or false both choose the select-all label; only true chooses
            // deselect-all.
            R.id.box_iv -> if (checked == true) view.context.getString(R.string.deselect_all_ab) else view.context.getString(R.string.select_all_ab)
            R.id.add_card_tv -> view.context.getString(R.string.add_card_ab_label)
            else -> view.context.getString(R.string.add_new_address_ab_label)
        }
        // Reusing the standard ACTION_CLICK id with a label changes how the click action is
        // described rather than adding a second action.
        val customAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label)
        info.addAction(customAction)
    }
}
