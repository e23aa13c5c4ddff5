package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri

/**
 * caseIndex selects the two-argument callback. p1 and p2 are cast per case, so an argument of the
 * wrong type throws ClassCastException. Any index above 4 adds a product.
 */
internal class CouponDetailsListToggleHandler(private val fragment: CouponDetailsFragment, private val caseIndex: Int) :
   Function2<Any?, Any?, Unit> {

   override fun invoke(p1: Any?, p2: Any?) {
      when (caseIndex) {
         0 -> {
            p1 as String
            CouponDetailsFragment.defaultIndex
            // Cases 0 and 1 open the same product-detail deep link. One takes a raw id string, the
            // other a ProductData's productId (the id the shopping list keeps it by).
            fragment.navigateToUri(DeeplinkConstant.productDetailUriDefaults(30, p1, "", false), null)
         }
         1 -> {
            p1 as ProductData
            CouponDetailsFragment.defaultIndex
            fragment.navigateToUri(DeeplinkConstant.productDetailUriDefaults(30, p1.productId, "", false), null)
         }
         2 -> {
            p1 as String
            p2 as Int
            CouponDetailsFragment.defaultIndex
            // Cases 2 and 3 act on a coupon id string. Cases 4 and above use the product's
            // productId. All of them forward the Int in p2 unchanged.
            fragment.couponDetailsViewModel.addShoppingListItem(p1, p2, shoppingListItemType.COUPON)
         }
         3 -> {
            p1 as String
            p2 as Int
            CouponDetailsFragment.defaultIndex
            fragment.couponDetailsViewModel.updateShoppingListItem(p1, p2, shoppingListItemType.COUPON)
         }
         4 -> {
            p1 as ProductListViewModel.DataItem.ProductItem
            p2 as Int
            CouponDetailsFragment.defaultIndex
            fragment.couponDetailsViewModel.updateShoppingListItem(p1.product.productId, p2, shoppingListItemType.PRODUCT)
         }
         else -> {
            p1 as ProductListViewModel.DataItem.ProductItem
            p2 as Int
            CouponDetailsFragment.defaultIndex
            fragment.couponDetailsViewModel.addShoppingListItem(p1.product.productId, p2, shoppingListItemType.PRODUCT)
         }
      }
   }
}
