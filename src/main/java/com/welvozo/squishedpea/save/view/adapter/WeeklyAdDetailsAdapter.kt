package com.welvozo.squishedpea.save.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

/**
 * Rows use SearchResultsAdapter's binding; this subclass only supplies the placeholder text for
 * this screen.
 */
class WeeklyAdDetailsAdapter(remoteConfig: RemoteConfig) : SearchResultsAdapter(remoteConfig) {

    /**
     * A qualifying product's cart change: product id, coupon id, coupon sequence, quantity, the row's
     * position and the coupon's position (the screen sets its cart handler here).
     */
    var onCartAction: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null

    init {
        // A row's cart stepper (add, +, -, a typed quantity) reaches the screen's cart handler with the
        // row's product and coupon.
        onQuantityChanged = { _, quantity, _, _, item ->
            val row = item as? ProductListViewModel.DataItem.ProductItem
            val position = row?.let { currentList.indexOf(it) } ?: -1
            if (row != null && position >= 0) {
                onCartAction?.invoke(
                    row.productData.productId,
                    row.productData.coupon?.coupon?.couponId.orEmpty(),
                    "",
                    quantity,
                    position,
                    0
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Set the placeholder text for this screen
        placeholderText = AnalyticsHelper.buildScreenEvent(ScreenName.Savings, Category.WeeklyAdDetails, "Qualifying Products")

        // placeholderText is set before calling super so the base bind reads this screen's value
        // for every row.
        super.onBindViewHolder(holder, position)
    }
}
