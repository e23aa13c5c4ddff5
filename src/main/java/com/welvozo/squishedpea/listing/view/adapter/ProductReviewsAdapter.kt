/*
 * Shows product reviews as a list diffed by ProductReviewsDiffCallback. Each row gets the rating
 * as bar progress, plus the nickname, title and text. It also gets a posted date built through a
 * string resource from the month name, day and year of the submission time.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetProductReviewsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ProductReviewItemBinding
import com.welvozo.squishedpea.deli.utils.ServerTimeFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProductReviewsAdapter : ListAdapter<GetProductReviewsQuery.Review, ProductReviewsAdapter.ProductReviewsViewHolder>(ProductReviewsDiffCallback()) {
    override fun onBindViewHolder(holder: ProductReviewsViewHolder, position: Int) {
        // The !! makes a null entry in the submitted list throw here instead of binding.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductReviewsViewHolder {
        val binding = ProductReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductReviewsViewHolder(binding)
    }

    inner class ProductReviewsViewHolder(val binding: ProductReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(review: GetProductReviewsQuery.Review) {
            with(binding) {
                customStrokeRatingBar.ratingBar.progress = review.rating ?: 0
                reviewCustomerName.text = review.userNickName

                var title = review.title
                // Only a null title falls back to the anonymous string; an empty title is kept as
                // is.
                if (title == null) {
                    title = itemView.context.getString(R.string.prism_product_anonymous)
                }
                reviewTitle.text = title
                reviewText.text = review.reviewText

                // Keeps the first ten characters to match the yyyy-MM-dd pattern below. A null
                // submission time gives an empty string, which the parse rejects, so today's date
                // is shown.
                val reviewTimeStamp = review.submissionTime?.substring(0, 10) ?: ""

                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                // An unparsable timestamp falls back to the current date
                val date = try {
                    sdf.parse(reviewTimeStamp) ?: Date()
                } catch (e: Exception) {
                    Date()
                }
                // Calendar.MONTH is zero-based, so monthName receives 0 for January; day and year
                // are passed as plain numbers.
                val calendar = Calendar.getInstance()
                calendar.time = date
                val postDatedAt = itemView.context.getString(
                    R.string.prism_product_review_structure,
                    ServerTimeFormatter.monthName(calendar.get(Calendar.MONTH)),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.YEAR))

                reviewDate.text = postDatedAt
            }
        }
    }
}
