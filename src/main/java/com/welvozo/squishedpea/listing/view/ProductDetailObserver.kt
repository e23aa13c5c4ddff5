/*
 * Handles one kind of observed update on the product detail screen, picked by mode: sponsored
 * products, the result of a shopping list add or remove, or "you might like" products. The untyped
 * value is cast to the type the mode expects, so pairing a mode with the wrong source throws. Both
 * product modes follow the same steps. They submit the raw list to the fragment's adapter, then
 * store a copy in a view model with each item marked from productDetailViewModel.shoppingListIds.
 * The card is shown only while the unavailable product card is hidden.
 */
package com.welvozo.squishedpea.listing.view

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentProductDetailBinding
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductSponsoredViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.view.MainActivity

// mode 0: sponsored products, 1: shopping list updates, otherwise: "you might like" products
class ProductDetailObserver(
    private val fragment: ProductDetailFragment,
    private val binding: FragmentProductDetailBinding,
    private val mode: Int
) : Function1<Any?, Unit> {

  /**
   * Takes binding first and fixes mode to 1, so it always builds a shopping list update observer.
   */
  constructor(
    binding: FragmentProductDetailBinding,
    fragment: ProductDetailFragment
  ) : this(fragment, binding, 1)

  override fun invoke(value: Any?) {
    binding.apply {
      when (mode) {
        0 -> {
          // Throws if the value is null or of any other type.
          val sponsoredData = value as ProductSponsoredViewModel.SponsoredProductData
          // The grey background is set only while the fragment has an activity. Otherwise it is
          // skipped and the rest still runs.
          fragment.activity?.let {
            val color = ContextCompat.getColor(it, R.color.theme_grey_color)
            sponsoredSuggestionsCard.container.setBackgroundColor(color)
          }
          if (sponsoredData != ProductSponsoredViewModel.SponsoredProductData.Empty) {

            // Any state that is neither Empty nor Success ends here with
            // NoWhenBranchMatchedException.
            val stateData =
              (sponsoredData as? ProductSponsoredViewModel.SponsoredProductData.Success)
                ?: throw NoWhenBranchMatchedException()
            val data = stateData.products

            // The adapter gets the unmarked list. Only the copy built below, stored in
            // productSponsoredViewModel, carries the shopping list states.
            fragment.sponsoredAdapter.submitList(data)
            val viewModel = fragment.productSponsoredViewModel
            // Example: with saved ids {A}, products A and B become AddShoppingList and
            // RemoveShoppingList. If the id set is null, the safe call yields null rather than
            // true, so both become RemoveShoppingList.
            val savedIds = fragment.productDetailViewModel.shoppingListIds.value
            val products = data.toMutableList()
            // Mark each product with its current shopping list state
            products.forEachIndexed { index, item ->
              if (savedIds?.contains(item.product.productId) == true) {
                products[index] = item.copy(shoppingListState = ShoppingListState.AddShoppingList)
              } else {
                products[index] = item.copy(shoppingListState = ShoppingListState.RemoveShoppingList)
              }
              // This is reassigned after each item, so the last assignment holds the fully marked
              // list.
              viewModel.sponsoredProducts.value = products
            }
            // The sponsored card is visible exactly when the unavailable product card is not.
            sponsoredSuggestionsCard.root.isVisible = unavailableProductCard.root.isVisible.not()
          } else {
            // An Empty result hides the card whatever the unavailable product card shows.
            sponsoredSuggestionsCard.root.isVisible = false
          }
        }
        1 -> {
          // After this cast, value is smart-cast to AddShoppingListItemState for the when below.
          value as AddShoppingListItemState
          when (value) {
            is AddShoppingListItemState.InProgress -> {

            }
            is AddShoppingListItemState.Success -> {
              // Both the add icon and the favorite button get the same drawable, so the two stay
              // in step. The snackbar call needs the host activity to be MainActivity.
              if (value.isAdded) {
                productDetailInfo.ivAdd.setImageResource(R.drawable.ic_save_filled)
                productDetailInfo.ivFavBtn.setImageResource(R.drawable.ic_save_filled)
                (fragment.activity as MainActivity).showSnackbarWithAction(fragment.getString(R.string.shopping_list_added))
              } else {
                productDetailInfo.ivAdd.setImageResource(R.drawable.ic_save_product)
                productDetailInfo.ivFavBtn.setImageResource(R.drawable.ic_save_product)
                (fragment.activity as MainActivity).showSnackbarWithAction(fragment.getString(R.string.shopping_list_removed))
              }
            }
            is AddShoppingListItemState.Failure -> {
              (fragment.activity as MainActivity).showMessage(value.message)
            }
          }
        }
        else -> {
          // Follows the same steps as mode 0, but with YMLProductData, ymlAdapter and
          // productDetailViewModel.ymlProducts.
          val ymlData = value as ProductDetailViewModel.YMLProductData
          fragment.activity?.let {
            val color = ContextCompat.getColor(it, R.color.theme_grey_color)
            youMightLikeCard.container.setBackgroundColor(color)
          }
          if (ymlData != ProductDetailViewModel.YMLProductData.Empty) {

            val stateData =
              (ymlData as? ProductDetailViewModel.YMLProductData.Success)
                ?: throw NoWhenBranchMatchedException()
            val data = stateData.products

            fragment.ymlAdapter.submitList(data)
            val viewModel = fragment.productDetailViewModel
            val savedIds = fragment.productDetailViewModel.shoppingListIds.value
            val products = data.toMutableList()
            // Mark each product with its current shopping list state
            products.forEachIndexed { index, item ->
              if (savedIds?.contains(item.product.productId) == true) {
                products[index] = item.copy(shoppingListState = ShoppingListState.AddShoppingList)
              } else {
                products[index] = item.copy(shoppingListState = ShoppingListState.RemoveShoppingList)
              }
              viewModel.ymlProducts.value = products
            }
            // Shown only while the unavailable product card is hidden. An Empty result hides it in
            // the branch below.
            youMightLikeCard.root.isVisible = unavailableProductCard.root.isVisible == false
          } else {
            youMightLikeCard.root.isVisible = false
          }
        }
      }
    }
  }
}
