/*
 * Routes one seven-argument click callback to one of eleven branches chosen by caseIndex. Each
 * branch casts target to a specific screen or view model and casts p1 to p7 to that branch's
 * argument types. Ten branches pack the arguments into a CouponBmsmClickParams, build a handler
 * with CouponHelper.createCouponClickHandler and store it in the target's couponClickHandler
 * value. Branch 3 instead builds a CartItemUpdateData and calls addToCart. Five coupon branches
 * store doNothing right after the handler, the checkout branch also logs an analytics event, and
 * no state is kept between calls beyond caseIndex and target.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import com.welvozo.squishedpea.listing.view.ProductOutOfStockFragment
import com.welvozo.squishedpea.listing.view.ProductResultsFragment
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.CouponBmsmClickParams
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.view.AllCouponsFragment
import com.welvozo.squishedpea.save.view.CouponDetailsFragment
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel
import com.welvozo.squishedpea.shop.view.ShopSalesProductFragment
import com.welvozo.squishedpea.shop.view.ShoppingListFragment
import com.welvozo.squishedpea.utils.CouponHelper

// Shared seven-argument click callback; caseIndex selects the screen (target) that created it.
class CouponBmsmClickLambda(
    val caseIndex: Int,
    val target: Any,
) : Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit> {

    /**
     * Arguments arrive untyped, so the caller must pass them in the exact order and types the
     * selected branch casts them to. Any mismatch, or a null where a non-null type is cast, throws
     * at run time before anything is stored, added or tracked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?) {
        // Fetched once for every call but used only by branches 2, 5, 6, 9 and else, which
        // overwrite the handler they just stored with this no-op.
        val doNothing = CouponHelper.CouponClickHandler.DoNothing
        // Only 0 to 9 are matched explicitly. Any other index, negative or larger, falls to the
        // else branch and then needs target to be a ShoppingListFragment or the cast there throws.
        when (caseIndex) {

            // Cart branch: the BMSM flag is read from cartViewModel, but the handler is stored on
            // pastPurchasesViewModel, so observers of that view model are the ones that react.
            // isSearchQueryEmpty here is true when the user value is missing or its customerId is
            // null or empty. isBmsmEnabled is read at click time, so it reflects couponState at
            // that moment, not when this object was created.
            0 -> {
                val self = target as CartFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                // p2 is the coupon's position and passes unchanged into couponPosition.
                val adapterPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                // p6 and p7 are the only nullable arguments. A null tier gives a null refBmsmTier,
                // because only its bmsmTiers is forwarded.
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = adapterPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.cartViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.cartViewModel.userLiveData.value?.customerId.isNullOrEmpty(),
                    )
                )

                // Nothing resets this value afterwards, so the handler stays the stored value
                // until another click or other code replaces it.
                self.pastPurchasesViewModel.couponClickHandler.value = couponClickHandler
            }

            // Checkout branch: same handler build from checkoutViewModel. isSearchQueryEmpty is
            // true when searchQuery holds null or empty text, and false for text such as milk.
            1 -> {
                val self = target as CheckoutConfirmationFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                val adapterPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = adapterPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.checkoutViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.checkoutViewModel.searchQuery.value.isNullOrEmpty(),
                    )
                )

                // The handler is stored before tracking, so it is already in place if the
                // analytics call below fails.
                self.checkoutViewModel.couponClickHandler.value = couponClickHandler
                // The event value is always the clip-coupon label, whatever isClipCoupon was.
                // Fragment.getString needs the fragment to be attached to a context.
                val eventValue = self.getString(R.string.label_clip_coupon)
                // The screen name is the fixed text Order Confirmation. The coupon and its
                // position identify which carousel item was selected.
                CouponAnalyticsHelper.trackCouponCarouselSelectOptional(
                    coupon,
                    adapterPosition,
                    "Order Confirmation",
                    eventValue
                )
            }

            // Home branch: as in the cart branch, isSearchQueryEmpty comes from the user's
            // customerId rather than from a search query.
            2 -> {
                val self = target as HomeFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                val couponPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = couponPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.homeViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.homeViewModel.userLiveData.value?.customerId.isNullOrEmpty(),
                    )
                )

                // Storing the handler first lets whatever is notified of this assignment act on
                // the click.
                self.homeViewModel.couponClickHandler.value = couponClickHandler
                // Setting doNothing straight after leaves the no-op as the stored value. A later
                // read of couponClickHandler therefore finds nothing to replay, and the real
                // handler is reachable only through the first assignment.
                self.homeViewModel.couponClickHandler.value = doNothing
            }

            // Barcode scanner branch uses a different argument shape: p1 is the product row, p2
            // the product id, p3 couponId, p4 bmsmId, p5 the previous quantity, p6
            // refAdBreakCellId and p7 the new quantity. None of them may be null.
            3 -> {
                val self = target as ProductBarcodeScannerDialogFragment
                val productItem = p1 as ProductListViewModel.DataItem.ProductItem
                // prodId must be numeric text because it is parsed with toLong below. For example
                // "1024" becomes 1024L, while "abc" throws NumberFormatException before addToCart
                // runs.
                val prodId = p2 as String
                val couponId = p3 as String
                val bmsmId = p4 as String
                // The previous quantity is p5 and the new quantity is p7, with refAdBreakCellId in
                // between, so callers must not swap them.
                val previousQuantity = p5 as Int
                val refAdBreakCellId = p6 as Int
                val quantity = p7 as Int
                // Category, name, brand, both prices, size and maxQuantity are copied from
                // productData, not taken from the string arguments.
                val product = productItem.productData

                // CartItemUpdateData is filled positionally, so each value's slot decides what it
                // means. For example prodId "1024", previousQuantity 1 and quantity 3 enter as
                // 1024L, 1 and 3 in the first three slots. The null and false slots are constant
                // for this source, which is tagged ProductBarCodeScannerFragmentAdapter.
                self.productViewModel.addToCart(
                    CartItemUpdateData(
                        prodId.toLong(),
                        previousQuantity,
                        quantity,
                        couponId,
                        bmsmId,
                        refAdBreakCellId,
                        null,
                        null,
                        product.details.category,
                        product.name,
                        product.brand,
                        product.price,
                        product.regularPrice,
                        product.size,
                        product.maxQuantity,
                        false,
                        false,
                        false,
                        AddToCartSourceType.ProductBarCodeScannerFragmentAdapter,
                        null,
                    )
                )
            }

            // Out-of-stock branch: reads state from productOutOfStockViewModel and stores the
            // handler there, with no reset afterwards.
            4 -> {
                val self = target as ProductOutOfStockFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                val couponPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = couponPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.productOutOfStockViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.productOutOfStockViewModel.searchQuery.value.isNullOrEmpty(),
                    )
                )

                // Unlike the home and results branches, this branch leaves the handler as the
                // stored value.
                self.productOutOfStockViewModel.couponClickHandler.value = couponClickHandler
            }

            // Product results branch: same build as home, except that isSearchQueryEmpty reflects
            // searchQuery, which is true for null or empty text.
            5 -> {
                val self = target as ProductResultsFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                val adapterPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = adapterPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.productResultsViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.productResultsViewModel.searchQuery.value.isNullOrEmpty(),
                    )
                )

                // Observers of productResultsViewModel receive the handler through this
                // assignment.
                self.productResultsViewModel.couponClickHandler.value = couponClickHandler
                // Put back to doNothing, the same store-then-reset pattern as the home branch.
                self.productResultsViewModel.couponClickHandler.value = doNothing
            }

            // All-coupons branch: this fragment's productResultsViewModel supplies the BMSM flag
            // and the search query, receives the handler and is then reset.
            6 -> {
                val self = target as AllCouponsFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                val couponPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = couponPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.productResultsViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.productResultsViewModel.searchQuery.value.isNullOrEmpty(),
                    )
                )

                // The stored handler lands on the same view model field that the results and shop
                // sales branches use.
                self.productResultsViewModel.couponClickHandler.value = couponClickHandler
                // Reset right away, so the no-op remains the stored value.
                self.productResultsViewModel.couponClickHandler.value = doNothing
            }

            // Coupon details branch: state and handler both live on couponDetailsViewModel, and no
            // reset follows.
            7 -> {
                val self = target as CouponDetailsFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                val couponPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = couponPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.couponDetailsViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.couponDetailsViewModel.searchQuery.value.isNullOrEmpty(),
                    )
                )

                // Stays as the stored value until replaced.
                self.couponDetailsViewModel.couponClickHandler.value = couponClickHandler
            }

            // Here target is the view model itself, so couponState, searchQuery and
            // couponClickHandler are read and written on it directly, with no fragment in between.
            8 -> {
                val self = target as WeeklyAdDetailViewModel
                val coupon = p1 as CouponCarouselItem.CouponItem
                val couponPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = couponPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.searchQuery.value.isNullOrEmpty(),
                    )
                )

                // No doNothing reset follows, like the cart, checkout, out-of-stock and details
                // branches.
                self.couponClickHandler.value = couponClickHandler
            }

            // Shop sales branch mirrors the all-coupons branch through its own
            // productResultsViewModel, including the reset.
            9 -> {
                val self = target as ShopSalesProductFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                val couponPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = couponPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.productResultsViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.productResultsViewModel.searchQuery.value.isNullOrEmpty(),
                    )
                )

                // Observers are notified with the real handler here.
                self.productResultsViewModel.couponClickHandler.value = couponClickHandler
                // Reset straight after, leaving doNothing stored.
                self.productResultsViewModel.couponClickHandler.value = doNothing
            }

            else -> {
                // Shopping list branch handles every caseIndex other than 0 to 9, not only the
                // value that follows 9.
                val self = target as ShoppingListFragment
                val coupon = p1 as CouponCarouselItem.CouponItem
                // Despite the name longClickPosition, p2 is forwarded as couponPosition exactly
                // like the positions in the other branches.
                val longClickPosition = p2 as Int
                val isClipCoupon = p3 as Boolean
                val isGrocerySellerDefault = p4 as Boolean
                val isQualifierCoupon = p5 as Boolean
                val id = p6 as String?
                val refBmsmTier = p7 as Product.BmsmTier?

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        couponItem = coupon,
                        couponPosition = longClickPosition,
                        isClipCoupon = isClipCoupon,
                        isGrocerySellerDefault = isGrocerySellerDefault,
                        isQualifierCoupon = isQualifierCoupon,
                        id = id,
                        refBmsmTier = refBmsmTier?.bmsmTiers,
                        isBmsmEnabled = self.shoppingListViewModel.couponState.isBmsmEnabled,
                        isSearchQueryEmpty = self.shoppingListViewModel.searchQuery.value.isNullOrEmpty(),
                    )
                )

                // Stored on shoppingListViewModel, which also supplied the BMSM flag and the
                // search query above.
                self.shoppingListViewModel.couponClickHandler.value = couponClickHandler
                // The final reset leaves doNothing as the stored value, the same as the other
                // resetting branches.
                self.shoppingListViewModel.couponClickHandler.value = doNothing
            }
        }
    }
}
