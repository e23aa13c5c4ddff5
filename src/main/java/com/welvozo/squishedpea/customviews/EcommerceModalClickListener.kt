/*
 * Dismisses the given modal fragment on click; every caseIndex value, 0 included, leads to the
 * same dismissModal call.
 */
package com.welvozo.squishedpea.customviews

import android.view.View

class EcommerceModalClickListener(
    val fragment: EcommerceEntryModalFragment,
    val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (caseIndex) {
        0 -> fragment.dismissModal()
        else -> fragment.dismissModal()
    }
  }
}
