/*
 * Loads the next page of reviews once the scroll view reaches its end. On each scroll change it
 * compares the last child's bottom with the bottom of the visible area. When they meet, it shows
 * the progress bar, advances the view model's offset by one page and loads reviews.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.welvozo.squishedpea.databinding.FragmentProductReviewsBinding

class ProductReviewsScrollListener(
    private val scrollView: NestedScrollView,
    private val binding: FragmentProductReviewsBinding,
    private val fragment: ProductReviewsFragment
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val view = scrollView.getChildAt(scrollView.childCount - 1) as View
        val diff: Int = view.bottom - (scrollView.scrollY + scrollView.height)

        // Only an exact gap of 0 triggers loading, so stopping even one pixel short does nothing.
        if (diff == 0) {
            binding.pbProductReviewFragment.visibility = View.VISIBLE
            val productId = fragment.navArgs.productId
            fragment.viewModel.apply {
                // The offset is advanced before loadReviews runs. For example, offset 0 with
                // pageSize 10 becomes 10.
                offset += pageSize
                loadReviews(productId, sortOption, true)
            }
        }
    }
}
