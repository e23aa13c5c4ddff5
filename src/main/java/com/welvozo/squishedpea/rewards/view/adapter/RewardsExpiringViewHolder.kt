/*
 * Holds the binding of one expiring-rewards row for RewardsExpiringAdapter.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ItemRewardsExpiringBinding

data class RewardsExpiringViewHolder(
    val binding: ItemRewardsExpiringBinding
) : RecyclerView.ViewHolder(binding.root)
