/*
 * Turns a tap on one of the past-purchases header's period chips into a PurchasePeriod and reports
 * it through the adapter's onFilterChanged callback. Index 0 is all purchases, 1 the last order
 * and 2 the past three months; any other index, negative ones included, falls to the past six
 * months.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.View
import com.welvozo.squishedpea.type.PurchasePeriod

class PurchasePeriodClickListener(
    val headerViewHolder: PastPurchasesAdapter.HeaderViewHolder,
    val adapter: PastPurchasesAdapter,
    val periodIndex: Int
) : View.OnClickListener {

    /**
     * The tapped view is ignored: the period comes only from the periodIndex fixed at
     * construction.
     */
    override fun onClick(view: View?) {

        // Every branch resets the header's chips before reporting, so the chips are reset even
        // when onFilterChanged is null and nothing is reported.
        when (periodIndex) {

            0 -> {
                headerViewHolder.resetChips()
                adapter.onFilterChanged?.invoke(
                    PurchasePeriod.ALL_PURCHASES,
                )
                return
            }

            1 -> {
                headerViewHolder.resetChips()
                adapter.onFilterChanged?.invoke(
                    PurchasePeriod.LAST_ORDER
                )
                return
            }

            2 -> {
                headerViewHolder.resetChips()

                adapter.onFilterChanged?.invoke(
                    PurchasePeriod.PAST_3_MONTH
                )
                return
            }

            else -> {
                headerViewHolder.resetChips()

                adapter.onFilterChanged?.invoke(
                    PurchasePeriod.PAST_6_MONTH
                )
                return
            }
        }
    }
}
