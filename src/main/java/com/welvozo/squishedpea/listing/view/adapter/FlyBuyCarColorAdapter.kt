package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ItemFlybuyCarColorBinding

/**
 * The car colours to choose for curbside pickup. As with the car types, the choice lives on each
 * item's isSelected flag; taps are reported through onItemSelected.
 */
class FlyBuyCarColorAdapter : ListAdapter<FlyBuyCarColorData, FlyBuyCarColorAdapter.CarColorViewHolder>(CarColorDiffCallback()) {

    var onItemSelected: ((FlyBuyCarColorData) -> Unit)? = null

    /** The same tap callback, under the name the checkout's pickup screen sets it by. */
    var onCarColorSelected: ((FlyBuyCarColorData) -> Unit)?
        get() = onItemSelected
        set(value) {
            onItemSelected = value
        }

    /** The colour chosen, or null; the first one flagged when several are. */
    val selectedCarColor: FlyBuyCarColorData?
        get() = currentList.firstOrNull { it.isSelected }

    fun selectedItem(): FlyBuyCarColorData? = selectedCarColor

    fun selectedData(): FlyBuyCarColorData? = selectedCarColor

    fun findSelectedCarColor(): FlyBuyCarColorData? = selectedCarColor

    /** Chooses the colour named [name], as the pickup screens call it. */
    fun selectItem(name: String, recyclerView: RecyclerView) = updateSelected(name, recyclerView)

    /** Chooses the colour named [name] (ignoring case) and scrolls it into view. */
    fun updateSelected(name: String, recyclerView: RecyclerView) {
        val foundIndex = currentList.indexOfFirst { it.colorName.equals(name, ignoreCase = true) }
        if (foundIndex != -1) {
            currentList.forEachIndexed { index, item ->
                if (index != foundIndex && item.isSelected) {
                    item.isSelected = false
                    notifyItemChanged(index)
                }
            }
            currentList[foundIndex].isSelected = true
            notifyItemChanged(foundIndex)
            recyclerView.post { recyclerView.layoutManager?.scrollToPosition(foundIndex) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarColorViewHolder =
        CarColorViewHolder(ItemFlybuyCarColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CarColorViewHolder, position: Int) {
        val carColor = getItem(position)
        holder.binding.apply {
            imgCarColor.setImageResource(carColor.colorIconId)
            tvCarColor.text = carColor.colorName
            cvCarColor.isChecked = carColor.isSelected
            ivSelectedTick.visibility = if (carColor.isSelected) View.VISIBLE else View.GONE
            cvCarColor.setOnClickListener { onItemSelected?.invoke(carColor) }
        }
    }

    class CarColorViewHolder(val binding: ItemFlybuyCarColorBinding) : RecyclerView.ViewHolder(binding.root)
}
