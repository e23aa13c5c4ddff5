/*
 * Click listener for the two search-results header chips: branch 0 passes the on-sale chip view to
 * onShareClick, and any other value passes the past-purchases chip view to onShelfClick.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.View

class HeaderChipClickListener(
    val adapter: SearchResultsAdapter,
    val headerHolder: SearchResultsAdapter.HeaderViewHolder,
    val branch: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (branch) {
            // on sale chip
            0 -> {
                // The chip view comes from the holder's binding; the clicked view argument is not
                // used.
                adapter.onShareClick?.invoke(headerHolder.binding.btnOnSale)
            }

            // past purchases chip
            else -> {
                adapter.onShelfClick?.invoke(headerHolder.binding.btnPastPurchasesResults)
            }
        }
    }
}
