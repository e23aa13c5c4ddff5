/*
 * Builds cached coupon and BMSM offer items from raw product or cart coupon data, binds them onto
 * the coupon, clipped-coupon and BMSM views of several row layouts, and rebuilds item lists after
 * a coupon's clip or fulfillment state changes. bindCouponItem picks a route by the runtime type
 * of the bound item and gets a uniform view bundle from toCouponBindingIdData. It derives states
 * through resolveClipState, resolveCouponFulfillment and resolveBmsmFulfillment, then hands the
 * views to bindCouponState or bindCouponWithBmsm. The shared state is the CouponItem cached on
 * each list item: it is created on first bind, only its fulfillmentState is refreshed on later
 * binds, and the apply and update functions write new states into it and return lists holding
 * fresh copies. createCouponClickHandler turns click parameters into a CouponClickHandler outcome.
 */
package com.welvozo.squishedpea.utils

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.databinding.CartListItemsBinding
import com.welvozo.squishedpea.databinding.ItemPdpSponsoredProductBinding
import com.welvozo.squishedpea.databinding.ItemPdpYmlProductBinding
import com.welvozo.squishedpea.databinding.ItemPortraitProductResultBinding
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.fragment.BmsmTiers
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.data.model.updateProductData
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.CouponBmsmClickParams
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem.CouponItem
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.shop.view.ShopViewClickListener
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Holds no state of its own: every function sits in the companion object and works only on its
 * arguments, which are list items, their cached CouponItem objects and the views of one row
 * binding. The nested CouponBindingIdData and CouponClickHandler types are the view bundle and the
 * click outcome that these functions pass around.
 */
@ExperimentalCoroutinesApi
class CouponHelper {

