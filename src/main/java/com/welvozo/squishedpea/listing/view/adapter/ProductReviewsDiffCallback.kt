/*
 * Diff rules for review lists: two reviews are the same item when their review text matches, and
 * unchanged only when the whole review objects are equal.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.GetProductReviewsQuery

internal class ProductReviewsDiffCallback : DiffUtil.ItemCallback<GetProductReviewsQuery.Review>() {

    override fun areItemsTheSame(
        oldItem: GetProductReviewsQuery.Review,
        newItem: GetProductReviewsQuery.Review,
    ): Boolean {
        return oldItem.reviewText == newItem.reviewText
    }

    override fun areContentsTheSame(
        oldItem: GetProductReviewsQuery.Review,
        newItem: GetProductReviewsQuery.Review,
    ): Boolean {
        return oldItem == newItem
    }
}
