/*
 * Shows a fixed list of weekly ad flyers given at construction, labelling the row at position 0 as
 * current and every other row as archived. A row click reports the flyer together with that type.
 */
package com.welvozo.squishedpea.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemWeeklyAdBinding
import com.welvozo.squishedpea.home.ui.AdFlyerClickListener

/**
 * One row per flyer, including null entries. A null entry takes a row but is left unbound, so its
 * title and click listener are cleared.
 */
class WeeklyAdAdapter(
    private val items: List<GetWeeklyAdFlyersQuery.WeeklyAdFlyer?>,
    val onFlyerClick: (GetWeeklyAdFlyersQuery.WeeklyAdFlyer?, AdViewType) -> Unit
) : RecyclerView.Adapter<WeeklyAdAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Sealed with two objects, so when over it needs no else branch.
     */
    sealed class AdViewType {
        object SingleAd : AdViewType()
        object MultipleAd : AdViewType()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Holders are recycled, so the title and listener are cleared first. Without this, a null
        // row would keep a previous row's title and click.
        holder.binding.weeklyAdTitle.text = null
        holder.itemView.setOnClickListener(null)
        item?.let { adFlyer ->
            // The first flyer is the current ad, the rest are archived ones.
            val adViewType: AdViewType = when (position) {
                // Position is the only test, so if the first flyer is null, no row is labelled
                // current; position 3 gives MultipleAd.
                0 -> AdViewType.SingleAd
                else -> AdViewType.MultipleAd
            }
            with(holder) {
                binding.weeklyAdTitle.text = when (adViewType) {
                    is AdViewType.SingleAd -> {
                        holder.itemView.context.getString(R.string.current_weekly_ad)
                    }

                    is AdViewType.MultipleAd -> holder.itemView.context.getString(R.string.archived_weekly_ad)
                }

                // The lambda captures the flyer and type computed for this bind, so a click
                // reports what was bound, not the current list content.
                holder.itemView.setOnClickListener {
                    onFlyerClick.invoke(adFlyer, adViewType)
                }
            }
        }
    }

    class ViewHolder(val binding: ItemWeeklyAdBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the row view itself.
         */
        val binding = ItemWeeklyAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
