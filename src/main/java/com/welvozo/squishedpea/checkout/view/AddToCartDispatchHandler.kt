/*
 * Turns one add-to-cart tap in a product list into a cart update request. The class is itself a
 * six-argument function, so an adapter can hold it as its callback. Each call branches on caseId,
 * casts the two captured objects to one concrete adapter and fragment pair, and looks up the
 * tapped row in the adapter's currentList by position. It then builds a CartItemUpdateData from
 * that row's product data and the callback arguments, and passes it to the fragment's
 * productViewModel.updateCartItem. Some branches also store a SwapSaveItems entry keyed by
 * position in fragment-owned state, and the coupon details branch also sends an analytics event.
 */
package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.view.BmsmDetailFragment
import com.welvozo.squishedpea.listing.view.ProductOutOfStockFragment
import com.welvozo.squishedpea.listing.view.ProductResultsFragment
import com.welvozo.squishedpea.listing.view.adapter.AllSalesHorizontalAdapter
import com.welvozo.squishedpea.listing.view.adapter.BmsmDetailProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductOutOfStockAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductResultsAdapter
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.rewards.view.BonusOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.SpecialOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.adapter.BonusOfferDetailsQualifyingAdapter
import com.welvozo.squishedpea.rewards.view.adapter.SpecialOfferProductAdapter
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.view.AllCouponsFragment
import com.welvozo.squishedpea.save.view.CouponDetailsFragment
import com.welvozo.squishedpea.save.view.adapter.CouponProductAdapter
import com.welvozo.squishedpea.shop.data.model.ShoppingListData
import com.welvozo.squishedpea.shop.view.ShopSalesProductFragment
import com.welvozo.squishedpea.shop.view.ShoppingListFragment
import com.welvozo.squishedpea.shop.view.adapter.ShopSalesProductListAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShoppingListAdapter
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.toDisplayString

/**
 * Add-to-cart click callback shared by several product lists. [caseId] selects the screen;
 * for the product results and all-coupons screens the two captured objects are swapped
 * (fragment first, adapter second).
 */
