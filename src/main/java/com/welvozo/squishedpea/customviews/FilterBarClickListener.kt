/*
 * Forwards a click to the filter bar's listener: caseIndex 0 means filter, and any other value
 * means sort; a null listener ignores the click.
 */
package com.welvozo.squishedpea.customviews

import android.view.View

class FilterBarClickListener(
    val filterBar: PeapodFilterBar,
    val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (caseIndex) {
        0 -> filterBar.listener?.onFilterClicked()
        else -> filterBar.listener?.onSortClicked()
    }
  }
}
