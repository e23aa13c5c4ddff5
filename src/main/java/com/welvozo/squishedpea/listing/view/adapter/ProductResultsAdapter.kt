/*
 * Search result adapter that sets placeholderText before each bind to the localized no-image
 * string, a space and the current searchQuery, then runs the base bind.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.utils.extension.getStringById

class ProductResultsAdapter(
    remoteConfig: RemoteConfig,
) : SearchResultsAdapter(remoteConfig) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        placeholderText = getStringById(R.string.seach_title_product_image_no_available, holder.itemView) + " " + searchQuery
        super.onBindViewHolder(holder, position)
    }
}
