package com.welvozo.squishedpea.deli.product.view

import android.view.View
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/*
 * caseId 0 and 1: add or update the item and go back,
 * 2: update the order item, any other value: add to the current order.
 * */
class DeliProductClickListener(
    private val fragment: DeliProductDetailsFragment,
    private val caseId: Int
) : View.OnClickListener {
  /**
   * The caseId values match the button states in DeliProductDetailsUiObserver: 0 AddToCart, 1
   * UpdateItem, 2 UpdateOrderItem, other AddToCurrentOrder.
   */
  override fun onClick(v: View?) {
    when (caseId) {
      0 -> {
        fragment.viewModel.addOrUpdateItem()
        // Navigation happens as soon as the call returns, without waiting for an AddItemState.
        fragment.popBackStackToDefault()
      }
      1 -> {
        fragment.viewModel.addOrUpdateItem()
        fragment.popBackStackToDefault()
      }
      2 -> {
        // Unlike cases 0 and 1, this case does not navigate.
        fragment.viewModel.updateOrderItem()
      }
      else -> {
        fragment.viewModel.addToCurrentOrder()
      }
    }
  }
}
