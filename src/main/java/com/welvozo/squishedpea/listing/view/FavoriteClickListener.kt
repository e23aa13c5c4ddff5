/*
 * Toggles a product's shopping list membership from the detail card. Each click flips the
 * fragment's shared hasPendingUpdate flag, swaps the chosen icon and asks the fragment's view
 * model to add or remove the product.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.CardProductDetailInfoBinding
import com.welvozo.squishedpea.listing.data.model.ProductData

// mode 0 updates the add icon, any other mode the favorite button icon
class FavoriteClickListener(
  private val product: ProductData,
  val fragment: ProductDetailFragment,
  val binding: CardProductDetailInfoBinding,
  private val mode: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    val icon = if (mode == 0) binding.ivAdd else binding.ivFavBtn
    // When the flag is false, a click sets it true, shows ic_saved and calls addToShoppingList.
    // The next click reverses all three, so the flag alternates with each click.
    when(fragment.hasPendingUpdate) {
      true -> {
        fragment.hasPendingUpdate = false
        icon.setImageResource(R.drawable.ic_save_outline)
        fragment.productDetailViewModel.removeFromShoppingList(product.productId)
      }
      false -> {
        fragment.hasPendingUpdate = true
        icon.setImageResource(R.drawable.ic_saved)
        fragment.productDetailViewModel.addToShoppingList(product.productId)
      }
    }
  }
}
