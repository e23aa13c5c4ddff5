/*
 * Shows period labels as chips in a list with one chip checked at a time, starting with the first.
 * A tap stores the chip's position, hands its label to the callback, then rebinds every row so the
 * checked chip moves.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.SavingsHistoryPeriodFilterItemBinding

class SavingsHistoryPeriodAdapter(
    private val items: List<String>,
    private val onPeriodSelected: (String) -> Unit
) : RecyclerView.Adapter<SavingsHistoryPeriodAdapter.SavingsHistoryPeriodViewHolder>() {

    /**
     * Index of the checked chip, read by every bind; 0 preselects the first label before any tap.
     */
    private var selectedPosition = 0

    inner class SavingsHistoryPeriodViewHolder(val binding: SavingsHistoryPeriodFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: SavingsHistoryPeriodViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            chipItem.text = item
            // The selected chip stays checked and cannot be toggled off
            if (position == selectedPosition) {
                chipItem.isChecked = true
                chipItem.isCheckable = false
            } else {
                // Checkable is turned on before unchecking, and checked is set before checkable is
                // turned off, so each change is made while the chip accepts it.
                chipItem.isCheckable = true
                chipItem.isChecked = false
            }
            chipItem.setOnClickListener {
                selectedPosition = position
                onPeriodSelected(item)
                // Rebinds all rows so the previously checked chip is unchecked.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SavingsHistoryPeriodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // RecyclerView attaches the row itself, so attachToRoot is false.
        val binding = SavingsHistoryPeriodFilterItemBinding.inflate(inflater, parent, false)
        return SavingsHistoryPeriodViewHolder(binding)
    }
}
