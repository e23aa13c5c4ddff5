/*
 * Holds the observer callbacks for the coupon details screen, with the case fixed by caseIndex. A
 * shopping-list refresh copies the adapter's rows to the view model. Product result states switch
 * the loading view and fill the adapter. A fulfillment event rewrites one adapter row. Add-to-list
 * results update the adapter's map and show a snackbar. The fragment's couponProductAdapter and
 * nullable _binding are the shared state. If _binding is null, cases 1 and the last case do
 * nothing.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import com.welvozo.squishedpea.GetShoppingListInfoQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.data.model.FulFillState
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.viewmodel.CouponDetailsViewModel
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.view.MainActivity

internal class CouponDetailsStateObserver(
   private val fragment: CouponDetailsFragment,
   private val viewModel: CouponDetailsViewModel,
   private val caseIndex: Int
) : Function1<Any?, Unit> {

   /**
    * Takes the view model first and fixes caseIndex at 0, the shopping-list-info observer.
    */
   constructor(viewModel: CouponDetailsViewModel, fragment: CouponDetailsFragment) : this(
      fragment, viewModel, 0
   )

   override fun invoke(p1: Any?) {
      when (caseIndex) {
         0 -> {
            // The emitted info is not read. It only triggers copying the rows the adapter shows
            // now.
            p1 as GetShoppingListInfoQuery.ShoppingListInfo?
            CouponDetailsFragment.defaultIndex
            viewModel.copyProductsAddedToList(
               fragment.couponProductAdapter.currentList
            )
         }
         1 -> {
            p1 as CouponDetailsViewModel.ProductResultState
            CouponDetailsFragment.defaultIndex
            // A null binding skips the whole update, so states that arrive after the view is gone
            // are dropped.
            fragment._binding?.let { binding ->
               when (p1) {
                  is CouponDetailsViewModel.ProductResultState.Loading -> {
                     // Loading only shows the searching layout. The adapter and the list's
                     // visibility stay as they were.
                     binding.layoutQualifyingProducts.layoutQualifyingProductsSearchingState.visibility = View.VISIBLE
                  }
                  is CouponDetailsViewModel.ProductResultState.Success -> {
                     fragment.hideQualifyingProductLoading()
                     binding.rvCouponDetailQualifyProducts.visibility = View.VISIBLE
                     // The products are stored on the fragment and submitted before
                     // copyProductsAddedToList gets the same list.
                     fragment.qualifyingProducts = p1.products
                     fragment.couponProductAdapter.submitList(p1.products)
                     viewModel.copyProductsAddedToList(p1.products)
                  }
                  is CouponDetailsViewModel.ProductResultState.NoProducts -> {
                     // Unlike Success, NoProducts and Errors submit their products without making
                     // rvCouponDetailQualifyProducts visible.
                     fragment.hideQualifyingProductLoading()
                     fragment.couponProductAdapter.submitList(p1.products)
                  }
                  is CouponDetailsViewModel.ProductResultState.Errors -> {
                     fragment.hideQualifyingProductLoading()
                     fragment.couponProductAdapter.submitList(p1.products)
                  }
               }
            }
         }
         2 -> {
            p1 as FulFillState
            CouponDetailsFragment.defaultIndex
            with(fragment.couponProductAdapter) {
               // currentList[p1.position] is read only after isValidIndex accepts the position for
               // the current list.
               if (p1.position.isValidIndex(currentList)) {
                  when (val item = currentList[p1.position]) {
                     is ProductListViewModel.DataItem.ProductItem -> {
                        /* check if item have coupon to fulfill */
                        val couponToFulfill = item.couponItem ?: item.couponItemClub

                        val couponId = p1.couponId
                        val fulfillActionType = p1.isFulfilled
                        if (couponToFulfill != null) {
                           // Toggles offerId in couponIds or clubCouponIds, chosen by
                           // isCouponProduct, with isFulfilled as the direction.
                           CouponHelper.toggleStringInList(
                               p1.offerId, if (item.product.isCouponProduct) couponIds else clubCouponIds, fulfillActionType
                           )
                           // getNewProducts builds the updated list first, and
                           // applyProductCouponFulfillment then applies the coupon to that result.
                           submitList(
                               CouponHelper.applyProductCouponFulfillment(
                                   viewModel.getNewProducts(
                                       p1.position,
                                       couponId,
                                       currentList,
                                       fulfillActionType
                                   ),
                                   couponToFulfill,
                                   fulfillActionType,
                                   item.product.productCoupons
                               )
                           )
                        } else {
                           // A row without a coupon gets only getNewProducts, with no coupon list
                           // toggled.
                           submitList(
                               viewModel.getNewProducts(
                                   p1.position, couponId, currentList, fulfillActionType
                               )
                           )
                        }

                        if (!p1.skipItemRefresh) {
                           // Forces the row at p1.position to rebind; this is skipped when
                           // skipItemRefresh is set.
                           notifyItemChanged(p1.position)
                        }
                     }
                     else -> Unit
                  }
               }
            }
         }
         else -> {
            p1 as AddShoppingListItemState
            CouponDetailsFragment.defaultIndex
            // With no binding, no map update and no snackbar happen.
            fragment._binding?.let { _ ->
               when (p1) {
                  is AddShoppingListItemState.InProgress -> {return}
                  is AddShoppingListItemState.Success -> {
                     // PRODUCT and COUPON results both update the adapter's map at p1.position
                     // with isAdded. Any other itemType skips this.
                     if(p1.itemType == shoppingListItemType.PRODUCT) {
                        viewModel.updateProductsMapList(fragment.couponProductAdapter, p1.position, p1.isAdded)
                     }
                     if(p1.itemType == shoppingListItemType.COUPON) {
                        viewModel.updateProductsMapList(fragment.couponProductAdapter, p1.position, p1.isAdded)
                     }
                     // Only additions are tracked, with "success". A removal shows the not-added
                     // snackbar and is not tracked.
                     if (p1.isAdded) {
                        fragment.trackItemClick(p1.position, "success")
                        (fragment.activity as MainActivity).showCustomizeSnackBar(fragment.getString(R.string.product_add_to_list))
                     }
                     else (fragment.activity as MainActivity).showCustomizeSnackBar(fragment.getString(R.string.product_not_added_to_list))
                  }
                  is AddShoppingListItemState.Failure -> {
                     (fragment.activity as MainActivity).showSnackBar(p1.message)
                     // A failure always shows its message but is tracked only if shouldTrack;
                     // message "Timeout" gives data "fail: Timeout".
                     if (p1.shouldTrack) {
                        val dataEvent = "fail: ${p1.message}"
                        fragment.trackItemClick(p1.position, dataEvent)
                     }
                  }
               }
            }
         }
      }
   }

}
