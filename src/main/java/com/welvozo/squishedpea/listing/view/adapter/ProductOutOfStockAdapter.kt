/*
 * Shows out-of-stock results by reusing the search results base adapter and adding a header row.
 * onCreateViewHolder maps view type 1 to a header holder and 3 to a product holder.
 * onBindViewHolder then casts the item at each position to the data type matching that holder, so
 * view types must line up with what getItem returns. Product rows forward taps to
 * onProductResultClick along with the current searchQuery.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.databinding.ProductOutOfStockItemHeaderBinding
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ProductOutOfStockAdapter(
    remoteConfig: RemoteConfig,
) : SearchResultsAdapter(remoteConfig) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OOSProductHeaderViewHolder -> {
                // This cast holds only while view type 1 is given to Header items; any other item
                // here throws ClassCastException.
                val item = getItem(position) as ProductListViewModel.DataItem.Header
                holder.bind(item, position)
            }

            is ProductViewHolder -> {
                val item = getItem(position) as ProductListViewModel.DataItem.ProductItem

                holder.bindProduct(item.product, item.stockStatus, item, position)

                // The listener is set on every bind, so a recycled row always reports the item and
                // position it currently shows.
                holder.itemView.setOnClickListener {
                    onProductResultClick?.invoke(
                        item.product.name, item.product.category, position, item.product.productId, searchQuery
                    )
                }
                val binding = holder.binding
                binding.imageButton.setOnClickListener(ClickDispatcher(item, binding, this, position, 8))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 or 3 reaches the else branch, which throws.
        return when (viewType) {
            1 -> {
                val binding = ProductOutOfStockItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OOSProductHeaderViewHolder(binding)
            }

            3 -> {
                val binding = ItemProductResultBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
                ProductViewHolder(binding)
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    inner class OOSProductHeaderViewHolder(val binding: ProductOutOfStockItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: ProductListViewModel.DataItem.Header, position: Int) {
            when (header) {
                is ProductListViewModel.DataItem.Header -> {
                    binding.headerText.text = itemView.context.getString(R.string.prism_search_product_out_of_stock)
                }
            }
        }
    }
}
