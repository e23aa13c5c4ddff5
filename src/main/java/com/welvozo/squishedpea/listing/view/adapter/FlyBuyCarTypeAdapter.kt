/*
 * Shows a row of car types, each with an icon, a label, and a tick and coloured border when
 * selected. Selection lives in each item's own isSelected flag, so findSelectedCarType returns the
 * first flagged item in currentList. A tap only reports the tapped item through onCarTypeSelected.
 * The flag moves when the caller calls selectCarTypeByName or selectItem, which redraws the
 * changed rows and scrolls the chosen one toward the centre.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemFlybuyCarTypeBinding

class FlyBuyCarTypeAdapter : ListAdapter<FlyBuyCarTypeData, FlyBuyCarTypeAdapter.CarTypeViewHolder>(CarTypeDiffCallback()) {

    /**
     * Set by the host screen; while it is null, taps do nothing.
     */
    var onCarTypeSelected: ((FlyBuyCarTypeData) -> Unit)? = null

    /** The same tap callback, under the name the pickup sheets set it by. */
    var onItemSelected: ((FlyBuyCarTypeData) -> Unit)?
        get() = onCarTypeSelected
        set(value) {
            onCarTypeSelected = value
        }

    /** The chosen car type, as the pickup screens read it. */
    val selectedCarType: FlyBuyCarTypeData?
        get() = findSelectedCarType()

    fun selectedItem(): FlyBuyCarTypeData? = findSelectedCarType()

    /** Chooses the car type named [name], as the pickup screens call it. */
    fun selectItem(name: String, recyclerView: RecyclerView) = selectCarTypeByName(name, recyclerView)

    /**
     * Find the currently selected car type
     */
    fun findSelectedCarType(): FlyBuyCarTypeData? {
        return currentList.firstOrNull { it.isSelected }
    }

    /**
     * Select a car type by its name string.
     */
    fun selectCarTypeByName(name: String, recyclerView: RecyclerView) {
        // Names match without regard to case, and only the first match is used when several items
        // share a name; with no match nothing changes and any earlier selection stays.
        val foundIndex = currentList.indexOfFirst {
            it.carType.equals(name, ignoreCase = true)
        }

        if (foundIndex != -1) {
            val item = currentList[foundIndex]

            // This item's flag is set here, and flags on other items are cleared.
            currentList.forEachIndexed { index, other ->
                if (index != foundIndex && other.isSelected) {
                    other.isSelected = false
                    notifyItemChanged(index)
                }
            }
            item.isSelected = true
            notifyItemChanged(foundIndex)
            // Posted so the scroll runs after this call returns, on a later pass of the view's
            // message queue.
            recyclerView.post ScrollToIndexRunnable@{
                val layoutManager = recyclerView.layoutManager
                    ?: return@ScrollToIndexRunnable
                val view = layoutManager.findViewByPosition(foundIndex)

                if (view != null) {
                    // Moves the row's centre onto the list's centre: with a 1000 px list, a 200 px
                    // row at left 700 scrolls by 700 - (500 - 100) = 300 px, leaving the row at
                    // 400 to 600.
                    recyclerView.smoothScrollBy(
                        view.left - ((recyclerView.width / 2) - (view.width / 2)),
                        0
                    )
                } else {
                    // When the row has no laid-out view, it is only jumped into sight, without
                    // centring.
                    layoutManager.scrollToPosition(foundIndex)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarTypeViewHolder {
        val binding = ItemFlybuyCarTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarTypeViewHolder, position: Int) {
        val carType = getItem(position)
        holder.binding.apply {
            cvCarType.isChecked = false
            Glide.with(imgCarType.context).load(carType.carIconId).into(imgCarType)
            tvCarType.text = carType.carType

            cvCarType.isChecked = carType.isSelected
            ivSelectedTick.visibility = if (carType.isSelected) View.VISIBLE else View.GONE

            if (carType.isSelected) {
                cvCarType.strokeWidth =
                    imgCarType.resources.getDimension(R.dimen.stroke_width_selected).toInt()
                cvCarType.strokeColor =
                    imgCarType.context.getColor(R.color.kroger_blue)
            } else {
                cvCarType.strokeWidth =
                    imgCarType.resources.getDimension(R.dimen.stroke_width_default).toInt()
                cvCarType.strokeColor =
                    imgCarType.context.getColor(R.color.gray_darker)
            }

            // The listener is replaced on every bind so it reports the item now shown in this
            // recycled holder.
            cvCarType.setOnClickListener {
                onCarTypeSelected?.invoke(carType)
            }
        }
    }

    class CarTypeViewHolder(val binding: ItemFlybuyCarTypeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
