/*
 * Lists point balances, each with its expiry date. Every row shows the balance as plain text and
 * turns a yyyy-MM-dd expiry value into the full month name followed by the day without a leading
 * zero.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemMyRewardsPointDetailsBinding
import com.welvozo.squishedpea.rewards.data.model.BalanceDetail
import java.text.SimpleDateFormat
import java.util.Locale

class MyRewardsPointDetailsAdapter constructor(
) : ListAdapter<BalanceDetail, MyRewardsPointDetailsAdapter.MyRewardsPointDetailsViewHolder>(BalanceDetailDiffUtil()) {

    override fun onBindViewHolder(holder: MyRewardsPointDetailsViewHolder, position: Int) {
        val item = getItem(position)

        // The parse throws on text that does not match yyyy-MM-dd, and nothing here catches it.
        // Both formats use the device's default locale, so month names follow the device language.
        holder.binding.dateText.text = holder.context.getString(R.string.rewards_point_expiry_date_text, SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault())
            .let { format ->
                SimpleDateFormat("MMMM d", Locale.getDefault()).format(format.parse(item.expirationDate))
            })

        // The balance is shown as it is, with no scaling or currency sign.
        holder.binding.pointsText.text = item.balance.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRewardsPointDetailsViewHolder {
        return MyRewardsPointDetailsViewHolder(
            parent.context,
            ItemMyRewardsPointDetailsBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_my_rewards_point_details, parent, false)
            )
        )
    }

    /**
     * Items match only when they are fully equal, so any difference that equality detects makes
     * DiffUtil treat the row as removed and inserted. Contents are then compared by expiration
     * date alone.
     */
    class BalanceDetailDiffUtil : DiffUtil.ItemCallback<BalanceDetail>() {
        override fun areItemsTheSame(oldItem: BalanceDetail, newItem: BalanceDetail): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BalanceDetail, newItem: BalanceDetail): Boolean {
            return oldItem.expirationDate == newItem.expirationDate
        }
    }

    /**
     * The holder keeps the parent's context for string lookups during binding.
     */
    class MyRewardsPointDetailsViewHolder(val context: Context, val binding: ItemMyRewardsPointDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
