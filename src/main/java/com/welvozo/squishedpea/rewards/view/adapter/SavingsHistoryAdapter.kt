/*
 * Shows savings history in a ListAdapter with three row kinds, chosen by DataItem subtype: a
 * summary header, one row per history period, and a footer holding a progress bar. Lists arrive
 * through ListAdapter and are compared by SavingsHistoryItemDiffUtil. One history row at a time
 * can be opened to show its savings breakdown. selectedPosition tracks that row, and a tap toggles
 * it and rebinds the old and new rows. The same callback fires when a history row is toggled and
 * when the summary is tapped.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ProgressBarSavingsBinding
import com.welvozo.squishedpea.databinding.SavingsActivityListItemBinding
import com.welvozo.squishedpea.databinding.SavingsSummaryItemBinding
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel.DataItem
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.nonNull
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.Locale

@ExperimentalCoroutinesApi
class SavingsHistoryAdapter : ListAdapter<DataItem, RecyclerView.ViewHolder>(SavingsHistoryItemDiffUtil()) {

    /**
     * Adapter index of the opened history row, or NO_POSITION when none is open. It is stored as
     * an index, not as an item, so it is not moved when a new list shifts rows.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    var callback: (() -> Unit)? = null

    /** Called when the summary's info icon is tapped. */
    var onInfoClick: (() -> Unit)? = null

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A position outside the list maps to ITEM_TYPE_UNKNOWN, which onCreateViewHolder rejects. The
     * inner when has no else branch, so a new DataItem subtype needs its own branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            !in (0 until itemCount) -> ITEM_TYPE_UNKNOWN
            else -> when (getItem(position)) {
                is DataItem.SavingsSummaryHeader -> ITEM_TYPE_SUMMARY_HEADER
                is DataItem.SavingsHistoryItem -> ITEM_TYPE_DATA
                is DataItem.Footer -> ITEM_TYPE_FOOTER
            }
        }
    }

    /**
     * Each view type made by getItemViewType gets a holder with the matching binding;
     * onBindViewHolder then chooses its branch by holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_SUMMARY_HEADER -> {
                val binding = SavingsSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SavingsSummaryViewHolder(binding)
            }
            ITEM_TYPE_DATA -> {
                val view = SavingsActivityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SavingsHistoryItemViewHolder(view)
            }
            ITEM_TYPE_FOOTER -> {
                val binding =
                    ProgressBarSavingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProgressViewHolder(binding)
            }
            else -> {
                // Reached for ITEM_TYPE_UNKNOWN or any other number that no branch handles.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SavingsHistoryItemViewHolder -> {
                // This cast holds because getItemViewType gives this holder type only to
                // SavingsHistoryItem entries.
                val item = getItem(position) as DataItem.SavingsHistoryItem
                holder.binding.apply {
                    tvDate.text =
                        DateTimeFormatter.getDateForSavingsHistoryFormat(item.savingsHistoryDetails.startDate.nonNull())

                    val total = item.savingsHistoryDetails.savings
                    val currencyTotal = RewardsUtils.formatCurrency(total)

                    // The label is the crowdapp_total string, then a space, then the amount from
                    // RewardsUtils.formatCurrency.
                    tvTotalText.text = "${tvTotalText.context.getString(R.string.crowdapp_total)} $currencyTotal"

                    RewardsUtils.bindCurrency(savingsDetail.tvMvpSavings, item.savingsHistoryDetails.ssSavings)
                    RewardsUtils.bindCurrency(savingsDetail.tvCouponSavings, item.savingsHistoryDetails.couponSavings)
                    RewardsUtils.bindCurrency(savingsDetail.tvRewardsSavings, item.savingsHistoryDetails.rewardSavings)

                    RewardsUtils.bindCurrency(tvTotalSavings, total)

                    // current_week and future_week are lowercased with Locale.ROOT, so device
                    // locale case rules cannot change the match. mvp_tag is compared exactly as
                    // written. A status that matches none of these clears the icon.
                    when (item.savingsHistoryDetails.status) {
                        ivStatus.context.getString(R.string.current_week).lowercase(Locale.ROOT) -> {
                            ivStatus.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ivStatus.context,
                                    R.drawable.ic_current_month_icon
                                )
                            )
                        }

                        ivStatus.context.getString(R.string.future_week).lowercase(Locale.ROOT) -> {
                            ivStatus.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ivStatus.context,
                                    R.drawable.startbuilding_stack
                                )
                            )
                        }

                        ivStatus.context.getString(R.string.mvp_tag) -> {
                            ivStatus.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ivStatus.context,
                                    R.drawable.ic_mvp_gold_quality_star
                                )
                            )
                        }

                        else -> {
                            ivStatus.setImageDrawable(null)
                        }
                    }

                    // Compares with the position given to this bind, so a row shows as open only
                    // after a rebind at the selected index.
                    val isSelected = position == selectedPosition

                    if (isSelected) {
                        containerItemDetail.isVisible = true
                        ivExpand.setImageDrawable(
                            ContextCompat.getDrawable(
                                ivExpand.context,
                                R.drawable.ic_minus_blue_circle
                            )
                        )
                        savingsDetail.savingsDetailDivider.isVisible = true
                    } else {
                        containerItemDetail.isVisible = false
                        ivExpand.setImageDrawable(
                            ContextCompat.getDrawable(
                                ivExpand.context,
                                R.drawable.ic_add_circle_outline_black_24dp
                            )
                        )
                        savingsDetail.savingsDetailDivider.isVisible = false
                    }

                    // The listener keeps the bind-time position. Example: row 4 open, tap row 2
                    // gives previous 4 and selected 2, then both rows rebind; tapping row 2 again
                    // sets NO_POSITION. The callback runs before the notifications.
                    containerItem.setOnClickListener {
                        val prevSelectedPosition = selectedPosition
                        selectedPosition = when {
                            selectedPosition == position -> {
                                RecyclerView.NO_POSITION
                            }

                            else -> {
                                position
                            }
                        }

                        callback?.invoke()

                        notifyItemChanged(prevSelectedPosition)
                        notifyItemChanged(selectedPosition)
                    }
                }
            }

            is ProgressViewHolder -> {
                // Footers show the spinner only while showLoading is true, so one footer row can
                // both show and hide loading.
                val item = getItem(position) as DataItem.Footer
                holder.binding.apply {
                    progressBar.isVisible = item.showLoading
                }
            }

            is SavingsSummaryViewHolder -> {
                val item = getItem(position) as DataItem.SavingsSummaryHeader
                holder.binding.apply {
                    // summary may be null; each bindCurrency call then gets null instead of an
                    // amount.
                    RewardsUtils.bindCurrency(tvSavedAmount, item.summary?.total)
                    savingsDetail.apply {
                        RewardsUtils.bindCurrency(tvMvpSavings, item.summary?.mvpSavings)
                        // The summary takes its coupon and rewards amounts from couponsAvailable
                        // and rewardsAvailable. History rows use couponSavings and rewardSavings
                        // instead.
                        RewardsUtils.bindCurrency(tvCouponSavings, item.summary?.couponsAvailable)
                        RewardsUtils.bindCurrency(tvRewardsSavings, item.summary?.rewardsAvailable)
                    }
                    // A tap on the summary calls the same callback as a history-row toggle but
                    // does not change selectedPosition.
                    container.setOnClickListener {
                        callback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * For two history items, identity needs equal account number, both dates, status and every
     * savings field. A change in any of them makes DiffUtil treat the entry as removed and added,
     * not updated. Any other pair counts as the same item only when the two are equal.
     */
    class SavingsHistoryItemDiffUtil : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return if (oldItem is DataItem.SavingsHistoryItem && newItem is DataItem.SavingsHistoryItem) {
                oldItem.accountNumber == newItem.accountNumber
                    && oldItem.savingsHistoryDetails.startDate == newItem.savingsHistoryDetails.startDate
                    && oldItem.savingsHistoryDetails.couponSavings == newItem.savingsHistoryDetails.couponSavings
                    && oldItem.savingsHistoryDetails.savings == newItem.savingsHistoryDetails.savings
                    && oldItem.savingsHistoryDetails.rewardSavings == newItem.savingsHistoryDetails.rewardSavings
                    && oldItem.savingsHistoryDetails.status == newItem.savingsHistoryDetails.status
                    && oldItem.savingsHistoryDetails.endDate == newItem.savingsHistoryDetails.endDate
                    && oldItem.savingsHistoryDetails.ssSavings == newItem.savingsHistoryDetails.ssSavings
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            // DiffUtil calls this only for pairs that areItemsTheSame has already matched; it
            // compares only key.
            return oldItem.key == newItem.key
        }
    }

    companion object {
        /**
         * No holder is ever created for this type; it only marks positions outside the list.
         */
        const val ITEM_TYPE_UNKNOWN = 0
        const val ITEM_TYPE_SUMMARY_HEADER = 1
        const val ITEM_TYPE_DATA = 2
        const val ITEM_TYPE_FOOTER = 3
    }

    inner class SavingsSummaryViewHolder(val binding: SavingsSummaryItemBinding) : RecyclerView.ViewHolder(binding.root)
    class SavingsHistoryItemViewHolder(val binding: SavingsActivityListItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ProgressViewHolder(val binding: ProgressBarSavingsBinding) : RecyclerView.ViewHolder(binding.root)
}
