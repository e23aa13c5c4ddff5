package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemRewardsExpiringBinding
import javax.inject.Inject

/**
 * The expiring parts of one rewards balance on the expiration screen: the amount and the day it
 * expires. [rewardsType] is the balance's program code; points balances show points, the others
 * dollars.
 */
class ExpiringRewardsAdapter @Inject constructor() :
    ListAdapter<GetRewardsInfoQuery.BalanceDetail, RewardsExpiringViewHolder>(
        RewardsExpiringAdapter.RewardsExpiringDiffUtil()
    ) {

    var rewardsType: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsExpiringViewHolder =
        RewardsExpiringViewHolder(
            ItemRewardsExpiringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: RewardsExpiringViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.binding.expiryText.context
        holder.binding.expiryText.text = context.getString(
            R.string.rewards_expiring_on_text,
            item.expirationDate ?: context.getString(R.string.rewards_expiring_date_unavailable)
        )
        holder.binding.amountText.text = if (rewardsType == "FLEX_BALANCE") {
            (item.balance ?: 0).toString()
        } else {
            "$" + String.format("%.2f", item.dollarsToExpire ?: 0.0)
        }
    }
}
