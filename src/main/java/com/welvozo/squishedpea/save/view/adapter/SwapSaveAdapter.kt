/*
 * Shows DataItem rows either as loading skeletons or as swap products with a single radio
 * selection, and reports choices through the callback fields. selectedPosition names the one row
 * drawn selected, and every bind of that row calls onSelectedClick. Tapping the radio of another
 * row moves selectedPosition there, calls onItemSelected, onProductIdSelected, onAddToCart and
 * onSelectedClick, and rebinds every row so the previous row unchecks. The callbacks are read at
 * bind and click time, so ones set later still apply to later events.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemLoadingSkeletonBinding
import com.welvozo.squishedpea.databinding.ItemSwapSaveResultBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel.DataItem

import java.util.Locale

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class SwapSaveAdapter :
  ListAdapter<DataItem, RecyclerView.ViewHolder>(SwapSaveDiffUtil()) {

  /**
   * Starts at 0, so the first row is drawn selected until another is picked.
   */
  var selectedPosition: Int = 0
  companion object {
    private const val TYPE_CAROUSEL = 1
    private const val TYPE_LOADING = 2
  }

  /**
   * Out-of-range positions and any DataItem kind other than the two handled give 0, which
   * onCreateViewHolder rejects by throwing.
   */
  override fun getItemViewType(position: Int): Int {
    return if (position in 0 until itemCount) {
      when (getItem(position)) {
        is DataItem.SwapNSaveLoading -> TYPE_LOADING
        is DataItem.ProductItem -> TYPE_CAROUSEL
        else -> 0
      }
    } else {
      0
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_CAROUSEL -> SwapSaveViewHolder(
        ItemSwapSaveResultBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
      )

      TYPE_LOADING -> LoadingViewHolder(
        ItemLoadingSkeletonBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        ).root
      )

      else -> throw ClassCastException("Unknown viewType $viewType")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    when (holder) {
      is LoadingViewHolder -> {
        val dataItem = getItem(position) as DataItem.SwapNSaveLoading

      }

      is SwapSaveViewHolder -> {

        val dataItem = getItem(position) as DataItem.ProductItem
        // Indexes this item's prices list by the row's own position; null when the list is absent
        // or has no entry there.
        val couponItem = dataItem.swapNSaveItems?.prices?.getOrNull(position)
        holder.apply {
          val productItem = dataItem.product
          val context = binding.root.context
          binding.tvProductName.text = productItem.name
          binding.tvProductSize.text = context.getString(
            R.string.size_format, productItem.size, productItem.sizeUnit, productItem.sizeDescription
          ).lowercase(Locale.getDefault())
          binding.tvLabel.text = context.getString(R.string.swap_label, productItem.price)
          // Saving is basePrice minus that entry, e.g. 5.0 and 3.5 give 1.5; if either is missing,
          // the format gets null.
          binding.tvSave.text = context.getString(
            R.string.save_price,
            couponItem?.let { dataItem.swapNSaveItems?.basePrice?.minus(it) }
          )
          Glide.with(context)
            .load(productItem.image.url)
            .placeholder(R.drawable.ic_plp_img_placeholder)
            .error(R.drawable.ic_plp_img_placeholder)
            .into(binding.ivProductItem)
          val isSelected = position == selectedPosition
          binding.rbSelect.isChecked = isSelected
          // Fires on each bind of the selected row, not just on a tap, with empty strings for any
          // coupon id that is absent.
          if (binding.rbSelect.isChecked) {
            onSelectedClick?.invoke(
              OnSelectedClickAddArgs(
                productItem.prodId,
                dataItem.coupon?.id ?: "",
                dataItem.bmsmCoupon?.id ?: "",
                productItem.price,
                productItem.quantity,
                productItem.name
              )
            )
          }
          binding.clContainer.setOnClickListener {
            onItemClick?.invoke(productItem)
          }
          binding.rbSelect.setOnClickListener {
            // Tapping the radio of the row already selected does nothing.
            if (bindingAdapterPosition != selectedPosition) {
              selectedPosition = bindingAdapterPosition
              dataItem.swapNSaveItems?.let { onItemSelected?.invoke(it) }
              onProductIdSelected?.invoke(productItem.prodId)
              onAddToCart?.invoke(productItem)
              // Rebinds all rows so the old selection's radio unchecks and the new one checks.
              notifyDataSetChanged()
              onSelectedClick?.invoke(
                OnSelectedClickAddArgs(
                  productItem.prodId,
                  dataItem.coupon?.id ?: "",
                  dataItem.bmsmCoupon?.id ?: "",
                  productItem.price,
                  productItem.quantity,
                  productItem.name
                )
              )
            }
          }
        }
      }
    }
  }


  var onItemClick: ((ProductData) -> Unit)? = null
  /**
   * Gets the chosen product's id, coupon ids, price, quantity and name.
   */
  var onSelectedClick: ((OnSelectedClickAddArgs) -> Unit)? = null

  /** A row picked: its swap choice, its product's id, and the product to put in the cart. */
  var onItemSelected: ((SwapSaveItems) -> Unit)? = null
  var onProductIdSelected: ((String) -> Unit)? = null
  var onAddToCart: ((ProductData) -> Unit)? = null

  inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

  inner class SwapSaveViewHolder(val binding: ItemSwapSaveResultBinding) :
    RecyclerView.ViewHolder(binding.root)

  @ExperimentalCoroutinesApi
  class SwapSaveDiffUtil : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
      return oldItem.id() == newItem.id()
    }

    /**
     * Also compares only id(), so a row whose id is kept is not rebound by a new list even if its
     * other fields changed.
     */
    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
      return oldItem.id() == newItem.id()
    }
  }

  /**
   * couponId and bmsmId are typed nullable, but both calls in this adapter pass an empty string
   * instead of null.
   */
  data class OnSelectedClickAddArgs(
    val prodId: String,
    val couponId: String?,
    val bmsmId: String?,
    val productPrice: Double?,
    val quantity: Int,
    val itemName: String
  )
}
