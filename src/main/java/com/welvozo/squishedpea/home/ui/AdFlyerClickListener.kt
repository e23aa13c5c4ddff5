/*
 * Routes HomeFragment UI callbacks to the fragment, its view models, analytics and navigation,
 * with one instance per kind of callback chosen by actionId. Each invoke call casts both untyped
 * arguments to the types its branch expects, so a caller that passes the wrong types for its
 * actionId gets a ClassCastException. Branches share state through the fragment. The swap-save
 * selection stored by HomeFragmentCarouselActionHandler is read back here, and the view model's
 * viewed-position collections keep impression logging from repeating. Any actionId outside 0 to 12
 * falls through to the weekly ad flyer handler, and every call returns Unit.
 */
package com.welvozo.squishedpea.home.ui

import android.os.Bundle
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.home.ui.adapter.WeeklyAdAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.helper.PastPurchaseAnalyticsHelper
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.utils.RecyclerViewUtils
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.appendTrackingParams
import com.welvozo.squishedpea.utils.formatPrice
import com.welvozo.squishedpea.utils.extension.navigationLink
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

// Two-argument HomeFragment callback; actionId selects which callback this instance handles.
class AdFlyerClickListener(private val fragment: HomeFragment, private val actionId: Int)
    : (Any, Any) -> Any? {
    override fun invoke(first: Any, second: Any): Any? {
        when (actionId) {
            0 -> {
                second as Bundle
                // A bundle without the IsFromPDP key counts as true, so the swap-save sheet
                // reopens unless the bundle says false; nothing happens when no selection has been
                // stored.
                if (second.getBoolean("IsFromPDP", true)) {
                    val swapSaveItems = fragment.selectedSwapItems
                    if (swapSaveItems != null) {
                        fragment.showSwapSaveBottomSheet(swapSaveItems.position, swapSaveItems.quantity)
                    }
                }
            }
            1 -> {
                first as CmsContentV2HomeQuery.HomePageCarousel
                second as Int
                // The position is recorded before logging, so each tile position produces at most
                // one view event while it stays in viewedTilePositions; a second report of
                // position 2, for example, is ignored.
                if (!fragment.homeViewModel.viewedTilePositions.contains(second)) {
                    fragment.homeViewModel.viewedTilePositions.add(second)
                    MainActivityAnalyticsHelper.logKwmViewItemList(first, second, fragment.homeViewModel.kwmPageName, AnalyticsHelper.buildSiteLocation(ScreenName.Home, component = Component.KwmCarousel), "home_page_tiles")
                }
            }

            2 -> {
                first as CouponCarouselItem.CouponItem
                second as Int
                // Checks run in order: a signed-out user goes to sign-in, and a signed-in user
                // with a null or empty card number goes to loyalty card creation. Only a user with
                // a card can clip or open a coupon.
                if (fragment.homeViewModel.userSession.isLoggedIn) {
                    if (!fragment.homeViewModel.user.value?.cardNumber.isNullOrEmpty()) {

                        // An unclipped coupon is clipped in place, while a coupon clipped with or
                        // without products opens its details page instead.
                        if (first.clipState == CouponClipState.UnClipped) {
                            first.couponId?.let {
                                fragment.couponListViewModel.clipCoupon(CouponType.HOMECOUPON, it, second, null, first)
                            }
                            // The banner load sits outside the let, so it runs even when the
                            // coupon has no id and no clip request is sent.
                            fragment.loadEpsilonBanner("couponclip")
                        } else if (first.clipState == CouponClipState.ClippedWithoutProducts || first.clipState == CouponClipState.ClippedWithProducts) {
                            first.couponId?.let {
                                // The selection is reported to the view model together with the
                                // current clip state before the details page opens.
                                fragment.couponListViewModel.onClippedCouponSelected(it, second, first.clipState)
                                fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(it), null)
                            }
                        }
                    } else {
                        // Missing user fields are passed as empty strings, so the generated
                        // directions always get non-null arguments.
                        fragment.navigateWithDirections(HomeFragmentDirections.ActionHomeFragmentToCreateLoyaltyCardFragment(fragment.homeViewModel.user.value?.firstName ?: "", fragment.homeViewModel.user.value?.lastName ?: "", fragment.homeViewModel.user.value?.email ?: ""))
                    }
                } else {
                    fragment.navigateWithDirections(NavGraphDirections.actionGlobalSignIn(false, "none"))
                }
            }
            3 -> {
                first as CouponCarouselItem.CouponItem
                second as Int
                // A coupon with a null id is skipped silently, as in the remove branch below.
                first.couponId?.let {
                    fragment.homeViewModel.addToShoppingList(couponId = it, position = second, shoppingListFrom = AddShoppingListItemState.ShoppingListFrom.COUPON, itemType = shoppingListItemType.COUPON)
                }
            }
            4 -> {
                first as CouponCarouselItem.CouponItem
                second as Int
                first.couponId?.let {
                    fragment.homeViewModel.removeFromShoppingList(it, second, AddShoppingListItemState.ShoppingListFrom.COUPON, shoppingListItemType.COUPON)
                }
            }
            5 -> {
                // Both integers are passed unchanged to the height update, along with a reference
                // to the adapter's swap-save visibility check.
                first as Int
                second as Int
                val recyclerView =
                    fragment._binding?.contentHome?.pastPurchaseCarousel?.rvPastPurchases
                // No resize happens when the binding, or any view on the path to the past
                // purchases list, is null.
                if (recyclerView != null) {
                    RecyclerViewUtils.updateAllItemsHeight(
                        recyclerView,
                        first,
                        second,
                        fragment.pastPurchaseCarouselAdapter::isAnySwapSaveVisible
                    )
                }
            }
            6 -> {
                first as ProductData
                second as Int
                // An aisle of "5" yields "aisle 5", while a null or empty aisle yields an empty
                // result string.
                val aisleName = if (first.aisle.isNullOrEmpty()) {
                    first.aisle.orEmpty()
                } else {
                    "aisle ${first.aisle}"
                }
                // The select_item event is sent before the product page opens.
                AnalyticsHelper.trackEvent(
                    mapOf(
                        "items" to PastPurchaseAnalyticsHelper.buildItemBundle(
                            first,
                            second,
                            "Home - Past Purchases",
                            0,
                            "Home - Past Purchases",
                            "Past Purchases"
                        ),
                        "site_location" to "Home - Past Purchases",
                        "result" to aisleName

                    ), emptyList<Any>()
                    , "select_item")

                fragment.navigateToUri(
                    DeeplinkConstant.productDetailUri(
                        first.productId,
                        fragment.fragmentName,
                        false,
                        true,
                        false
                    ),
                    null
                )
            }
            7 -> {
                first as PastPurchasesListViewModel.DataItem.ProductItem
                second as Int
                // The wishlist event is logged before the add request and reports success without
                // waiting for the view model's outcome.
                AnalyticsHelper.trackEvent(
                    mapOf(
                        "items" to PastPurchaseAnalyticsHelper.buildItemBundle(
                            first.product,
                            second,
                            "Past Purchases",
                            0,
                            "",
                            ""
                        ),
                        "value" to formatPrice(first.product.price),
                        "currency" to "USD",
                        "content_type" to "product",
                        "site_location" to "Past Purchases",
                        "response" to "success",
                        "result" to ""

                    ), emptyList<Any>()
                    , "add_to_wishlist")

                fragment.homeViewModel.addToShoppingList(
                    first.product,
                    position = second,
                    shoppingListFrom = AddShoppingListItemState.ShoppingListFrom.PAST_PURCHASE,
                    itemType = shoppingListItemType.PRODUCT
                )
            }
            8 -> {
                first as PastPurchasesListViewModel.DataItem.ProductItem
                second as Int

                // Removal is keyed by product id and position, mirroring the add in the previous
                // branch.
                fragment.homeViewModel.removeFromShoppingList(
                    first.product.productId,
                    second,
                    AddShoppingListItemState.ShoppingListFrom.PAST_PURCHASE,
                    shoppingListItemType.PRODUCT
                )
            }
            9 -> {
                // Only the first argument is used here; the second is never cast or read.
                first as ProductData
                fragment.navigateToUri(
                    DeeplinkConstant.productDetailUriDefaults(first.productId),
                    null
                )
            }
            10 -> {
                first as CmsContentV2HomeQuery.HomePageCarousel
                second as Int
                // Gallery impressions use their own position collection, so position 0 in the
                // gallery and position 0 in the tiles are each logged once, independently.
                if (!fragment.homeViewModel.viewedGalleryPositions.contains(second)) {
                    fragment.homeViewModel.viewedGalleryPositions.add(second)
                    MainActivityAnalyticsHelper.logKwmViewItemList(first, second, fragment.homeViewModel.kwmPageName, AnalyticsHelper.buildSiteLocation(ScreenName.Home, component = Component.KwmCarousel), "home_page_gallery")
                }
            }
            11 -> {
                first as String
                second as Int
                // If no product in the adapter's current list has this id, the analytics event is
                // skipped but navigation still happens.
                fragment.heroBannerProductsAdapter.currentList.firstOrNull { it.productId == first }
                    ?.also {
                        val siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Home, component = Component.KwmCarousel)
                        AnalyticsHelper.trackEvent(
                            mapOf(
                                "items" to MainActivityAnalyticsHelper.buildProductBundle(
                                    it,
                                    second,
                                    siteLocation,
                                    0,
                                    siteLocation
                                ),
                                "site_location" to siteLocation
                            ), emptyList<Any>()
                            , "select_item")
                    }
                // The expanded position is reset to -1 before navigating away.
                fragment.heroBannerProductsAdapter.expandedPosition = -1
                fragment.navigateToUri(
                    DeeplinkConstant.productDetailUri(
                        first,
                        fragment.fragmentName,
                        true,
                        isPastPurchaseProduct = false,
                        isFromBottomSheet = false
                    ),
                    null
                )
            }
            12 -> {
                first as CmsContentV2HomeQuery.HomePageCarousel
                second as Int
                val link = first.navigationLink()
                // A carousel without a navigation link is ignored entirely, with no navigation and
                // no promotion event.
                if (link != null) {
                    fragment.navigateWithDirections(
                        NavGraphDirections.actionGlobalWebView(
                            appendTrackingParams(
                                link.toAbsoluteUri("https://store.example/"),
                                MainActivityAnalyticsHelper.buildTrackingParams(first)
                            )
                        )
                    )
                    // The promotion name is looked up in carouselItems at the same index as the
                    // clicked position, and is null when the list value is null.
                    MainActivityAnalyticsHelper.logKwmPromotionSelect(first, second, "kwm", fragment.homeViewModel.kwmPageName, AnalyticsHelper.buildSiteLocation(ScreenName.Home, component = Component.KwmCarousel), "home_page_hero", fragment.homeViewModel.carouselItems.value?.get(second)?.promotionName)
                }
            }
            else -> {
                // Every actionId not matched above lands here, not only one specific value.
                first as GetWeeklyAdFlyersQuery.WeeklyAdFlyer
                second as WeeklyAdAdapter.AdViewType
                fragment.onWeeklyAdFlyerClicked(first, second)
            }
        }
        // Unit is returned from every branch, so callers get no result from any action.
        return Unit
    }
}
