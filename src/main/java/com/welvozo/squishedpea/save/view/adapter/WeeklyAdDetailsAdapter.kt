package com.welvozo.squishedpea.save.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter

/**
 * Rows use SearchResultsAdapter's binding; this subclass only supplies the placeholder text for
 * this screen.
 */
class WeeklyAdDetailsAdapter(remoteConfig: RemoteConfig) : SearchResultsAdapter(remoteConfig) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Set the placeholder text for this screen
        placeholderText = AnalyticsHelper.buildScreenEvent(ScreenName.Savings, Category.WeeklyAdDetails, "Qualifying Products")

        // placeholderText is set before calling super so the base bind reads this screen's value
        // for every row.
        super.onBindViewHolder(holder, position)
    }
}
