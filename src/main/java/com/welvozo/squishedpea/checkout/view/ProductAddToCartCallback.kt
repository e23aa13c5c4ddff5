/*
 * One Function6 cart callback shared by many screens, which turns a quantity change into a
 * CartItemUpdateData and passes it to the host fragment's productViewModel.updateCartItem.
 * caseIndex decides which concrete fragment type the stored BaseFragment is cast to, and which
 * AddToCartSourceType tags the update. If caseIndex and fragment do not match, the cast throws
 * ClassCastException. Two branches also send analytics: the checkout confirmation branch reports a
 * sponsored-suggestion removal before updating the cart, and the coupon details branch reports a
 * qualifying-product removal after it. Every branch parses prodId with toLong, so a non-numeric id
 * throws NumberFormatException before anything reaches the view model.
 */
package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper
import com.welvozo.squishedpea.listing.view.BmsmDetailFragment
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import com.welvozo.squishedpea.listing.view.ProductOutOfStockFragment
import com.welvozo.squishedpea.listing.view.ProductResultsFragment
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.rewards.view.BonusOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.SpecialOfferDetailsFragment
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.view.AllCouponsFragment
import com.welvozo.squishedpea.save.view.CouponDetailsFragment
import com.welvozo.squishedpea.shop.view.ShopSalesProductFragment
import com.welvozo.squishedpea.shop.view.ShoppingListFragment
import com.welvozo.squishedpea.utils.toAnalyticsString
import com.welvozo.squishedpea.view.BaseFragment

// caseIndex selects which host fragment this cart update callback belongs to.
class ProductAddToCartCallback(
    val fragment: BaseFragment<*>,
    val caseIndex: Int
) : Function6<String, String, String, Int, Int, Int, Unit> {
    /**
     * position is used twice: as the list index for the analytics lookups and as bmsmPos in the
     * update. couponId is sent as promoId.
     */
    override fun invoke(
        prodId: String,
        couponId: String,
        bmsmId: String,
        quantity: Int,
        position: Int,
        storeId: Int,
    ) {
        // Each numbered case is paired with exactly one fragment type. The else branch covers
        // every other value, including negatives, and sends them to ShoppingListFragment.
        when (caseIndex) {
            0 -> {
                (fragment as CheckoutConfirmationFragment).apply {
                    // The flag is set to false before the update is dispatched, so it already
                    // holds that value when updateCartItem runs.
                    mainViewModel.isFullRefresh = false

                    // getOrNull returns null for a position outside the adapter list, which skips
                    // the analytics call instead of throwing. The nullable cast still throws if
                    // the item exists but is not ProductSponsoredData.
                    val item =
                        sponsoredAdapter.currentList.getOrNull(position) as ProductSponsoredData?
                    item?.let {
                        // Reports the sponsored item with the same position and quantity that were
                        // passed to invoke, plus the member's email and zip code from the checkout
                        // view model.
                        SponsoredAnalyticsHelper.sendSponsoredRemoveFromCart(
                            it.productData,
                            position,
                            "Order Confirmation - Sponsored Suggestions",
                            quantity,
                            checkoutViewModel.memberEmail,
                            checkoutViewModel.memberZipCode
                        )
                    }

                    // For example, prodId "12345", quantity 2 and position 3 become productId
                    // 12345L, quantity 2 and bmsmPos 3, tagged as coming from the sponsored
                    // suggestions adapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.CheckoutConfirmationSponsorSuggestionsAdapter
                        )
                    )
                }
            }
            // From here on, every branch except case 8 differs only in the cast target and the
            // source type.
            1 -> {
                (fragment as BmsmDetailFragment).apply {
                    // The BMSM detail screen's update is tagged BMSMProductAdapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.BMSMProductAdapter
                        )
                    )
                }
            }
            2 -> {
                (fragment as ProductBarcodeScannerDialogFragment).apply {
                    // The barcode scanner dialog's update is tagged
                    // ProductBarCodeScannerFragmentAdapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.ProductBarCodeScannerFragmentAdapter
                        )
                    )
                }
            }
            3 -> {
                (fragment as ProductOutOfStockFragment).apply {
                    // The out-of-stock screen's update is tagged ProductOutOfStockFragmentAdapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.ProductOutOfStockFragmentAdapter
                        )
                    )
                }
            }
            4 -> {
                (fragment as ProductResultsFragment).apply {
                    // The product results screen's update is tagged ProductSearchResultsAdapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.ProductSearchResultsAdapter
                        )
                    )
                }
            }
            5 -> {
                (fragment as BonusOfferDetailsFragment).apply {
                    // The bonus offer details screen's update is tagged
                    // BonusOfferDetailsFragmentAdapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.BonusOfferDetailsFragmentAdapter
                        )
                    )
                }
            }
            6 -> {
                (fragment as SpecialOfferDetailsFragment).apply {
                    // The special offer details screen's update is tagged
                    // SpecialOffersDetailsFragmentAdapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.SpecialOffersDetailsFragmentAdapter
                        )
                    )
                }
            }
            7 -> {
                (fragment as AllCouponsFragment).apply {
                    // The all-coupons screen's update is tagged AllCouponsShopSalesProductAdapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.AllCouponsShopSalesProductAdapter
                        )
                    )
                }
            }
            8 -> {
                (fragment as CouponDetailsFragment).apply {
                    // Here the cart update is dispatched first, and the analytics lookup below
                    // runs afterwards.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.CouponDetailsCouponProductsAdapter
                        )
                    )

                    // The entry is read by position from qualifyingProducts, and the nullable cast
                    // lets a null entry fall through the let without an event.
                    val item = qualifyingProducts[position] as ProductListViewModel.DataItem?

                    item?.let {
                        // Only ProductItem entries are tracked, so other DataItem kinds at that
                        // position send nothing.
                        if (it is ProductListViewModel.DataItem.ProductItem) {
                            // The event's quantity is the constant 1 rather than the quantity
                            // passed to invoke. The store id goes through toAnalyticsString, and
                            // the pickup location state and coupon type come from their view
                            // models.
                            CouponAnalyticsHelper.trackQualifyingProductEvent(
                                "remove_from_cart",
                                it,
                                position,
                                "Coupon Details - Qualifying Products",
                                1,
                                couponDetailsViewModel.memberEmail,
                                couponDetailsViewModel.storeId.toAnalyticsString(),
                                orderStatusViewModel.pickupLocationState(),
                                couponDetailsViewModel.couponType()
                            )
                        }
                    }
                }
            }
            9 -> {
                (fragment as ShopSalesProductFragment).apply {
                    // The shop sales product screen's update is tagged
                    // ShopSalesProductDetailsFragmentAdapter.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.ShopSalesProductDetailsFragmentAdapter
                        )
                    )
                }
            }
            else -> {
                (fragment as ShoppingListFragment).apply {
                    // The shopping list's update is tagged ShoppingListFragmentAdapter, and this
                    // branch also receives any unlisted caseIndex.
                    productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            storeId = storeId,
                            promoId = couponId,
                            bmsmId = bmsmId,
                            bmsmPos = position,
                            sourceScreen = AddToCartSourceType.ShoppingListFragmentAdapter
                        )
                    )
                }
            }
        }
    }
}
