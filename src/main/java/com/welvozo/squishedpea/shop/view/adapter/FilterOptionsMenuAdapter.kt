/*
 * Lists text filter options and shows a check icon on the row at selectedPosition. Row clicks go
 * to ShopViewClickListener with code 11, this adapter and the holder. The option and dismiss
 * callbacks are public properties and are not called within this class.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.account.view.FragmentLambdaDispatcher
import com.welvozo.squishedpea.databinding.ItemFilterOptionBinding
import com.welvozo.squishedpea.rewards.view.RewardsViewLambda
import com.welvozo.squishedpea.shop.view.ShopViewClickListener

class FilterOptionsMenuAdapter(
    val options: List<String>,
    val onOptionSelected: FragmentLambdaDispatcher,
    val onDismiss: RewardsViewLambda,
) : RecyclerView.Adapter<FilterOptionsMenuAdapter.ViewHolder>() {

    /**
     * Starts at NO_POSITION, so no option is checked. Changing this value does not redraw
     * anything, so rows must be rebound before the icon moves.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.binding.apply {
            optionText.text = option
            // Setting GONE in the else branch clears a stale check icon left on a recycled row.
            checkIcon.visibility =
                if (selectedPosition == position) View.VISIBLE else View.GONE

            // A new listener is created on every bind, and it receives the holder itself rather
            // than the position bound here.
            root.setOnClickListener(
                ShopViewClickListener(
                    11,
                    this@FilterOptionsMenuAdapter,
                    holder
                )
            )
        }
    }


    override fun getItemCount(): Int {
        return options.size
    }

    class ViewHolder(val binding: ItemFilterOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
