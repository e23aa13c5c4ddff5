/*
 * Shows expiring balances, each with a formatted expiry date and a dollar amount. The caller
 * passes in the diff callback, and RewardsExpiringDiffUtil is one option that compares items by
 * full equality. Date text comes from the isoDateFormat and monthDayYearFormat in
 * DateTimeFormatter.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemRewardsExpiringBinding
import com.welvozo.squishedpea.utils.DateTimeFormatter
import timber.log.Timber

class RewardsExpiringAdapter(
    itemCallback: DiffUtil.ItemCallback<GetRewardsInfoQuery.BalanceDetail>
) : ListAdapter<GetRewardsInfoQuery.BalanceDetail, RewardsExpiringViewHolder>(
    itemCallback
) {
    override fun onBindViewHolder(holder: RewardsExpiringViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The unavailable text is used only when expirationDate is null. A date that fails to
        // parse gives an empty string rather than null, so the date part of the label shows blank.
        val displayDate = item.expirationDate?.formatRewardsExpiringDate()
            ?: binding.expiryText.context.getString(R.string.rewards_expiring_date_unavailable)
        binding.expiryText.text = binding.expiryText.context.getString(R.string.rewards_expiring_on_text, displayDate)
        // The balance is divided by 100 and prefixed with a dollar sign, and a null balance leaves
        // the text empty. If the balance is an integer type, the division drops the remainder, so
        // 1250 shows as $12.
        binding.amountText.text = item.balance?.let { "$" + it.div(100) } ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsExpiringViewHolder {
        return RewardsExpiringViewHolder(
            ItemRewardsExpiringBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rewards_expiring, parent, false)
        ))
    }

    // Returns an empty string when the date can't be parsed or formatted
    private fun String.formatRewardsExpiringDate(): String {
        // Stays empty unless the parse and the format both succeed.
        var formattedDate = ""
        try {
            val date = DateTimeFormatter.isoDateFormat.parse(this)
            if (date != null) {
                DateTimeFormatter.monthDayYearFormat.format(date)?.let { formattedDate = it }
            }
        } catch (e: Exception) {
            Timber.e(e, "formatRewardsExpiringDate() threw " + e.cause + " due to dateString value containing " + this)
        }
        return formattedDate
    }

    /**
     * Both checks use full equality, so a changed balance counts as a different item and is
     * removed and inserted.
     */
    class RewardsExpiringDiffUtil : DiffUtil.ItemCallback<GetRewardsInfoQuery.BalanceDetail>() {
        override fun areItemsTheSame(
            oldItem: GetRewardsInfoQuery.BalanceDetail,
            newItem: GetRewardsInfoQuery.BalanceDetail
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: GetRewardsInfoQuery.BalanceDetail,
            newItem: GetRewardsInfoQuery.BalanceDetail
        ): Boolean {
            return oldItem == newItem
        }
    }
}
