/*
 * Dispatches list-adapter callbacks for the save screen and the all coupons screen. Each instance
 * is bound to one action code, and each invoke(item, position) casts the untyped item and position
 * to the types that code expects, then forwards them to a view model held by the fragment, often
 * followed by navigation. Codes 0, 6, 8 and 9 work on allCouponsViewModel with coupon data items.
 * Codes 4, 5 and 7 work on saveViewModel with carousel items, and 1 to 3 work on
 * productResultsViewModel. Any other code treats the item as a weekly ad product. A payload of the
 * wrong type throws a ClassCastException, so each instance must be wired to the adapter event
 * whose payload matches its code.
 */
package com.welvozo.squishedpea.save.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.data.model.toProductItem
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.safeString
import kotlin.jvm.functions.Function2

class AllCouponsActionHandler2(
    val fragment: AllCouponsFragment, val action: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Every branch casts position to Int, so a null or non-Int position throws before any view
     * model is touched.
     */
    override fun invoke(item: Any?, position: Any?) {
        when (action) {
            // Coupon tap on the all coupons list. Details open only when the coupon has an id, but
            // the click is tracked either way, with an empty string as the last tracking argument.
            0 -> {
                //Analytics Helper
                val couponItem = item as CouponDataItem.CouponItem
                val index = position as Int
                couponItem.let {
                    // selectCoupon stores the id, index and clip state in the view model before
                    // the navigation to coupon details is issued.
                    it.id?.let { couponId ->
                        fragment.allCouponsViewModel.selectCoupon(couponId, index, it.clipState)
                        fragment.navigateWithDirections(
                            AllCouponsFragmentDirections.ActionAllCouponsFragmentToCouponDetailsFragment(couponId)
                        )
                    }
                    // The link name is read from a string resource on every click, so it follows
                    // the current locale.
                    val linkName = fragment.getString(R.string.qa_save_barcode)
                    fragment.trackCouponClick(it, index, linkName, "")
                }
            }
            1 -> {
                // Add-to-list for a product row: the wrapped product and its row index go to the
                // product results view model.
                val dataItem = item as ProductListViewModel.DataItem.ProductItem
                val index = position as Int
                fragment.productResultsViewModel.addProductToList(dataItem.item, index)
            }
            2 -> {
                val item = item as ProductListViewModel.DataItem.ProductItem
                val index = position as Int
                // Only the row index and product id are passed here, not the whole product item.
                fragment.productResultsViewModel.onQualifyingProductClick(index, item.item.productId)
            }
            3 -> {
                // For this code the item is the product id string itself, not a data item. The
                // selection is recorded by position, then the product detail deep link is built
                // with 30, the id, an empty string and false.
                val id = item as String
                val position = position as Int
                fragment.productResultsViewModel.onProductSelect(position)
                fragment.navigateToUri(DeeplinkConstant.productDetailUriDefaults(30, id, "", false), null)
            }
            // Clip button on a save-screen carousel coupon. The guards run in this order: a user
            // who is not a full user goes to the argument-free action, and a full user whose zip
            // code is null or empty goes to loyalty card creation. Only a full user with a zip
            // code reaches the clip-state switch.
            4 -> {
                val couponItem = item as CouponCarouselItem.CouponItem
                val index = position as Int
                if (fragment.saveViewModel.user.isFullUser) {
                    if (fragment.saveViewModel.zipCode.value?.isNotEmpty() == true) {
                        when (couponItem.clipState) {
                            // The carousel item fills the last clipCoupon argument and null fills
                            // the fourth, the reverse of code 9. The clip event is logged even
                            // when the id is null and no clip request is made.
                            CouponClipState.UnClipped -> {
                                couponItem.id?.let { couponId ->
                                    fragment.saveViewModel.clipCoupon(
                                        CouponType.SAVECOUPON,
                                        couponId,
                                        index,
                                        null,
                                        couponItem
                                    )
                                }
                                fragment.logEpsilonEvent("couponclip")
                            }
                            // Both clipped states select the coupon and open its details the same
                            // way. Any other state falls through to the empty else and does
                            // nothing.
                            CouponClipState.ClippedWithoutProducts -> {
                                couponItem.id?.let { couponId ->
                                    fragment.saveViewModel.selectCoupon(couponId, index, couponItem.clipState)
                                    fragment.navigateWithDirections(
                                        SaveFragmentDirections.actionToCouponDetails(
                                            couponId
                                        )
                                    )
                                }
                            }
                            CouponClipState.ClippedWithProducts -> {
                                couponItem.id?.let { couponId ->
                                    fragment.saveViewModel.selectCoupon(couponId, index, couponItem.clipState)
                                    fragment.navigateWithDirections(
                                        SaveFragmentDirections.actionToCouponDetails(
                                            couponId
                                        )
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    } else {
                        val email = fragment.saveViewModel.email.value.safeString()
                        fragment.navigateWithDirections(
                            SaveFragmentDirections.ActionSaveFragmentToCreateLoyaltyCardFragment(
                                email
                            )
                        )
                    }
                } else {
                    // A user who is not a full user is sent on with no arguments, and nothing is
                    // clipped.
                    fragment.navigateWithDirections(SaveFragmentDirections.actionWithoutArgs())
                }
            }
            5 -> {
                // Codes 5 and 7 remove and add a carousel coupon through saveViewModel, and codes
                // 6 and 8 do the same for data items through allCouponsViewModel. Each is skipped
                // when the id is null.
                val item = item as CouponCarouselItem.CouponItem
                val index = position as Int
                item.id?.let { id ->
                    fragment.saveViewModel.removeFromList(index, id)
                }

            }
            6 -> {
                val couponItem = item as CouponDataItem.CouponItem
                val index = position as Int
                couponItem.id?.let { id ->
                    fragment.allCouponsViewModel.removeFromList(index, id)
                }
            }
            7 -> {
                val couponItem = item as CouponCarouselItem.CouponItem
                val index = position as Int
                couponItem.id?.let { id ->
                    fragment.saveViewModel.addToList(index, id)
                }
            }
            8 -> {
                val item = item as CouponDataItem.CouponItem
                val index = position as Int
                item.id?.let { id ->
                    fragment.allCouponsViewModel.addToList(index, id)
                }
            }
            // Same guard order as code 4, but on allCouponsViewModel. A user who is not a full
            // user goes to the login graph, and a missing zip code leads to loyalty card creation
            // with the email.
            9 -> {
                val couponItem = item as CouponDataItem.CouponItem
                val index = position as Int
                if (fragment.allCouponsViewModel.user.isFullUser) {
                    if (fragment.allCouponsViewModel.zipCode.value?.isNotEmpty() == true) {
                        when (couponItem.clipState) {
                            // Uses CouponType.ALLCOUPON and passes the data item as the fourth
                            // argument with null as the fifth.
                            CouponClipState.UnClipped -> {
                                couponItem.id?.let { couponId ->
                                    fragment.allCouponsViewModel.clipCoupon(
                                        CouponType.ALLCOUPON,
                                        couponId,
                                        index,
                                        couponItem,
                                        null
                                    )
                                }
                                fragment.logEpsilonEvent("couponclip")
                            }
                            CouponClipState.ClippedWithoutProducts -> {
                                couponItem.id?.let { couponId ->
                                    fragment.allCouponsViewModel.selectCoupon(couponId, index, couponItem.clipState)
                                    fragment.navigateWithDirections(
                                        AllCouponsFragmentDirections.ActionAllCouponsFragmentToCouponDetailsFragment(
                                            couponId
                                        )
                                    )
                                }
                            }
                            CouponClipState.ClippedWithProducts -> {
                                couponItem.id?.let { couponId ->
                                    fragment.allCouponsViewModel.selectCoupon(couponId, index, couponItem.clipState)
                                    fragment.navigateWithDirections(
                                        AllCouponsFragmentDirections.ActionAllCouponsFragmentToCouponDetailsFragment(
                                            couponId
                                        )
                                    )
                                }
                            }
                            // A tap on a coupon in the Loading state is matched explicitly and
                            // ignored.
                            CouponClipState.Loading -> {
                            }
                        }
                    } else {
                        val email = fragment.allCouponsViewModel.email.value.safeString()
                        fragment.navigateWithDirections(
                            AllCouponsFragmentDirections.ActionAllCouponsFragmentToCreateLoyaltyCardFragment(
                                email
                            )
                        )
                    }
                } else {
                    fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.to_nav_graph_login))
                }
            }
            else -> {
                // Fallback for every unlisted code: the item must be a weekly ad query product.
                val productItem = item as GetWeeklyAdItemsQuery.Product
                val index = position as Int
                // The converted product is stored on storefrontViewModel before navigating.
                // toProductItem is called again for tracking, so each click converts the product
                // twice.
                fragment.storefrontViewModel.setWeeklyAdProduct(productItem.toProductItem())
                // This branch navigates through findNavController directly, unlike the
                // navigateWithDirections helper used elsewhere.
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_weeklyAdSearchDetailsFragment))
                fragment.logEpsilonEvent("weeklyad")
                fragment.storefrontViewModel.trackWeeklyAdSelect(productItem.toProductItem(), index, "Savings - Coupons - Browse - Failed Search - Weekly Ad Deals", "click", "Weekly Ad Deal", "weekly ad")
            }
        }
    }
}
