/*
 * Shows delivery locations as single-choice radio rows and reports which one the user picks.
 * selectedPosition is the only selection state: a row click moves it and rebinds the old and new
 * rows so just one radio stays checked. It then notifies onSelectionChanged and onItemClick, in
 * that order.
 */
package com.welvozo.squishedpea.store.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.databinding.ItemDeliveryZipSelectorBinding

class DeliveryStoreSearchAdapter(
    storeList: ArrayList<GetServiceLocationsQuery.Location?>,
) :
    RecyclerView.Adapter<DeliveryStoreSearchAdapter.StoreListViewViewHolder>() {
    val storeList: List<GetServiceLocationsQuery.Location?>
    var onItemClick: ((Int, GetServiceLocationsQuery.Location) -> Unit)? = null
    /** Told that a row's store is chosen (true), before [onItemClick]: the select button follows it. */
    var onSelectionChanged: ((Boolean, GetServiceLocationsQuery.Location1) -> Unit)? = null
    var selectedPosition: Int = RecyclerView.NO_POSITION

    init {
        this.storeList = storeList
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreListViewViewHolder {
        val binding =
            ItemDeliveryZipSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreListViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreListViewViewHolder, position: Int) {

        val serviceLocation = storeList[position]

        // A null entry gets no text and no click listener, so it cannot be selected.
        if (serviceLocation != null) {
            val binding = holder.binding

            serviceLocation.location?.let { location ->
                binding.tvCity.text = location.city
                // For state "WA" and zip "98101" the second line reads "WA, 98101".
                val cityStateZipCode = location.state + ", " + location.zip
                binding.tvDeliveryStateZip.text =cityStateZipCode
            }

            binding.rowRadioDeliveryCity.isChecked = position == selectedPosition

            holder.itemView.setOnClickListener {
                val previousSelectedPosition = selectedPosition
                selectedPosition = position
                // Moving the selection from row 2 to row 5 rebinds both rows, unchecking 2 and
                // checking 5.
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(position)
                // The inner location goes to onSelectionChanged only when present, while
                // onItemClick always gets the outer item and the position captured at bind time.
                serviceLocation.location?.let { onSelectionChanged?.invoke(true, it) }
                onItemClick?.invoke(position, serviceLocation)
            }
        }
    }

    inner class StoreListViewViewHolder(val binding: ItemDeliveryZipSelectorBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
