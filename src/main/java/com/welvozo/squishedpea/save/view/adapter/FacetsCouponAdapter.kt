/*
 * Lists coupon facets as rows of a checkbox beside a name, and reports each checkbox tap through
 * onFilterChanged with the facet and its new checked state. A row shows checked and bold only
 * while its facet's id, turned to Int, is a key in selectedIds. This adapter never writes that
 * map, so rows change only when the map changes and refreshItems or a new list rebinds them.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.welvozo.squishedpea.GetCouponsFacetsQuery
import com.welvozo.squishedpea.databinding.AdapterFacetsCouponBinding

import java.util.HashMap

class FacetsCouponAdapter : ListAdapter<GetCouponsFacetsQuery.Facet, FacetsCouponAdapter.CarouselHolder>(
  CarouselDiffUtil()
) {
  /**
   * Called with the bound facet and the checkbox state after the tap has toggled it, so true means
   * the facet was just checked.
   */
  var onFilterChanged: ((GetCouponsFacetsQuery.Facet?, Boolean) -> Unit)? = null

  // Ids of the facets currently selected as filters
  val selectedIds = HashMap<Int, Boolean>()

  /**
   * Each position is its own view type, so a holder is only reused for the same position.
   */
  override fun getItemViewType(position: Int) = position

  /** The facets the screen lists. */
  var filterHeaderItems: List<GetCouponsFacetsQuery.Facet>
    get() = currentList
    set(value) = submitList(value)

  /** Rebinds every row, so each shows the check state [selectedIds] now holds. */
  fun refreshItems() = notifyDataSetChanged()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselHolder {
    return CarouselHolder(
      AdapterFacetsCouponBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }

  override fun onBindViewHolder(holder: CarouselHolder, position: Int) {
    val item = getItem(position)
    holder.titleView.text = item.name
    holder.checkBox.setOnClickListener {
      onFilterChanged?.invoke(item, holder.checkBox.isChecked)
    }

    // Resets both states first, so a facet no longer in selectedIds shows unchecked and plain
    // again when its row is rebound.
    holder.titleView.setTypeface(Typeface.DEFAULT)
    holder.checkBox.isChecked = false

    // Only key presence matters here; the Boolean stored for the key is never read.
    if (selectedIds.containsKey(item.id?.toInt())) {
      holder.checkBox.isChecked = true
      holder.titleView.setTypeface(Typeface.DEFAULT_BOLD)
    }
  }

  class CarouselDiffUtil : DiffUtil.ItemCallback<GetCouponsFacetsQuery.Facet>() {
    override fun areItemsTheSame(
      oldItem: GetCouponsFacetsQuery.Facet, newItem: GetCouponsFacetsQuery.Facet
    ): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
      oldItem: GetCouponsFacetsQuery.Facet, newItem: GetCouponsFacetsQuery.Facet
    ): Boolean {
      // Equal hash codes count as unchanged content, so such a facet's row is not rebound on
      // submitList.
      return oldItem.hashCode() == newItem.hashCode()
    }
  }


  class CarouselHolder(binding: AdapterFacetsCouponBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val checkBox: com.google.android.material.checkbox.MaterialCheckBox = binding.cbFilter
    val titleView: AppCompatTextView = binding.txtFacetsName
  }
}