class AddToCartDispatchHandler(
    val caseId: Int,
    val capturedAdapter: Any,
    val capturedFragment: Any,
) : (String, String, String, Int, Int, Int) -> Unit {
    /**
     * Every branch runs prodId.toLong(), so prodId must be a decimal integer that fits in a Long,
     * or a NumberFormatException is thrown before any cart update is sent. The same position value
     * is used to index the adapter's currentList and the fragment-side maps, and it is also passed
     * on in the update. pageLocation and quantity are passed on unchanged.
     */
    override fun invoke(
        prodId: String,
        couponId: String,
        bmsmId: String,
        quantity: Int,
        position: Int,
        pageLocation: Int
    ) {
        // caseId must match the adapter and fragment types passed to the constructor. If they do
        // not match, the first as cast in the branch throws ClassCastException, because nothing
        // checks the types beforehand.
        when (caseId) {
            // Checkout confirmation sponsored suggestions: the cached entry and the cart update
            // happen only when isValidIndex accepts position for currentList.
            0 -> {
                val adapter = capturedAdapter as SponsoredProductAdapter
                val fragment = capturedFragment as CheckoutConfirmationFragment
                if (position.isValidIndex(adapter.currentList)) {
                    // The swap record is written before the cart update, so the fragment's
                    // cachedItems already holds the tapped product, coupon, BMSM id and quantity
                    // for this row when updateCartItem is called.
                    fragment.cachedItems[position] = SwapSaveItems(prodId, couponId, bmsmId, quantity, index = position)
                    // Rows in this adapter must be ProductSponsoredData. The product fields sit
                    // one level down, in its productData, unlike the DataItem.ProductItem rows in
                    // the other branches.
                    val productData = (adapter.currentList[position] as ProductSponsoredData).productData
                    // updateSponsoredListAdIds is set to true here and in the product results
                    // branch only; every other branch leaves it at the constructor default.
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.CheckoutConfirmationSponsorSuggestionsAdapter,
                            updateSponsoredListAdIds = true,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity
                        )
                    )
                }
            }
            // Buy-more-save-more detail list: the same index guard as case 0, but no swap record
            // is kept and the update is tagged BMSMProductAdapter.
            1 -> {
                val adapter = capturedAdapter as BmsmDetailProductAdapter
                val fragment = capturedFragment as BmsmDetailFragment
                if (position.isValidIndex(adapter.currentList)) {
                    // The guard covers only the index; the row at position must still be a
                    // ProductItem, or the cast throws.
                    val item = adapter.currentList[position] as ProductListViewModel.DataItem.ProductItem
                    val productData = item.productData
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.BMSMProductAdapter,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity
                        )
                    )
                }
            }
            // From this branch on, getOrNull is the bounds check. For example, with three rows a
            // position of 3 gives null and the tap is ignored without an exception.
            2 -> {
                val adapter = capturedAdapter as ProductOutOfStockAdapter
                val fragment = capturedFragment as ProductOutOfStockFragment
                // The cast to a nullable DataItem lets the missing-row case pass through as null.
                // Only the later cast to ProductItem requires an actual product row.
                val item = adapter.currentList.getOrNull(position) as ProductListViewModel.DataItem?
                if (item != null) {
                    val productData = (item as ProductListViewModel.DataItem.ProductItem).productData
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.ProductOutOfStockFragmentAdapter,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity
                        )
                    )
                }
            }
            // Product results screen: because the captured objects are swapped, capturedAdapter is
            // the fragment here and capturedFragment is the adapter.
            3 -> {
                val fragment = capturedAdapter as ProductResultsFragment
                val adapter = capturedFragment as ProductResultsAdapter
                // The swap record is stored in the view model's swapSaveItems before the row
                // lookup. A position with no matching row is therefore still recorded, even though
                // no cart update follows.
                val swapSaveItem = SwapSaveItems(prodId, couponId, bmsmId, quantity, index = position)
                val swapSaveItems = fragment.productResultsViewModel.swapSaveItems
                // A null map is replaced with a new LinkedHashMap, which keeps insertion order. A
                // later tap on the same position overwrites that key's entry but keeps its
                // original place in the order.
                val value = swapSaveItems.value ?: LinkedHashMap()
                value[position] = swapSaveItem
                // The map is written back through value rather than only changed in place. When
                // the holder was null, this is the only step that stores the new map.
                swapSaveItems.value = value
                val item = adapter.currentList.getOrNull(position) as ProductListViewModel.DataItem?
                if (item != null) {
                    val productData = (item as ProductListViewModel.DataItem.ProductItem).productData
                    // This branch alone sets isrestricted. A null isRestricted gives false, the
                    // same as an explicit false.
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.ProductSearchResultsAdapter,
                            updateSponsoredListAdIds = true,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity,
                            isrestricted = productData.isRestricted == true
                        )
                    )
                }
            }
            // Bonus offer qualifying products: a plain lookup and update, with no extra state or
            // flags.
            4 -> {
                val adapter = capturedAdapter as BonusOfferDetailsQualifyingAdapter
                val fragment = capturedFragment as BonusOfferDetailsFragment
                // As in case 2, an out-of-range position gives null and no request is sent.
                val item = adapter.currentList.getOrNull(position) as ProductListViewModel.DataItem?
                if (item != null) {
                    val productData = (item as ProductListViewModel.DataItem.ProductItem).productData
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.BonusOfferDetailsFragmentAdapter,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity
                        )
                    )
                }
            }
            // Special offer detail products: the same flow as case 4, tagged
            // SpecialOffersDetailsFragmentAdapter.
            5 -> {
                val adapter = capturedAdapter as SpecialOfferProductAdapter
                val fragment = capturedFragment as SpecialOfferDetailsFragment
                // The row is read from the special offer adapter, while the update goes through
                // the special offer fragment's productViewModel.
                val item = adapter.currentList.getOrNull(position) as ProductListViewModel.DataItem?
                if (item != null) {
                    val productData = (item as ProductListViewModel.DataItem.ProductItem).productData
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.SpecialOffersDetailsFragmentAdapter,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity
                        )
                    )
                }
            }
            // All-coupons sales carousel: swapped like case 3, so the fragment comes from
            // capturedAdapter.
            6 -> {
                val fragment = capturedAdapter as AllCouponsFragment
                val adapter = capturedFragment as AllSalesHorizontalAdapter
                // The entry in couponPositions is written unconditionally, keyed by position,
                // before the row is checked. Out-of-range taps still leave an entry behind.
                fragment.couponPositions[position] = SwapSaveItems(prodId, couponId, bmsmId, quantity, index = position)
                // The row lookup uses the horizontal sales adapter's list. The couponPositions
                // entry above is keyed by the same position number.
                val item = adapter.currentList.getOrNull(position) as ProductListViewModel.DataItem?
                if (item != null) {
                    val productData = (item as ProductListViewModel.DataItem.ProductItem).productData
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.AllCouponsShopSalesProductAdapter,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity
                        )
                    )
                }
            }
            // Coupon details products: the cart update is followed by a separate analytics step.
            // That step runs whether or not a cart update was sent.
            7 -> {
                val adapter = capturedAdapter as CouponProductAdapter
                val fragment = capturedFragment as CouponDetailsFragment
                // A missing row skips only the cart update; execution still continues to the
                // qualifying-product check below.
                val item = adapter.currentList.getOrNull(position) as ProductListViewModel.DataItem?
                if (item != null) {
                    val productData = (item as ProductListViewModel.DataItem.ProductItem).productData
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.CouponDetailsCouponProductsAdapter,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity
                        )
                    )
                }
                // The analytics item comes from the fragment's qualifyingProducts at the same
                // position, not from the adapter row. as? turns anything that is not a ProductItem
                // into null, so the event is skipped for it.
                val qualifyingItem = fragment.qualifyingProducts[position] as? ProductListViewModel.DataItem.ProductItem
                // A null from the safe cast fails this type test, so only real product items reach
                // the tracker.
                if (qualifyingItem is ProductListViewModel.DataItem.ProductItem) {
                    // The event's fields come from the fragment's view models at tap time: the
                    // page location from the analytics page info, the delivery state passed
                    // through toDisplayString even when the profile or address is null, the CMS
                    // feature flag, and addToCartType. The event is sent with a quantity of 1.
                    CouponAnalyticsHelper.trackQualifyingProductEvent(
                        event = "add_to_cart",
                        productItem = qualifyingItem,
                        position = position,
                        listName = "Coupon Details - Qualifying Products",
                        quantity = 1,
                        pageLocation = fragment.couponDetailsViewModel.analytics.pageInfo.location,
                        userState = fragment.couponDetailsViewModel.userInfo.profile?.deliveryAddress?.state.toDisplayString(),
                        cmsEnabled = fragment.orderStatusViewModel.featureFlags.isCmsEnabled(),
                        addToCartType = fragment.couponDetailsViewModel.addToCartType()
                    )
                }
            }
            // Shop sales product list: the same flow as cases 4 and 5, tagged
            // ShopSalesProductDetailsFragmentAdapter.
            8 -> {
                val adapter = capturedAdapter as ShopSalesProductListAdapter
                val fragment = capturedFragment as ShopSalesProductFragment
                // An out-of-range position gives null and no request is sent.
                val item = adapter.currentList.getOrNull(position) as ProductListViewModel.DataItem?
                if (item != null) {
                    val productData = (item as ProductListViewModel.DataItem.ProductItem).productData
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            addtocartProdId = prodId.toLong(),
                            addtocartQuantity = quantity,
                            addtocartPageLocation = pageLocation,
                            couponIdRedeemed = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            productCode = productData.details.code,
                            sourceType = AddToCartSourceType.ShopSalesProductDetailsFragmentAdapter,
                            productTitle = productData.title,
                            productImageUrl = productData.imageUrl,
                            productRegularPrice = productData.regularPrice,
                            productSalePrice = productData.salePrice,
                            productSize = productData.size,
                            productMaxQuantity = productData.maxQuantity
                        )
                    )
                }
            }
            else -> {
                // This branch catches every caseId not matched above, including negative values.
                // Any such instance must therefore be built with a ShoppingListAdapter and a
                // ShoppingListFragment.
                val adapter = capturedAdapter as ShoppingListAdapter
                val fragment = capturedFragment as ShoppingListFragment
                // Shopping list rows are ShoppingListData, not DataItem, and their productData is
                // nullable. Two null checks therefore guard the update: one for the row and one
                // for its productData.
                val data = adapter.currentList.getOrNull(position) as ShoppingListData?
                if (data != null) {
                    val productData = data.productData
                    // A row without productData is ignored. The couponId and bmsmId arguments are
                    // never read in this branch.
                    if (productData != null) {
                        // Shopping list items are added without coupon or BMSM ids.
                        fragment.productViewModel.updateCartItem(
                            CartItemUpdateData(
                                addtocartProdId = prodId.toLong(),
                                addtocartQuantity = quantity,
                                addtocartPageLocation = pageLocation,
                                position = position,
                                productCode = productData.details.code,
                                sourceType = AddToCartSourceType.ShoppingListFragmentAdapter,
                                productTitle = productData.title,
                                productImageUrl = productData.imageUrl,
                                productRegularPrice = productData.regularPrice,
                                productSalePrice = productData.salePrice,
                                productSize = productData.size,
                                productMaxQuantity = productData.maxQuantity
                            )
                        )
                    }
                }
            }
        }
    }
}
