/*
 * Shows donation history as a flat list. Each DonationHistoryDetails row is either a month header
 * or a donation, chosen by its isHeader flag. getItemViewType maps the flag to a view type,
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it, so all three must
 * agree on the type constants. The submitted list must already be grouped and ordered by month,
 * because the adapter draws rows in the order given.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.HeaderViewDonationHistoryBinding
import com.welvozo.squishedpea.databinding.ItemDonationHistoryBinding
import com.welvozo.squishedpea.rewards.data.model.DonationHistoryDetails

/**
 * The donation history list: month headers, each followed by that month's donations.
 */
class DonationHistoryAdapter :
    ListAdapter<DonationHistoryDetails, RecyclerView.ViewHolder>(DonationHistoryDiffUtil()) {

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).isHeader) ITEM_TYPE_HEADER else ITEM_TYPE_DONATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ITEM_TYPE_HEADER) {
            // The header binding is put together by hand from the inflated root. The cast throws
            // if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.header_view_donation_history, parent, false) as ConstraintLayout
            HeaderViewHolder(HeaderViewDonationHistoryBinding(root, root.findViewById<AppCompatTextView>(R.id.titleText)))
        } else {
            DonationViewHolder(ItemDonationHistoryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> holder.binding.titleText.text = item.date
            is DonationViewHolder -> with(holder.binding) {
                tvDate.text = item.date
                tvCharityName.text = item.charityName
                tvAmount.text = item.amount
            }
        }
    }

    class HeaderViewHolder(val binding: HeaderViewDonationHistoryBinding) : RecyclerView.ViewHolder(binding.rootView)

    class DonationViewHolder(val binding: ItemDonationHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    class DonationHistoryDiffUtil : DiffUtil.ItemCallback<DonationHistoryDetails>() {
        /**
         * Items are matched by full equality, so a donation whose fields change counts as a new
         * item. DiffUtil then removes the old row and inserts a new one rather than rebinding it
         * in place.
         */
        override fun areItemsTheSame(oldItem: DonationHistoryDetails, newItem: DonationHistoryDetails): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: DonationHistoryDetails, newItem: DonationHistoryDetails): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * The two constants only need to differ; they are used nowhere but this adapter's type
         * mapping.
         */
        const val ITEM_TYPE_HEADER = 0
        const val ITEM_TYPE_DONATION = 1
    }
}
