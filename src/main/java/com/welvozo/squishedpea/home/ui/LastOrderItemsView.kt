/*
 * Shows a compact preview of a past order: a grid of at most four item cells and a label counting
 * the items left out. setLastOrderItems sorts the non-null items, feeds the first four to a new
 * LastOrderPreviewAdapter, and then sets the label's visibility and text. Taps on grid cells go to
 * a CheckoutItemClickListener. Taps on the label and on the preview container go to separate
 * LastOrderItemsClickListener instances, each built with this view.
 */
package com.welvozo.squishedpea.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.LambdaDispatcher
import com.welvozo.squishedpea.checkout.view.CheckoutItemClickListener
import com.welvozo.squishedpea.databinding.CardCartPreviewBinding
import com.welvozo.squishedpea.home.ui.adapter.LastOrderPreviewAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.extension.moreItemsText

class LastOrderItemsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0, 0) {

    companion object {
        /**
         * itemCount stays 0 until the first non-null list is set.
         */
        private const val initialCount = 0
    }

    // Views
    private var itemCount = initialCount
    private val itemGrid: GridView
    private val moreItemsView: TextView

    // Configuration
    private val maxVisibleItems = 4

    // State
    private var visibleItems: List<ProductData> = listOf()
    /**
     * This is the full sorted list, while visibleItems holds at most maxVisibleItems of it.
     */
    private var allItems: List<ProductData> = listOf()

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this view as parent attaches the preview layout directly into this
        // ConstraintLayout.
        val binding = CardCartPreviewBinding.inflate(inflater, this)

        itemGrid = binding.gvItemGrid
        moreItemsView = binding.tvMoreItems

        // Set up click listeners
        itemGrid.onItemClickListener = CheckoutItemClickListener(2, this)
        moreItemsView.setOnClickListener (LastOrderItemsClickListener(this, 0))
        binding.layoutCartPreview.setOnClickListener (LastOrderItemsClickListener(this, 1))
    }

    private fun setGridHeight(newHeight: Int) {
        val layoutParams = itemGrid.layoutParams
        layoutParams.height = newHeight
        itemGrid.layoutParams = layoutParams
    }

    fun setLastOrderItems(items: List<ProductData?>?) {
        // A null list leaves the previous grid and label untouched. Otherwise null entries are
        // dropped and the rest are ordered by the string forms of the two selector results. Null
        // results sort first, and numbers compare as text, so "10" sorts before "9".
        if (items != null) {
            // Sort items by the two selectors
            allItems =
                items.filterNotNull().sortedWith(compareBy({ LambdaDispatcher(13)(it)?.toString() }, { LambdaDispatcher(14)(it)?.toString() }))


            // Determine visible items
            visibleItems = if (allItems.size in 0..maxVisibleItems) {
                // Show all items if within limit
                allItems
            } else {
                // Show only the first maxVisibleItems
                allItems.take(maxVisibleItems)
            }

            // Set up adapter with visible items only
            val adapter = LastOrderPreviewAdapter()
            // The adapter gets its own ArrayList copy of the visible items, and a new adapter
            // replaces the old one on every call.
            adapter.items = ArrayList(visibleItems)
            itemGrid.adapter = adapter
            // Taken from allItems.size, which counts only the non-null items that sorting keeps.
            itemCount = allItems.size
            val totalHeight = itemGrid.height
            var totalHeights = 0

            // Measure the height of one cell (assuming all cells are same size)
            val view: View? = itemGrid.adapter.getView(0, null, itemGrid)
            if (view != null) {
                view.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED)
                totalHeights = view.measuredHeight
            }

            // Show/hide and update "more items" text based on total items
            if (itemCount <= maxVisibleItems) {
                // With four or fewer items everything fits in the grid, so the label is hidden.
                moreItemsView.visibility = GONE
            } else {
                moreItemsView.visibility = VISIBLE
                // The label counts only the hidden items; for example, seven items show four cells
                // and a count of 3.
                moreItemsView.text = moreItemsText(R.string.last_order_more_items, itemCount - maxVisibleItems)

            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
