package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.databinding.PointDetailListItemBinding
import com.welvozo.squishedpea.utils.toIsoDateString
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/**
 * A null list is treated as empty.
 */
class PointsDetailsAdapter(private val items: List<GetRewardsInfoQuery.BalanceDetail>?) :
    RecyclerView.Adapter<PointsDetailsAdapter.PointDetailViewHolder>() {

    // Define ViewHolder
    inner class PointDetailViewHolder(val binding: PointDetailListItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointDetailViewHolder {
        val binding = PointDetailListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PointDetailViewHolder(binding)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = items?.size ?: 0

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: PointDetailViewHolder, position: Int) {
        // With a null list nothing is bound.
        val item = items?.get(position) ?: return

        with(holder.binding) {
                // Set the top Text view
                amountText.text = item.balance.toString()

                // Reformats the year-month-day date as a short month name and a two-digit day; a
                // null date gives null.
                val simpleDataFormat = item.expirationDate?.let {
                    val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)
                    SimpleDateFormat("MMM dd", Locale.getDefault()).format(parsedDate)
                }

                // Set the lower Text view
                expiryText.text = "Points expiring on " + simpleDataFormat

                // The info icon appears from local midnight six days before expiry and stays
                // visible after expiry. For example, an expiry on the 10th shows it from the start
                // of the 4th.
                ivInfo.isVisible = LocalDate.parse(item.expirationDate.toIsoDateString())
                    .minusDays(6).let {
                        val temp = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it.toString())
                        Calendar.getInstance().time >= temp
                    }


            // Set the visibility of divider
            divider5.isVisible = position != (items?.size?.minus(1))
            }
        }
}