    /**
     * Called without an instance, from binding code and from list-updating code alike; nothing
     * here is synchronised, so calls that mutate the same items or views are expected to come from
     * one thread at a time.
     */
    companion object {

        // Adds the id to the list or removes every occurrence of it
        fun toggleStringInList(id: String, list: ArrayList<String>, shouldAdd: Boolean) {
            // On add, an id that is already present is not added again, so [a, b] with b stays [a,
            // b]; on remove, [a, b, b] with b becomes [a]. The list passed in is changed in place
            // and nothing is returned.
            if (shouldAdd) {
                if (!list.contains(id)) {
                    list.add(id)
                }
            } else {
                list.removeIf { it == id }
            }
        }

        /**
         * The list of coupon ids with [couponId] added when [clipState] is a clipped state, or
         * removed otherwise; the list is changed in place and returned.
         */
        fun updateCouponClipState(
            couponItems: ArrayList<String>,
            couponId: String,
            clipState: CouponClipState
        ): ArrayList<String> {
            // Only the two clipped states count as clipped; Loading and UnClipped both take the
            // remove path. Example: list [c1, c2], couponId c2 and state Loading gives [c1], and a
            // later call with ClippedWithProducts puts c2 back at the end as [c1, c2].
            val isClipped = clipState == CouponClipState.ClippedWithoutProducts ||
                clipState == CouponClipState.ClippedWithProducts
            toggleStringInList(couponId, couponItems, isClipped)
            return couponItems
        }

        /**
         * Binds the coupon or BMSM offer of one list item to its row views. Five routes cover
         * product-list and past-purchase DataItem.ProductItem, ProductSponsoredData,
         * ProductYMLData and CartItem.Item; the first four run the same steps on item.productData,
         * while the cart route reads item.cartItem and binds its coupon views inline instead of
         * through bindCouponState. Within every route hasCoupon is checked before hasBmsm, so an
         * item with both shows only its coupon. The cached coupon on the item is created here on
         * first bind and then reused.
         */
        fun bindCouponItem(data: CouponBindData) {

            // --------------------- ROUTE A: Product List ---------------------
            if (data.item is ProductListViewModel.DataItem.ProductItem) {
                val item = data.item

                // Get Binding
                val couponViews = toCouponBindingIdData(data.binding)

                // The coupon views are touched only when variants and the raw coupon are both
                // non-null; if either is null the row keeps whatever a previous bind showed, and
                // because the BMSM else-if is then skipped, the BMSM views are not bound either.
                if (item.productData.hasCoupon) {
                    val variants = item.productData.variants
                    if (variants != null) {
                        // Controls the view-all-offers button in bindCouponState: a product with 2
                        // variants shows it, while one with 1 or 0 variants hides it.
                        val hasMultipleSkuId = variants.size > 1
                        // productData.coupon is the raw coupon wrapper read from the product,
                        // while item.coupon below is the cached CouponItem built from it; both
                        // exist side by side and are updated by different functions further down.
                        val productCoupon = item.productData.coupon
                        if (productCoupon != null) {
                            val couponObjects = productCoupon.coupon
                            // clippingRequired decides two things: resolveClipState honours
                            // isClipped only when it is true, and the bind code picks the clipped
                            // or redeemed label and the offer-details fallback from it. A null
                            // value counts as false.
                            val isBottomDivider: Boolean = couponObjects.clippingRequired ?: false
                            // The raw id, or an empty string when it is missing, becomes the
                            // couponUID of a new cached item and is the key looked up in
                            // fulfilledCouponIds.
                            val couponUID = couponObjects.couponId ?: ""
                            // Only an explicit true counts as clipped; null and false are treated
                            // the same.
                            val isClipped = couponObjects.isClipped == true
                            val currentCoupon = item.coupon
                            // The CouponItem is built once and cached on the list item. On later
                            // binds only fulfillmentState is recomputed; clipState and every other
                            // cached field keep what they hold, including values written earlier
                            // by updateProductCouponState or applyProductCouponFulfillment.
                            if (currentCoupon == null) {
                                // Example: cartQuantity 0, isClipped true and clippingRequired
                                // true give ClippedWithoutProducts; isClipped false with
                                // clippingRequired true gives UnClipped; with clippingRequired
                                // false the result is ClippedWithoutProducts or
                                // ClippedWithProducts by quantity alone.
                                val clipState = resolveClipState(
                                    item.productData.cartQuantity, isClipped, isBottomDivider
                                )
                                // Fields with no source in the raw coupon are filled with empty
                                // strings, false or 0.0. The title is trimmed, and a null title
                                // becomes an empty string, so the bound title texts never receive
                                // null from this path.
                                item.coupon =
                                    CouponCarouselItem.CouponItem(
                                        couponUID = couponUID,
                                        offerID = "",
                                        offer = couponObjects.description,
                                        title = (couponObjects.title ?: "").trim(),
                                        startDate = couponObjects.startDate,
                                        endDate = couponObjects.endDate,
                                        activationDate = "",
                                        shoppingListState = ShoppingListState.AddShoppingList,
                                        clipState = clipState,
                                        fulfillmentState = resolveCouponFulfillment(
                                            data.fulfilledCouponIds, couponUID, clipState
                                        ),
                                        couponCategory = "",
                                        couponType = "",
                                        brandName = "",
                                        isAutoClipped = false,
                                        isFeatured = false,
                                        value = 0.0
                                    )
                            } else currentCoupon.fulfillmentState = resolveCouponFulfillment(
                                data.fulfilledCouponIds,
                                couponUID,
                                resolveClipState(
                                    item.productData.cartQuantity,
                                    isClipped,
                                    isBottomDivider
                                )
                            )
                            // item.coupon is non-null here on both branches, so the views are
                            // always bound once this point is reached; the raw isClipped flag is
                            // passed on as the isCouponFulfill argument.
                            item.coupon?.let { couponItem ->
                                bindCouponState(
                                    item.productData,
                                    couponViews,
                                    couponItem,
                                    isBottomDivider,
                                    isClipped,
                                    data,
                                    hasMultipleSkuId
                                )
                            }
                        }
                    }
                } else if (item.productData.hasBmsm) {
                    // Only the first tier is read; a null tier list, an empty list or a null first
                    // element leaves the row unbound.
                    val bmsmTiers = item.productData.bmsmTiers
                    if (bmsmTiers != null) {
                        val tier = bmsmTiers.firstOrNull()
                        if (tier != null) {
                            // The tier object itself may be null, in which case the offer text of
                            // a new BMSM item, and therefore the header and clipped label, is
                            // null.
                            val couponObjects = tier.bmsmTiers
                            val currentCoupon = item.bmsmCoupon
                            if (currentCoupon == null) {
                                // A null pod group id is stored as an empty couponUID. BMSM offers are always created as
                                // ClippedWithoutProducts, and bindCouponWithBmsm reads only their
                                // fulfillmentState.
                                val bmsmPodGroupId = item.productData.bmsmPodGroupId
                                item.bmsmCoupon = CouponCarouselItem.CouponItem(
                                    couponUID = bmsmPodGroupId.orEmpty(),
                                    offerID = "",
                                    offer = couponObjects?.description,
                                    title = "",
                                    startDate = "",
                                    endDate = "",
                                    activationDate = "",
                                    shoppingListState = ShoppingListState.AddShoppingList,
                                    clipState = CouponClipState.ClippedWithoutProducts,
                                    fulfillmentState = resolveBmsmFulfillment(
                                        bmsmPodGroupId, data.fulfilledBmsmIds
                                    ),
                                    couponCategory = "",
                                    couponType = "",
                                    brandName = "",
                                    isAutoClipped = false,
                                    isFeatured = false,
                                    value = 0.0
                                )
                            } else currentCoupon.fulfillmentState = resolveBmsmFulfillment(
                                    item.productData.bmsmPodGroupId ?: "", data.fulfilledBmsmIds
                                )
                            // Unlike the coupon path, no variant check is made here, so a product
                            // with a first BMSM tier is bound even when its variants are null.
                            item.bmsmCoupon?.let { couponItem -> bindCouponWithBmsm(couponViews, couponItem, item.productData, data) }
                        }
                    }
                }
            }
            // --------------------- ROUTE B: Past Purchases List ---------------------
            else if (data.item is PastPurchasesListViewModel.DataItem.ProductItem) {
                // Same steps as the product-list route, applied to a past-purchase item; only the
                // item type differs, so a change to any of the four product routes needs the same
                // change in the other three.
                val item = data.item
                // Get Binding
                val couponViews = toCouponBindingIdData(data.binding)
                if (item.productData.hasCoupon) {
                    val variants = item.productData.variants
                    if (variants != null) {
                        val hasMultipleSkuId = variants.size > 1
                        val productCoupon = item.productData.coupon
                        if (productCoupon != null) {
                            val couponObjects = productCoupon.coupon
                            val isBottomDivider: Boolean = couponObjects.clippingRequired ?: false
                            val couponUID = couponObjects.couponId ?: ""
                            val isClipped = couponObjects.isClipped == true
                            // When a cached coupon already exists, a changed raw couponId is used
                            // only for the fulfillment lookup; the cached couponUID, title and
                            // dates stay as first built.
                            val currentCoupon = item.coupon
                            if (currentCoupon == null) {
                                val clipState = resolveClipState(
                                    item.productData.cartQuantity, isClipped, isBottomDivider
                                )
                                item.coupon =
                                    CouponCarouselItem.CouponItem(
                                        couponUID = couponUID,
                                        offerID = "",
                                        offer = couponObjects.description,
                                        title = (couponObjects.title ?: "").trim(),
                                        startDate = couponObjects.startDate,
                                        endDate = couponObjects.endDate,
                                        activationDate = "",
                                        shoppingListState = ShoppingListState.AddShoppingList,
                                        clipState = clipState,
                                        fulfillmentState = resolveCouponFulfillment(
                                            data.fulfilledCouponIds, couponUID, clipState
                                        ),
                                        couponCategory = "",
                                        couponType = "",
                                        brandName = "",
                                        isAutoClipped = false,
                                        isFeatured = false,
                                        value = 0.0
                                    )
                            } else currentCoupon.fulfillmentState = resolveCouponFulfillment(
                                data.fulfilledCouponIds,
                                couponUID,
                                resolveClipState(
                                    item.productData.cartQuantity,
                                    isClipped,
                                    isBottomDivider
                                )
                            )
                            // The cached item, not the raw coupon, decides what the views show,
                            // because bindCouponState reads clipState, fulfillmentState and title
                            // from couponItem.
                            item.coupon?.let { couponItem ->
                                bindCouponState(
                                    item.productData,
                                    couponViews,
                                    couponItem,
                                    isBottomDivider,
                                    isClipped,
                                    data,
                                    hasMultipleSkuId
                                )
                            }
                        }
                    }
                } else if (item.productData.hasBmsm) {
                    val bmsmTiers = item.productData.bmsmTiers
                    if (bmsmTiers != null) {
                        val tier = bmsmTiers.firstOrNull()
                        if (tier != null) {
                            val couponObjects = tier.bmsmTiers
                            val currentCoupon = item.bmsmCoupon
                            if (currentCoupon == null) {
                                // Creation passes the nullable pod group id to
                                // resolveBmsmFulfillment, while the refresh branch below passes it
                                // with null mapped to an empty string.
                                val bmsmPodGroupId = item.productData.bmsmPodGroupId
                                item.bmsmCoupon = CouponCarouselItem.CouponItem(
                                    couponUID = bmsmPodGroupId.orEmpty(),
                                    offerID = "",
                                    offer = couponObjects?.description,
                                    title = "",
                                    startDate = "",
                                    endDate = "",
                                    activationDate = "",
                                    shoppingListState = ShoppingListState.AddShoppingList,
                                    clipState = CouponClipState.ClippedWithoutProducts,
                                    fulfillmentState = resolveBmsmFulfillment(
                                        bmsmPodGroupId, data.fulfilledBmsmIds
                                    ),
                                    couponCategory = "",
                                    couponType = "",
                                    brandName = "",
                                    isAutoClipped = false,
                                    isFeatured = false,
                                    value = 0.0
                                )
                            } else currentCoupon.fulfillmentState = resolveBmsmFulfillment(
                                    item.productData.bmsmPodGroupId ?: "", data.fulfilledBmsmIds
                                )
                            item.bmsmCoupon?.let { couponItem -> bindCouponWithBmsm(couponViews, couponItem, item.productData, data) }

                        }
                    }
                }
            }

            // --------------------- ROUTE C: Sponsored List ---------------------
            else if (data.item is ProductSponsoredData) {
                // ProductSponsoredData is not a DataItem subtype, but it exposes the same
                // productData, coupon and bmsmCoupon fields, so the steps match the product-list
                // route.
                val item = data.item
                // Get Binding
                val couponViews = toCouponBindingIdData(data.binding)
                if (item.productData.hasCoupon) {
                    val variants = item.productData.variants
                    if (variants != null) {
                        val hasMultipleSkuId = variants.size > 1
                        val productCoupon = item.productData.coupon
                        if (productCoupon != null) {
                            val couponObjects = productCoupon.coupon
                            val isBottomDivider: Boolean = couponObjects.clippingRequired ?: false
                            val couponUID = couponObjects.couponId ?: ""
                            val isClipped = couponObjects.isClipped == true
                            val currentCoupon = item.coupon
                            if (currentCoupon == null) {
                                // The derived state feeds both the stored clipState and the first
                                // fulfillment lookup, so the two agree when the item is created.
                                val clipState =
                                    resolveClipState(item.productData.cartQuantity, isClipped, isBottomDivider)
                                item.coupon =
                                    CouponCarouselItem.CouponItem(
                                        couponUID = couponUID,
                                        offerID = "",
                                        offer = couponObjects.description,
                                        title = (couponObjects.title ?: "").trim(),
                                        startDate = couponObjects.startDate,
                                        endDate = couponObjects.endDate,
                                        activationDate = "",
                                        shoppingListState = ShoppingListState.AddShoppingList,
                                        clipState = clipState,
                                        fulfillmentState = resolveCouponFulfillment(
                                            data.fulfilledCouponIds, couponUID, clipState
                                        ),
                                        couponCategory = "",
                                        couponType = "",
                                        brandName = "",
                                        isAutoClipped = false,
                                        isFeatured = false,
                                        value = 0.0
                                    )
                            } else currentCoupon.fulfillmentState = resolveCouponFulfillment(
                                data.fulfilledCouponIds,
                                couponUID,
                                resolveClipState(
                                    item.productData.cartQuantity,
                                    isClipped,
                                    isBottomDivider
                                )
                            )
                            item.coupon?.let { couponItem ->
                                bindCouponState(
                                    item.productData, couponViews, couponItem, isBottomDivider,
                                    isClipped, data, hasMultipleSkuId
                                )
                            }
                        }
                    }
                } else if (item.productData.hasBmsm) {
                    val bmsmTiers = item.productData.bmsmTiers
                    if (bmsmTiers != null) {
                        val tier = bmsmTiers.firstOrNull()
                        if (tier != null) {
                            val couponObjects = tier.bmsmTiers
                            val currentCoupon = item.bmsmCoupon
                            if (currentCoupon == null) {
                                val bmsmPodGroupId = item.productData.bmsmPodGroupId
                                // BMSM items in this route get no title or dates;
                                // bindCouponWithBmsm shows only the offer text, so those fields
                                // are not needed here.
                                item.bmsmCoupon = CouponCarouselItem.CouponItem(
                                    couponUID = bmsmPodGroupId.orEmpty(),
                                    offerID = "",
                                    offer = couponObjects?.description,
                                    title = "",
                                    startDate = "",
                                    endDate = "",
                                    activationDate = "",
                                    shoppingListState = ShoppingListState.AddShoppingList,
                                    clipState = CouponClipState.ClippedWithoutProducts,
                                    fulfillmentState = resolveBmsmFulfillment(
                                        bmsmPodGroupId, data.fulfilledBmsmIds
                                    ),
                                    couponCategory = "",
                                    couponType = "",
                                    brandName = "",
                                    isAutoClipped = false,
                                    isFeatured = false,
                                    value = 0.0
                                )
                            } else currentCoupon.fulfillmentState = resolveBmsmFulfillment(
                                    item.productData.bmsmPodGroupId ?: "", data.fulfilledBmsmIds
                                )
                            item.bmsmCoupon?.let { couponItem -> bindCouponWithBmsm(couponViews, couponItem, item.productData, data) }
                        }
                    }
                }

            }
            // --------------------- ROUTE D: YML List ---------------------
            else if (data.item is ProductYMLData) {
                // YML items follow the same steps; after this route only the cart route and the
                // failing else remain.
                val item = data.item
                // Get Binding
                val couponViews = toCouponBindingIdData(data.binding)
                if (item.productData.hasCoupon) {
                    val variants = item.productData.variants
                    if (variants != null) {
                        val hasMultipleSkuId = variants.size > 1
                        val productCoupon = item.productData.coupon
                        if (productCoupon != null) {
                            val couponObjects = productCoupon.coupon
                            val isBottomDivider: Boolean = couponObjects.clippingRequired ?: false
                            val couponUID = couponObjects.couponId ?: ""
                            val isClipped = couponObjects.isClipped == true
                            val currentCoupon = item.coupon
                            if (currentCoupon == null) {
                                // hasMultipleSkuId and isBottomDivider are recomputed from raw
                                // data on every bind rather than cached, so changes in productData
                                // reach the view-all button and the labels even when the cached
                                // coupon is reused.
                                val clipState =
                                    resolveClipState(item.productData.cartQuantity, isClipped, isBottomDivider)
                                item.coupon =
                                    CouponCarouselItem.CouponItem(
                                        couponUID = couponUID,
                                        offerID = "",
                                        offer = couponObjects.description,
                                        title = (couponObjects.title ?: "").trim(),
                                        startDate = couponObjects.startDate,
                                        endDate = couponObjects.endDate,
                                        activationDate = "",
                                        shoppingListState = ShoppingListState.AddShoppingList,
                                        clipState = clipState,
                                        fulfillmentState = resolveCouponFulfillment(
                                            data.fulfilledCouponIds, couponUID, clipState
                                        ),
                                        couponCategory = "",
                                        couponType = "",
                                        brandName = "",
                                        isAutoClipped = false,
                                        isFeatured = false,
                                        value = 0.0
                                    )
                            } else currentCoupon.fulfillmentState = resolveCouponFulfillment(
                                data.fulfilledCouponIds,
                                couponUID,
                                resolveClipState(
                                    item.productData.cartQuantity,
                                    isClipped,
                                    isBottomDivider
                                )

                            )
                            item.coupon?.let { couponItem ->
                                bindCouponState(
                                    item.productData, couponViews, couponItem, isBottomDivider,
                                    isClipped, data, hasMultipleSkuId
                                )
                            }
                        }
                    }
                } else if (item.productData.hasBmsm) {
                    val bmsmTiers = item.productData.bmsmTiers
                    if (bmsmTiers != null) {
                        val tier = bmsmTiers.firstOrNull()
                        if (tier != null) {
                            val couponObjects = tier.bmsmTiers
                            val currentCoupon = item.bmsmCoupon
                            if (currentCoupon == null) {
                                val bmsmPodGroupId = item.productData.bmsmPodGroupId
                                item.bmsmCoupon = CouponCarouselItem.CouponItem(
                                    couponUID = bmsmPodGroupId.orEmpty(),
                                    offerID = "",
                                    offer = couponObjects?.description,
                                    title = "",
                                    startDate = "",
                                    endDate = "",
                                    activationDate = "",
                                    shoppingListState = ShoppingListState.AddShoppingList,
                                    clipState = CouponClipState.ClippedWithoutProducts,
                                    fulfillmentState = resolveBmsmFulfillment(
                                        bmsmPodGroupId, data.fulfilledBmsmIds
                                    ),
                                    couponCategory = "",
                                    couponType = "",
                                    brandName = "",
                                    isAutoClipped = false,
                                    isFeatured = false,
                                    value = 0.0
                                )
                            } else currentCoupon.fulfillmentState = resolveBmsmFulfillment(
                                    item.productData.bmsmPodGroupId ?: "", data.fulfilledBmsmIds
                                )
                            item.bmsmCoupon?.let { couponItem -> bindCouponWithBmsm(couponViews, couponItem, item.productData, data) }
                        }
                    }
                }

            }
            // --------------------- ROUTE E: Cart List ---------------------
            else if (data.item is CartItem.Item) {
                // The cart route reads item.cartItem and data.cartItemBinding instead of
                // productData and data.binding; the !! throws NullPointerException when
                // cartItemBinding is null. There is no variants check, and the coupon views are
                // bound inline below instead of through bindCouponState.
                val item = data.item
                // Get Binding
                val couponViews = toCouponBindingIdData(data.cartItemBinding!!)
                if (item.cartItem.hasCoupon) {
                    val cartCoupon = item.cartItem.coupon
                    if (cartCoupon != null) {
                        val couponObjects = cartCoupon.coupon
                        val isBottomDivider: Boolean = couponObjects.clippingRequired ?: false
                        val couponUID = couponObjects.couponId ?: ""
                        val isClipped = couponObjects.isClipped == true

                        val currentCoupon = item.coupon
                        if (currentCoupon == null) {
                            // A null cart quantity is treated as 0, so a clipped coupon that
                            // requires clipping starts as ClippedWithoutProducts.
                            val clipState = resolveClipState(
                                (item.cartItem.quantity ?: 0), isClipped, isBottomDivider
                            )
                            // Unlike the product routes, the cart item stores the cart sku as
                            // offerID and copies couponType and value from the raw coupon.
                            item.coupon = CouponCarouselItem.CouponItem(
                                couponUID = couponUID,
                                offerID = item.cartItem.sku,
                                offer = couponObjects.description,
                                title = (couponObjects.title ?: "").trim(),
                                startDate = couponObjects.startDate,
                                endDate = couponObjects.endDate,
                                activationDate = "",
                                shoppingListState = ShoppingListState.AddShoppingList,
                                clipState = clipState,
                                fulfillmentState = resolveCouponFulfillment(
                                    data.fulfilledCouponIds, couponUID, clipState
                                ),
                                couponCategory = "",
                                couponType = couponObjects.couponType,
                                brandName = "",
                                isAutoClipped = false,
                                isFeatured = false,
                                value = couponObjects.value
                            )
                        } else currentCoupon.fulfillmentState = resolveCouponFulfillment(
                            data.fulfilledCouponIds, couponUID, resolveClipState(
                                (item.cartItem.quantity ?: 0), isClipped, isBottomDivider
                            )
                        )
                        // isFulfill is the raw isClipped flag; it goes to CouponClickListener
                        // together with the cart item and 1 as the last argument, where
                        // bindCouponState passes the product and 0.
                        item.coupon?.let { couponItem ->
                            val isFulfill = isClipped
                            // The view-all-offers button is always hidden in the cart, but it
                            // still gets a ShopViewClickListener built from the cart item.
                            couponViews.btnViewAllItemOffers.visibility = View.GONE
                            couponViews.btnViewAllItemOffers.setOnClickListener(ShopViewClickListener(21, data, item.cartItem))
                            val couponClickListener = CouponClickListener(
                                data, couponItem, item.cartItem, isBottomDivider, isFulfill, 1
                            )
                            // Coupon
                            couponViews.btnPlpCouponSave.setOnClickListener(couponClickListener)
                            couponViews.btnPlpCouponClipped.setOnClickListener(couponClickListener)
                            couponViews.tvPlpCouponSave.text = couponItem.title
                            couponViews.tvPlpCouponClippedSave.text = couponItem.title
                            couponViews.tvPlpOfferDetails.text = couponItem.title
                            couponViews.tvPlpOfferDetails.setOnClickListener(couponClickListener)
                            // Same state table as bindCouponState, with these differences: once
                            // clipped the clip button root is GONE rather than INVISIBLE,
                            // btnPlpCouponClipped is shown in FULFILLED and hidden in Loading, and
                            // the no-clipping fallback also hides both roots.
                            when (couponItem.clipState) {
                                CouponClipState.UnClipped -> {
                                    // Shows the clip button with its label and hides the spinner,
                                    // the clipped badge and the offer-details text.
                                    couponViews.includeCouponClipButtonRoot.visibility = View.VISIBLE
                                    couponViews.tvPlpCouponSave.visibility = View.VISIBLE
                                    couponViews.clipCouponProgressBar.visibility = View.GONE
                                    couponViews.includeCouponClippedRoot.visibility = View.GONE
                                    couponViews.tvPlpOfferDetails.visibility = View.GONE
                                }

                                CouponClipState.ClippedWithoutProducts, CouponClipState.ClippedWithProducts -> {
                                    // Any other fulfillment state, such as
                                    // NOT_FULFILLED_NOT_CLIPPED, changes no views, so they keep
                                    // the visibility a previous bind gave them.
                                    when (couponItem.fulfillmentState) {
                                        // Clipped background, with the clipped label when clipping
                                        // is required and the cleared label otherwise.
                                        CouponFulfillmentState.FULFILLED -> {
                                            couponViews.ivPlpCouponCheck.background = AppCompatResources.getDrawable(
                                                couponViews.includeCouponClippedRoot.context, R.drawable.btn_coupon_clipped_bg
                                            )
                                            couponViews.tvPlpCouponViewSimilarItems.text =
                                                couponViews.includeCouponClippedRoot.context.getString(if (isBottomDivider) R.string.coupon_clipped else R.string.coupon_cleared)
                                            couponViews.includeCouponClippedRoot.visibility = View.VISIBLE
                                            couponViews.includeCouponClipButtonRoot.visibility = View.GONE
                                            couponViews.tvPlpOfferDetails.visibility = View.GONE
                                            couponViews.btnPlpCouponClipped.visibility = View.VISIBLE
                                        }
                                        // With clipping required, a clipped but unfulfilled coupon
                                        // shows the badge on the unclipped background; without it,
                                        // only the offer-details text is shown.
                                        CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED -> {
                                            if (isBottomDivider) {
                                                couponViews.ivPlpCouponCheck.background = AppCompatResources.getDrawable(
                                                    couponViews.includeCouponClippedRoot.context, R.drawable.btn_coupon_unclipped_bg
                                                )
                                                couponViews.tvPlpCouponViewSimilarItems.text =
                                                    couponViews.includeCouponClippedRoot.context.getString(if (isBottomDivider) R.string.coupon_redeemed else R.string.coupon_cleared)
                                                couponViews.includeCouponClippedRoot.visibility = View.VISIBLE
                                                couponViews.includeCouponClipButtonRoot.visibility = View.GONE
                                                couponViews.tvPlpOfferDetails.visibility = View.GONE
                                            } else {
                                                couponViews.includeCouponClippedRoot.visibility = View.GONE
                                                couponViews.includeCouponClipButtonRoot.visibility = View.GONE
                                                couponViews.tvPlpOfferDetails.visibility = View.VISIBLE
                                            }
                                        }
                                        else -> {}
                                    }
                                }

                                // Keeps the clip button visible with a spinner; the label is
                                // INVISIBLE so the button keeps its layout space, and the clipped
                                // button is hidden while the request runs.
                                CouponClipState.Loading -> {
                                    couponViews.includeCouponClipButtonRoot.visibility = View.VISIBLE
                                    couponViews.clipCouponProgressBar.visibility = View.VISIBLE
                                    couponViews.tvPlpCouponSave.visibility = View.INVISIBLE
                                    couponViews.btnPlpCouponClipped.visibility = View.GONE
                                }
                            }

                        }
                    }
                } else if (item.cartItem.hasBmsm) {
                    // The cart BMSM path reads tiers and pod group id from cartItem and binds
                    // inline, mirroring bindCouponWithBmsm.
                    val bmsmTiers = item.cartItem.bmsmTiers
                    if (bmsmTiers != null) {
                        val tier = bmsmTiers.firstOrNull()
                        if (tier != null) {
                            // The tier object may be null; then the offer text bound to the header
                            // and clipped label is null.
                            val couponObjects = tier.bmsmTiers
                            val currentCoupon = item.bmsmCoupon
                            if (currentCoupon == null) {
                                val bmsmPodGroupId = item.cartItem.bmsmPodGroupId
                                // Dates come from item.coupon when one is cached, otherwise they
                                // are null; the sku again goes into offerID.
                                item.bmsmCoupon = CouponCarouselItem.CouponItem(
                                    couponUID = bmsmPodGroupId.orEmpty(),
                                    offerID = item.cartItem.sku,
                                    offer = couponObjects?.description,
                                    title = "",
                                    startDate = item.coupon?.startDate,
                                    endDate = item.coupon?.endDate,
                                    activationDate = "",
                                    shoppingListState = ShoppingListState.AddShoppingList,
                                    clipState = CouponClipState.ClippedWithoutProducts,
                                    fulfillmentState = resolveBmsmFulfillment(
                                        bmsmPodGroupId, data.fulfilledBmsmIds
                                    ),
                                    couponCategory = "",
                                    couponType = "",
                                    brandName = "",
                                    isAutoClipped = false,
                                    isFeatured = false,
                                    value = 0.0
                                )
                            } else currentCoupon.fulfillmentState = resolveBmsmFulfillment(
                                    item.cartItem.bmsmPodGroupId ?: "", data.fulfilledBmsmIds
                                )
                            // Same view logic as bindCouponWithBmsm, except that
                            // CancelClickListener gets the cart item and 1 as its first argument,
                            // and the tier price is read from the local bmsmTiers.
                            item.bmsmCoupon?.let { couponItem ->
                                val couponClickListener = CancelClickListener(1, data, couponItem, item.cartItem)
                                couponViews.btnPlpBmsm.setOnClickListener(couponClickListener)
                                couponViews.btnPlpCouponClipped.setOnClickListener(couponClickListener)
                                couponViews.tvPlpBmsmHeader.text = couponItem.offer
                                couponViews.tvPlpCouponClippedSave.text = couponItem.offer
                                // Only fulfillmentState is consulted; the clipState fixed at
                                // ClippedWithoutProducts on creation plays no part in what is
                                // shown.
                                when (couponItem.fulfillmentState) {
                                    CouponFulfillmentState.FULFILLED -> {
                                        couponViews.ivPlpCouponCheck.background = AppCompatResources.getDrawable(
                                            couponViews.ivPlpCouponCheck.context, R.drawable.btn_coupon_clipped_bg
                                        )
                                        couponViews.tvPlpCouponViewSimilarItems.text =
                                            couponViews.ivPlpCouponCheck.context.getString(R.string.coupon_cleared)
                                        couponViews.includeCouponClipButtonRoot.visibility = View.GONE
                                        couponViews.includeBmsmRoot.visibility = View.GONE
                                        couponViews.includeCouponClippedRoot.visibility = View.VISIBLE
                                        // txtProductPrice and txtProductRegularPrice are null for
                                        // a CartListItemsBinding, so with that layout both price
                                        // blocks are skipped.
                                        couponViews.txtProductPrice?.let { bmsmDetails ->
                                            bmsmDetails.setTextColor(bmsmDetails.context.getColor(R.color.plbShoppingListAutoClipText))
                                            bmsmDetails.text = bmsmDetails.context.getString(
                                                R.string.bmsm_details,
                                                bmsmTiers.firstOrNull()?.bmsmTiers?.price?.toFloat() ?: 0F
                                            )
                                        }
                                        couponViews.txtProductRegularPrice?.let { bmsmRedemption ->
                                            bmsmRedemption.visibility = View.VISIBLE
                                            bmsmRedemption.setTextColor(bmsmRedemption.context.getColor(R.color.plbShoppingListDetailsPriceText))
                                            bmsmRedemption.text = bmsmRedemption.context.getString(R.string.bmsm_details, item.cartItem.price)
                                        }
                                    }
                                    else -> {
                                        // Any unfulfilled state shows the BMSM button and hides
                                        // both coupon buttons; the badge root and BMSM root
                                        // visibilities are not reset here, so they stay as a
                                        // previous bind left them.
                                        couponViews.btnPlpCouponClipped.visibility = View.GONE
                                        couponViews.btnPlpCouponSave.visibility = View.GONE
                                        couponViews.btnPlpBmsm.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Any other item type fails fast instead of leaving the row unbound.
                throw IllegalStateException("Un Implemented Data Class")
            }
        }

        /**
         * Binds a BMSM offer for the four product routes. Both the BMSM button and the clipped
         * button get the same CancelClickListener, and the offer text fills the BMSM header and
         * the clipped label. FULFILLED swaps the BMSM root for the clipped badge with the cleared
         * text and, where the layout has price views, writes the first tier's price and the
         * product price through the bmsm_details string; every other state shows the BMSM button
         * and hides the coupon buttons.
         */
        fun bindCouponWithBmsm(
            couponViews: CouponBindingIdData,
            couponItem: CouponCarouselItem.CouponItem,
            data: ProductData,
            bindData: CouponBindData
        ) {
            // The first argument is 0 here and 1 in the cart route; the listener also receives the
            // bind data, the cached item and the product.
            val couponClickListener = CancelClickListener(0, bindData, couponItem, data)
            couponViews.btnPlpBmsm.setOnClickListener(couponClickListener)
            couponViews.btnPlpCouponClipped.setOnClickListener(couponClickListener)
            couponViews.tvPlpBmsmHeader.text = couponItem.offer
            couponViews.tvPlpCouponClippedSave.text = couponItem.offer
            when (couponItem.fulfillmentState) {
                CouponFulfillmentState.FULFILLED -> {
                    couponViews.ivPlpCouponCheck.background = AppCompatResources.getDrawable(
                        couponViews.ivPlpCouponCheck.context, R.drawable.btn_coupon_clipped_bg
                    )
                    couponViews.tvPlpCouponViewSimilarItems.text =
                        couponViews.ivPlpCouponCheck.context.getString(R.string.coupon_cleared)
                    couponViews.includeCouponClipButtonRoot.visibility = View.GONE
                    couponViews.includeBmsmRoot.visibility = View.GONE
                    couponViews.includeCouponClippedRoot.visibility = View.VISIBLE
                    // Runs only for layouts that supply a price view; it recolours the price text
                    // and replaces it with the tier price.
                    couponViews.txtProductPrice?.let { bmsmDetails ->
                        bmsmDetails.setTextColor(bmsmDetails.context.getColor(R.color.plbShoppingListAutoClipText))
                        // A missing tier list, tier, tier object or price formats as 0F rather
                        // than failing.
                        bmsmDetails.text = bmsmDetails.context.getString(
                            R.string.bmsm_details,
                            data.bmsmTiers?.firstOrNull()?.bmsmTiers?.price?.toFloat() ?: 0F
                        )
                    }
                    // The regular-price view is made visible here and never hidden again by this
                    // function, so an unfulfilled rebind leaves it showing.
                    couponViews.txtProductRegularPrice?.let { bmsmRedemption ->
                        bmsmRedemption.visibility = View.VISIBLE
                        bmsmRedemption.setTextColor(bmsmRedemption.context.getColor(R.color.plbShoppingListDetailsPriceText))
                        // The product price is formatted with the same bmsm_details resource used
                        // for the tier price above.
                        bmsmRedemption.text = bmsmRedemption.context.getString(R.string.bmsm_details, data.price)
                    }
                }
                else -> {
                    couponViews.btnPlpCouponClipped.visibility = View.GONE
                    couponViews.btnPlpCouponSave.visibility = View.GONE
                    couponViews.btnPlpBmsm.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Binds a product coupon's click targets, texts and visibilities. One CouponClickListener
         * serves the clip button, the clipped button and the offer-details text, and all three
         * texts show the coupon title. Visibility follows clipState first and, for clipped
         * coupons, fulfillmentState; each branch sets only some views, so views not named in a
         * branch keep the visibility a previous bind gave them.
         */
        fun bindCouponState(
            product: ProductData,
            couponViews: CouponBindingIdData,
            couponItem: CouponCarouselItem.CouponItem,
            isBottomDivider: Boolean,
            isCouponFulfill: Boolean,
            bindData: CouponBindData,
            hasMultipleSkuId: Boolean
        ) {
            // Shown only when the product has more than one variant; the listener is attached
            // either way.
            couponViews.btnViewAllItemOffers.visibility = if (hasMultipleSkuId) View.VISIBLE else View.GONE
            couponViews.btnViewAllItemOffers.setOnClickListener(ShopViewClickListener(19, bindData, product))

            // isCouponFulfill carries the raw isClipped flag from bindCouponItem, not the computed
            // fulfillmentState.
            val couponClickListener = CouponClickListener(
                bindData, couponItem, product,
                isBottomDivider, isCouponFulfill, 0
            )
            couponViews.btnPlpCouponSave.setOnClickListener(couponClickListener)
            couponViews.btnPlpCouponClipped.setOnClickListener(couponClickListener)

            couponViews.tvPlpCouponSave.text = couponItem.title
            couponViews.tvPlpCouponClippedSave.text = couponItem.title
            couponViews.tvPlpOfferDetails.text = couponItem.title
            couponViews.tvPlpOfferDetails.setOnClickListener(couponClickListener)
            // UnClipped is the only branch that hides the spinner and the badge, so it is what
            // resets a row that showed Loading or a clipped state.
            when (couponItem.clipState) {
                CouponClipState.UnClipped -> {
                    couponViews.includeCouponClipButtonRoot.visibility = View.VISIBLE
                    couponViews.tvPlpCouponSave.visibility = View.VISIBLE
                    couponViews.clipCouponProgressBar.visibility = View.GONE
                    couponViews.includeCouponClippedRoot.visibility = View.GONE
                    couponViews.tvPlpOfferDetails.visibility = View.GONE
                }
                CouponClipState.ClippedWithoutProducts, CouponClipState.ClippedWithProducts -> {
                    when (couponItem.fulfillmentState) {
                        CouponFulfillmentState.FULFILLED -> {
                            couponViews.ivPlpCouponCheck.background = AppCompatResources.getDrawable(
                                couponViews.includeCouponClippedRoot.context, R.drawable.btn_coupon_clipped_bg
                            )
                            // The label is the clipped text when clipping is required and the
                            // cleared text otherwise.
                            couponViews.tvPlpCouponViewSimilarItems.text =
                                couponViews.includeCouponClippedRoot.context.getString(if (isBottomDivider) R.string.coupon_clipped else R.string.coupon_cleared)
                            couponViews.includeCouponClippedRoot.visibility = View.VISIBLE
                            // INVISIBLE keeps the clip button's layout space while the badge is
                            // shown in its place.
                            couponViews.includeCouponClipButtonRoot.visibility = View.INVISIBLE
                            couponViews.tvPlpOfferDetails.visibility = View.GONE
                        }
                        CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED -> {
                            // With clipping required, the badge shows the redeemed text on the
                            // unclipped background; without it, only the offer-details text is
                            // shown, at least two lines tall, and the other roots are left as they
                            // were.
                            if (isBottomDivider) {
                                couponViews.ivPlpCouponCheck.background = AppCompatResources.getDrawable(
                                    couponViews.includeCouponClippedRoot.context, R.drawable.btn_coupon_unclipped_bg
                                )
                                couponViews.tvPlpCouponViewSimilarItems.text =
                                    couponViews.includeCouponClippedRoot.context.getString(R.string.coupon_redeemed)
                                couponViews.includeCouponClippedRoot.visibility = View.VISIBLE
                                couponViews.includeCouponClipButtonRoot.visibility = View.INVISIBLE
                                couponViews.tvPlpOfferDetails.visibility = View.GONE
                            } else {
                                couponViews.tvPlpOfferDetails.visibility = View.VISIBLE
                                couponViews.tvPlpOfferDetails.minLines = 2
                            }
                        }
                        else -> {}
                    }
                }
                // Shows the spinner over the clip button; the label goes INVISIBLE so the button
                // keeps its size. The spinner is hidden again only by the UnClipped branch.
                CouponClipState.Loading -> {
                    couponViews.includeCouponClipButtonRoot.visibility = View.VISIBLE
                    couponViews.clipCouponProgressBar.visibility = View.VISIBLE
                    couponViews.tvPlpCouponSave.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Derives a clip state from cart quantity and two flags. When isDisplayedInProductList is
         * false the coupon counts as clipped whatever isClipReminderOn says; when it is true,
         * isClipReminderOn false yields UnClipped. Loading is never returned. bindCouponItem
         * passes the raw isClipped flag as isClipReminderOn and clippingRequired as
         * isDisplayedInProductList.
         */
        fun resolveClipState(quantity: Int, isClipReminderOn: Boolean, isDisplayedInProductList: Boolean): CouponClipState {
            return if (isDisplayedInProductList) {
                if (isClipReminderOn) {
                    // Quantity 0 or below gives ClippedWithoutProducts and 1 or more gives
                    // ClippedWithProducts; for example -1 and 0 both give the former, 3 the
                    // latter.
                    if (quantity <= 0) CouponClipState.ClippedWithoutProducts else CouponClipState.ClippedWithProducts
                } else CouponClipState.UnClipped
            } else if (quantity <= 0) CouponClipState.ClippedWithoutProducts else CouponClipState.ClippedWithProducts
        }

        /**
         * A linear search of fulFilledBmsmIds: a match gives FULFILLED, and anything else,
         * including a null itemId, gives NOT_FULFILLED_BUT_CLIPPED, so a BMSM offer is never
         * reported as unclipped. Example: ids [g1, g2] with itemId g2 gives FULFILLED; itemId g3
         * gives NOT_FULFILLED_BUT_CLIPPED.
         */
        fun resolveBmsmFulfillment(itemId: String?, fulFilledBmsmIds: ArrayList<String>): CouponFulfillmentState {
            for (id in fulFilledBmsmIds) {
                if (id == itemId) return CouponFulfillmentState.FULFILLED
            }
            return CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED
        }

        /**
         * Turns the values of a facet map into one short string. Keys are ignored, and the order
         * follows the map's iteration order, which HashMap does not define.
         */
        fun formatFacetList(facetList: HashMap<*, *>): String {
            val formattedFacetList = ArrayList<String>()
            val idList = ArrayList<String>(facetList.size)
            for ((_, value) in facetList) {
                // Each value is cast to String, so a map holding any other value type throws
                // ClassCastException here.
                idList.add(value as String)
            }
            formattedFacetList.addAll(idList)
            // Every [ and ] is removed from the text returned by toJsonString, including any
            // inside a value, and at most the first 100 characters are kept, so a long list can be
            // cut in the middle of a value.
            return toJsonString(formattedFacetList)
                .replace("[", "")
                .replace("]", "")
                .take(100)
        }

        /**
         * Membership of couponUID in fulFilledCouponIds wins over clip state; an empty id list
         * leaves only the clip state to decide. Example: ids [A], couponUID B and UnClipped give
         * NOT_FULFILLED_NOT_CLIPPED; couponUID A gives FULFILLED with any state.
         */
        fun resolveCouponFulfillment(fulFilledCouponIds: ArrayList<String>, couponUID: String, couponState: CouponClipState): CouponFulfillmentState {
            for (id in fulFilledCouponIds) {
                if (id == couponUID) return CouponFulfillmentState.FULFILLED
            }
            // Either clipped state gives NOT_FULFILLED_BUT_CLIPPED; UnClipped and Loading both
            // fall to NOT_FULFILLED_NOT_CLIPPED.
            return if (couponState == CouponClipState.ClippedWithProducts || couponState == CouponClipState.ClippedWithoutProducts)
                CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED
            else CouponFulfillmentState.NOT_FULFILLED_NOT_CLIPPED
        }

        /**
         * Decision order: a non-coupon click goes to BMSM details; a coupon that is not clippable
         * goes to coupon details; a clippable coupon goes to login when the user is logged out, to
         * loyalty-card creation when a card is needed, and otherwise to HandleCouponState with the
         * coupon and position. DoNothing is never returned here.
         */
        fun createCouponClickHandler(params: CouponBmsmClickParams): CouponClickHandler {
            return if (params.isCoupon) {
                if (params.isClippable) {
                    if (!params.isLoggedIn) CouponClickHandler.NavigateToLogin
                    else if (params.needsLoyaltyCard) {
                        CouponClickHandler.NavigateToLoyaltyCardCreate
                    }
                    else CouponClickHandler.HandleCouponState(coupon = params.coupon, position = params.position)
                } else {
                    // A side effect on a static flag of ProductDetailFragment before the result is
                    // returned; in this branch isClippable is false, so the flag is always set to
                    // false.
                    ProductDetailFragment.showDetails = params.isClippable
                    CouponClickHandler.NavigateToCouponDetails(couponId = params.coupon.couponUID)
                }
            } else {
                // The facet list is serialised by toJsonString without the bracket stripping and
                // length cap of formatFacetList, and that text is passed as bmsmPodGroupID.
                CouponClickHandler.NavigateToBsmmDetails(toJsonString(params.facetList), params.bmsmTiers)
            }
        }


        /**
         * Maps each supported row binding to the same bundle of views so the bind functions need
         * not know the layout. The sponsored, YML, portrait and cart layouts take their coupon
         * views from the included couponButton, clippedCouponButton and bmsmButton layouts; the
         * product-result layout fills the offer-details, view-all and regular-price slots with
         * couponText, primaryButton and originalPriceText. All arguments are positional, so their
         * order must match the CouponBindingIdData constructor.
         */
        fun toCouponBindingIdData(binding: ViewBinding): CouponBindingIdData = when (binding) {
            is ItemProductResultBinding -> {
                val couponBtn = binding.couponButton
                val clippedCoupon = binding.clippedCouponButton
                CouponBindingIdData(
                    couponBtn.btnPlpCouponSave,
                    clippedCoupon.btnPlpCouponClipped,
                    couponBtn.tvPlpCouponSave,
                    clippedCoupon.tvPlpCouponClippedSave,
                    binding.couponText,
                    couponBtn.root,
                    couponBtn.progressBar,
                    clippedCoupon.root,
                    clippedCoupon.ivPlpCouponCheck,
                    clippedCoupon.tvPlpCouponViewSimilarItems,
                    binding.primaryButton,
                    binding.bmsmButton.tvPlpBmsmHeader,
                    binding.bmsmButton.btnPlpBmsm,
                    binding.bmsmButton.root,
                    binding.priceText,
                    binding.originalPriceText
                )
            }
            is ItemPdpSponsoredProductBinding -> {
                val couponBtn = binding.couponButton
                val clippedCoupon = binding.clippedCouponButton
                CouponBindingIdData(
                    couponBtn.btnPlpCouponSave,
                    clippedCoupon.btnPlpCouponClipped,
                    couponBtn.tvPlpCouponSave,
                    clippedCoupon.tvPlpCouponClippedSave,
                    binding.tvPlpOfferDetails,
                    couponBtn.root,
                    couponBtn.progressBar,
                    clippedCoupon.root,
                    clippedCoupon.ivPlpCouponCheck,
                    clippedCoupon.tvPlpCouponViewSimilarItems,
                    binding.btnViewAllItemOffers,
                    binding.bmsmButton.tvPlpBmsmHeader,
                    binding.bmsmButton.btnPlpBmsm,
                    binding.bmsmButton.root,
                    binding.priceText,
                    binding.regularPriceText
                )
            }
            is ItemPdpYmlProductBinding -> {
                val couponBtn = binding.couponButton
                val clippedCoupon = binding.clippedCouponButton
                CouponBindingIdData(
                    couponBtn.btnPlpCouponSave,
                    clippedCoupon.btnPlpCouponClipped,
                    couponBtn.tvPlpCouponSave,
                    clippedCoupon.tvPlpCouponClippedSave,
                    binding.tvPlpOfferDetails,
                    couponBtn.root,
                    couponBtn.progressBar,
                    clippedCoupon.root,
                    clippedCoupon.ivPlpCouponCheck,
                    clippedCoupon.tvPlpCouponViewSimilarItems,
                    binding.btnViewAllItemOffers,
                    binding.bmsmButton.tvPlpBmsmHeader,
                    binding.bmsmButton.btnPlpBmsm,
                    binding.bmsmButton.root,
                    binding.priceText,
                    binding.regularPriceText
                )
            }
            is ItemPortraitProductResultBinding -> {
                val couponBtn = binding.couponButton
                val clippedCoupon = binding.clippedCouponButton
                CouponBindingIdData(
                    couponBtn.btnPlpCouponSave,
                    clippedCoupon.btnPlpCouponClipped,
                    couponBtn.tvPlpCouponSave,
                    clippedCoupon.tvPlpCouponClippedSave,
                    binding.tvPlpOfferDetails,
                    couponBtn.root,
                    couponBtn.progressBar,
                    clippedCoupon.root,
                    clippedCoupon.ivPlpCouponCheck,
                    clippedCoupon.tvPlpCouponViewSimilarItems,
                    binding.btnViewAllItemOffers,
                    binding.bmsmButton.tvPlpBmsmHeader,
                    binding.bmsmButton.btnPlpBmsm,
                    binding.bmsmButton.root,
                    binding.priceText,
                    binding.regularPriceText
                )
            }
            is CartListItemsBinding -> {
                val couponBtn = binding.couponButton
                val clippedCoupon = binding.clippedCouponButton
                // The cart layout supplies no price views, so the last two fields are null and the
                // price-writing blocks in the BMSM FULFILLED branches do nothing for it.
                CouponBindingIdData(
                    couponBtn.btnPlpCouponSave,
                    clippedCoupon.btnPlpCouponClipped,
                    couponBtn.tvPlpCouponSave,
                    clippedCoupon.tvPlpCouponClippedSave,
                    binding.tvPlpOfferDetails,
                    couponBtn.root,
                    couponBtn.progressBar,
                    clippedCoupon.root,
                    clippedCoupon.ivPlpCouponCheck,
                    clippedCoupon.tvPlpCouponViewSimilarItems,
                    binding.btnViewAllItemOffers,
                    binding.bmsmButton.tvPlpBmsmHeader,
                    binding.bmsmButton.btnPlpBmsm,
                    binding.bmsmButton.root,
                    null,
                    null
                )
            }
            else -> {
                // Any other binding type throws, so a new row layout needs a branch here before
                // bindCouponItem can bind it.
                throw IllegalStateException("Un Implemented Layout Binding")
            }
        }

        /**
         * Returns a new list in which every product item whose cached coupon, or cached BMSM
         * coupon when isBmsm is true, has the same couponUID as coupon gets a recomputed
         * fulfillmentState and is replaced by a copy. The input list keeps its elements, but the
         * coupon objects it holds are changed too, because the state is written before copying.
         * Non-product items and non-matching products keep the same instances.
         */
        fun applyProductCouponFulfillment(
            productItems: List<ProductListViewModel.DataItem>,
            coupon: CouponItem,
            isClipped: Boolean,
            isBmsm: Boolean
        ): ArrayList<ProductListViewModel.DataItem> {
            // Working on a copy lets positions be replaced by index without changing productItems.
            val updatedProducts = ArrayList<ProductListViewModel.DataItem>(productItems)
            val displayedCouponUID = coupon.couponUID
            // Matching is by couponUID alone, so every item sharing the coupon changes together.
            // Example: items at 0 and 2 hold coupon X and item 1 holds Y; a call with X updates
            // positions 0 and 2 only.
            val indexedProducts = updatedProducts.withIndex().filter { (_, item) ->
                val product = item as? ProductListViewModel.DataItem.ProductItem
                product != null &&
                        (if (isBmsm) (product.bmsmCoupon?.couponUID == displayedCouponUID) else (product.coupon?.couponUID == displayedCouponUID))
            }

            indexedProducts.forEach { (index, item) ->
                if (item is ProductListViewModel.DataItem.ProductItem) {
                    // Coupon Status
                    val couponItem = item.coupon ?: item.bmsmCoupon
                    // item.coupon is used when it is non-null, otherwise item.bmsmCoupon.
                    couponItem?.let {
                        // isClipped true always gives FULFILLED; otherwise the existing clipState
                        // decides, as in resolveCouponFulfillment without the id lookup. Example:
                        // isClipped false with ClippedWithProducts gives
                        // NOT_FULFILLED_BUT_CLIPPED, and with UnClipped gives
                        // NOT_FULFILLED_NOT_CLIPPED.
                        val newFulfillmentState = if (isClipped) {
                            CouponFulfillmentState.FULFILLED
                        } else {
                            if (it.clipState == CouponClipState.ClippedWithProducts || it.clipState == CouponClipState.ClippedWithoutProducts) {
                                CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED
                            } else CouponFulfillmentState.NOT_FULFILLED_NOT_CLIPPED
                        }
                        it.fulfillmentState = newFulfillmentState
                    }

                    // Creating new object of DataItem.ProductItem type
                    val newItem = if (isBmsm) {
                        // copy() is shallow, so the new item would still share the coupon object;
                        // assigning a copy gives it its own instance carrying the updated state.
                        // Only the slot chosen by isBmsm is copied, and the other slot stays
                        // shared with the input item.
                        item.copy().also {
                            it.bmsmCoupon = item.bmsmCoupon?.copy()
                        }
                    } else {
                        item.copy().also {
                            it.coupon = item.coupon?.copy()
                        }
                    }
                    updatedProducts[index] = newItem
                }
            }
            return updatedProducts
        }

        /**
         * Same steps as applyProductCouponFulfillment, for past-purchase items.
         */
        fun applyPastPurchaseCouponFulfillment(
            productItems: List<PastPurchasesListViewModel.DataItem>,
            coupon: CouponItem,
            isClipped: Boolean,
            isBmsm: Boolean
        ): ArrayList<PastPurchasesListViewModel.DataItem> {
            val updatedProducts = ArrayList<PastPurchasesListViewModel.DataItem>(productItems)
            val displayedCouponUID = coupon.couponUID
            // Items that are not ProductItem never match, so headers or other entries keep their
            // positions and instances.
            val indexedProducts = updatedProducts.withIndex().filter { (_, item) ->
                val product = item as? PastPurchasesListViewModel.DataItem.ProductItem
                product != null &&
                        (if (isBmsm) (product.bmsmCoupon?.couponUID == displayedCouponUID) else (product.coupon?.couponUID == displayedCouponUID))
            }

            indexedProducts.forEach { (index, item) ->
                if (item is PastPurchasesListViewModel.DataItem.ProductItem) {
                    // Coupon Status
                    val couponItem = item.coupon ?: item.bmsmCoupon
                    couponItem?.let {
                        val newFulfillmentState = if (isClipped) {
                            CouponFulfillmentState.FULFILLED
                        } else {
                            if (it.clipState == CouponClipState.ClippedWithProducts || it.clipState == CouponClipState.ClippedWithoutProducts) {
                                CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED
                            } else CouponFulfillmentState.NOT_FULFILLED_NOT_CLIPPED
                        }
                        it.fulfillmentState = newFulfillmentState
                    }

                    // Creating new object of PastPurchasesListViewModel.DataItem.ProductItem type
                    val newItem = if (isBmsm) {
                        item.copy().also {
                            it.bmsmCoupon = item.bmsmCoupon?.copy()
                        }
                    } else {
                        item.copy().also {
                            it.coupon = item.coupon?.copy()
                        }
                    }
                    updatedProducts[index] = newItem
                }
            }
            return updatedProducts
        }

        /**
         * Same steps again for ProductSponsoredData, where every element can carry a coupon.
         */
        fun applySponsoredCouponFulfillment(
            productItems: List<ProductSponsoredData>,
            coupon: CouponItem,
            isClipped: Boolean,
            isBmsm: Boolean
        ): ArrayList<ProductSponsoredData> {
            val updatedProducts = ArrayList<ProductSponsoredData>(productItems)
            val displayedCouponUID = coupon.couponUID
            // No type check is needed because the list holds only ProductSponsoredData.
            val indexedProducts = updatedProducts.withIndex().filter { (_, item) ->
                (if (isBmsm) (item.bmsmCoupon?.couponUID == displayedCouponUID) else (item.coupon?.couponUID == displayedCouponUID))
            }

            indexedProducts.forEach { (index, item) ->
                // Coupon Status
                val couponItem = item.coupon ?: item.bmsmCoupon
                couponItem?.let {
                    val newFulfillmentState = if (isClipped) {
                        CouponFulfillmentState.FULFILLED
                    } else {
                        if (it.clipState == CouponClipState.ClippedWithProducts || it.clipState == CouponClipState.ClippedWithoutProducts) {
                            CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED
                        } else CouponFulfillmentState.NOT_FULFILLED_NOT_CLIPPED
                    }
                    it.fulfillmentState = newFulfillmentState
                }

                // Creating new object of ProductSponsoredData
                val newItem = if (isBmsm) {
                    item.copy().also {
                        it.bmsmCoupon = item.bmsmCoupon?.copy()
                    }
                } else {
                    item.copy().also {
                        it.coupon = item.coupon?.copy()
                    }
                }
                updatedProducts[index] = newItem
            }
            return updatedProducts
        }

        /**
         * Applies the result of a clip action to every product whose raw coupon id equals
         * targetUID. Each match is copied, its raw coupon is rebuilt with isClipped set to
         * isCouponUsed and fed through updateProductData, and its cached CouponItem gets the given
         * clipState and fulfillmentState before being copied. A null targetUID returns currentData
         * itself, unchanged.
         */
        fun updateProductCouponState(
            currentData: List<ProductListViewModel.DataItem>,
            targetUID: String?,
            isCouponUsed: Boolean,
            clipState: CouponClipState,
            fulfillmentState: CouponFulfillmentState
        ): List<ProductListViewModel.DataItem> {
            val updatedList = ArrayList<ProductListViewModel.DataItem>(currentData)
            if (targetUID == null) return currentData

            // Matching uses the raw coupon id in productData, not the couponUID of the cached
            // CouponItem, so an item with no cached coupon still has its productData updated.
            val indexedTargets = currentData.withIndex().filter { (_, item) ->
                val product = item as? ProductListViewModel.DataItem.ProductItem
                product != null && product.productData.coupon?.coupon?.couponId == targetUID
            }

            indexedTargets.forEach { (index, item) ->
                if (item is ProductListViewModel.DataItem.ProductItem) {
                    // Shallow copy: productData and coupon are reassigned below, so the new item
                    // does not share them with the old one.
                    val newItem = item.copy()
                    // Get the raw coupon of the product
                    val rawCoupon = newItem.productData.coupon?.coupon
                    // Because the filter matched a non-null targetUID, the raw coupon and its
                    // wrapper are non-null here, so createProduct is never null for a matched
                    // item.
                    val couponObjects = rawCoupon?.let { it.copy(isClipped = isCouponUsed) }
                    val productData = newItem.productData
                    val quantity = productData.cartQuantity
                    val couponData = productData.coupon
                    val createProduct = if (couponObjects != null && couponData != null) {
                        couponData.copy(coupon = couponObjects)
                    } else {
                        null
                    }
                    // cartQuantity is passed back as it is, and the trailing copy() gives the new
                    // item a fresh ProductData instance.
                    newItem.productData = productData.updateProductData(
                        quantity,
                        coupon = createProduct
                    ).copy()
                    // These writes land on the CouponItem shared with the item in currentData,
                    // since the copy above is shallow; the copy on the next line then gives the
                    // returned item its own instance.
                    newItem.coupon?.let {
                        it.clipState = clipState
                        it.fulfillmentState = fulfillmentState
                    }
                    newItem.coupon = newItem.coupon?.copy()
                    updatedList[index] = newItem
                }
            }
            return updatedList
        }

        /**
         * Same steps as updateProductCouponState, for past-purchase items.
         */
        fun updatePastPurchaseCouponState(
            currentData: List<PastPurchasesListViewModel.DataItem>,
            targetUID: String?,
            isCouponUsed: Boolean,
            clipState: CouponClipState,
            fulfillmentState: CouponFulfillmentState
        ): List<PastPurchasesListViewModel.DataItem> {
            val updatedList = ArrayList<PastPurchasesListViewModel.DataItem>(currentData)
            // Returning early hands back the caller's list itself, not a copy.
            if (targetUID == null) return currentData

            val indexedTargets = currentData.withIndex().filter { (_, item) ->
                val product = item as? PastPurchasesListViewModel.DataItem.ProductItem
                product != null && product.productData.coupon?.coupon?.couponId == targetUID
            }

            indexedTargets.forEach { (index, item) ->
                if (item is PastPurchasesListViewModel.DataItem.ProductItem) {
                    val newItem = item.copy()
                    // Get the raw coupon of the product
                    val rawCoupon = newItem.productData.coupon?.coupon
                    val couponObjects = rawCoupon?.let { it.copy(isClipped = isCouponUsed) }
                    val productData = newItem.productData
                    val quantity = productData.cartQuantity
                    val couponData = productData.coupon
                    val createProduct = if (couponObjects != null && couponData != null) {
                        couponData.copy(coupon = couponObjects)
                    } else {
                        null
                    }
                    newItem.productData = productData.updateProductData(
                        quantity,
                        coupon = createProduct
                    ).copy()
                    newItem.coupon?.let {
                        it.clipState = clipState
                        it.fulfillmentState = fulfillmentState
                    }
                    newItem.coupon = newItem.coupon?.copy()
                    updatedList[index] = newItem
                }
            }
            return updatedList
        }

        /**
         * Same steps as updateProductCouponState, for sponsored items; every element is a
         * candidate, so there is no type check.
         */
        fun updateSponsoredCouponState(
            currentData: List<ProductSponsoredData>,
            targetUID: String?,
            isCouponUsed: Boolean,
            clipState: CouponClipState,
            fulfillmentState: CouponFulfillmentState
        ): List<ProductSponsoredData> {
            val updatedList = ArrayList<ProductSponsoredData>(currentData)
            // With a null targetUID nothing is matched or copied.
            if (targetUID == null) return currentData

            val indexedTargets = currentData.withIndex().filter { (_, item) ->
                item.productData.coupon?.coupon?.couponId == targetUID
            }

            indexedTargets.forEach { (index, item) ->
                val newItem = item.copy()
                // Get the raw coupon of the product
                val rawCoupon = newItem.productData.coupon?.coupon
                val couponObjects = rawCoupon?.let { it.copy(isClipped = isCouponUsed) }
                val productData = newItem.productData
                val quantity = productData.cartQuantity
                val couponData = productData.coupon
                val createProduct = if (couponObjects != null && couponData != null) {
                    couponData.copy(coupon = couponObjects)
                } else {
                    null
                }
                newItem.productData = productData.updateProductData(
                    quantity,
                    coupon = createProduct
                ).copy()
                newItem.coupon?.let {
                    it.clipState = clipState
                    it.fulfillmentState = fulfillmentState
                }
                newItem.coupon = newItem.coupon?.copy()
                updatedList[index] = newItem
            }
            return updatedList
        }

        /**
         * Updates product-detail coupon entries whose coupon id equals targetUID. Each match is
         * replaced by a new CouponInfoState built from the old coupon's title, description, id and
         * dates, isCouponUsed, the old couponTitle and the given clipState and fulfillmentState;
         * every other field is a fixed value, so anything else the old entry held is dropped. A
         * null targetUID returns currentData unchanged.
         */
        fun updateCouponInfoState(
            currentData: List<ProductDetailViewModel.CouponInfoState>,
            targetUID: String?,
            isCouponUsed: Boolean,
            clipState: CouponClipState,
            fulfillmentState: CouponFulfillmentState
        ): List<ProductDetailViewModel.CouponInfoState> {
            val updatedList = ArrayList<ProductDetailViewModel.CouponInfoState>(currentData)
            if (targetUID == null) return currentData

            val indexedTargets = currentData.withIndex().filter { (_, item) ->
                item.coupon?.id == targetUID
            }

            // A matched item always has a coupon, since the filter compares a non-null targetUID
            // with coupon?.id, so couponObject is non-null for every match.
            indexedTargets.forEach { (index, item) ->
                val couponObject = item.coupon?.let { coupon ->
                    Product.AvailableDisplayCoupon(
                        coupon.title,
                        coupon.description,
                        true,
                        "null",
                        null,
                        0.0,
                        null,
                        coupon.id,
                        isCouponUsed,
                        coupon.startDate,
                        coupon.endDate
                    )
                }
                // Built from scratch rather than copied, so the fixed arguments here replace
                // whatever the old entry held in those slots.
                val newItem = ProductDetailViewModel.CouponInfoState(
                    couponObject,
                    true,
                    item.couponTitle,
                    clipState,
                    fulfillmentState,
                    null,
                    false,
                    null
                )
                updatedList[index] = newItem
            }
            return updatedList
        }
    }

    /**
     * The views one coupon row needs, gathered from whichever layout binding is in use. The first
     * fourteen are required; the two price views are nullable and are written only in the BMSM
     * FULFILLED branches.
     */
    data class CouponBindingIdData(
        val btnPlpCouponSave: ConstraintLayout,
        val btnPlpCouponClipped: ConstraintLayout,
        val tvPlpCouponSave: TextView,
        val tvPlpCouponClippedSave: TextView,
        val tvPlpOfferDetails: TextView,
        val includeCouponClipButtonRoot: ConstraintLayout,
        val clipCouponProgressBar: ProgressBar,
        val includeCouponClippedRoot: ConstraintLayout,
        val ivPlpCouponCheck: ImageView,
        val tvPlpCouponViewSimilarItems: TextView,
        val btnViewAllItemOffers: AppCompatButton,
        val tvPlpBmsmHeader: TextView,
        val btnPlpBmsm: ConstraintLayout,
        val includeBmsmRoot: ConstraintLayout,

        val txtProductPrice: TextView?,
        val txtProductRegularPrice: TextView?
    )

    /**
     * The outcome of createCouponClickHandler, left for the caller to act on.
     */
    sealed class CouponClickHandler {
        data class NavigateToCouponDetails(val couponId: String?) : CouponClickHandler()
        /**
         * bmsmPodGroupID receives the JSON text of the facet list from createCouponClickHandler,
         * not a pod group id.
         */
        data class NavigateToBsmmDetails(val bmsmPodGroupID: String, val bmsmTiers: BmsmTiers?) : CouponClickHandler()
        /**
         * Carries the coupon and list position for a clippable coupon clicked by a logged-in user
         * who needs no loyalty card.
         */
        data class HandleCouponState(val coupon: CouponItem, val position: Int) : CouponClickHandler()
        /**
         * Chosen for a clippable coupon when the user is not logged in, before the loyalty-card
         * check.
         */
        object NavigateToLogin : CouponClickHandler()
        object NavigateToLoyaltyCardCreate : CouponClickHandler()
        /**
         * Not produced by createCouponClickHandler.
         */
        object DoNothing : CouponClickHandler()
    }
}
