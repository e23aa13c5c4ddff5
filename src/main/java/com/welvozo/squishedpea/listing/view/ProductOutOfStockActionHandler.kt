package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

// mode 0: product id click, 1 and 2: product item actions, otherwise: product click
class ProductOutOfStockActionHandler(
  private val fragment: ProductOutOfStockFragment,
  private val mode: Int
) : Function2<Any?, Any?, Unit> {
  /**
   * The type of item depends on mode, and a wrong type throws ClassCastException. Position is
   * an Int, passed straight to the view model.
   */
  override fun invoke(item: Any?, position: Any?) {
    when (mode) {
      0 -> {
        val prodId = item as String
        // The click is recorded before navigating away.
        fragment.productOutOfStockViewModel.onProductClicked(position as Int)
        fragment.navigateWithDirections(
          ProductOutOfStockFragmentDirections.actionProductDetail(prodId)
        )
      }
      1 -> {
        val productItem = item as ProductListViewModel.DataItem.ProductItem
        fragment.productOutOfStockViewModel.onAddToCart(productItem.product, position as Int)
      }
      2 -> {
        val productItem = item as ProductListViewModel.DataItem.ProductItem
        // Remove takes position first and the id second, the reverse of the add call's argument
        // order.
        fragment.productOutOfStockViewModel.onRemoveFromCart(position as Int, productItem.product.productId)
      }
      else -> {
        val product = item as ProductData
        fragment.navigateWithDirections(
          ProductOutOfStockFragmentDirections.actionProductDetail(product.productId)
        )
      }
    }
  }

}
