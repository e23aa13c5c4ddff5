/*
 * Forwards a search bar click to its listener by caseIndex: 0 to 2 search, 3 back, 4 voice, 5
 * cancel, and any other value clear; a null listener ignores the click.
 */
package com.welvozo.squishedpea.customviews

import android.view.View

class SearchBarClickListener(
    val searchBar: PeapodSearchBar,
    val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (caseIndex) {
        0 -> searchBar.listener?.onSearchClicked()
        1 -> searchBar.listener?.onSearchClicked()
        2 -> searchBar.listener?.onSearchClicked()
        3 -> searchBar.listener?.onBackClicked()
        4 -> searchBar.listener?.onVoiceClicked()
        5 -> searchBar.listener?.onCancelClicked()
        else -> searchBar.listener?.onClearClicked()
    }
  }
}
