/*
 * Handles cart quantity changes on the sponsored suggestion rows of the past-purchases screen,
 * with variant 0 and every other variant taking different paths. Variant 0 records the change in
 * the fragment's productItemsMap and sends a full CartItemUpdateData marked fromSponsoredAd. It
 * then reports an add-to-cart event through SponsoredAnalyticsHelper. Other variants turn off the
 * main activity's sponsored nudge flag, report a sponsored remove-from-cart event and send a bare
 * update carrying only ids, quantity and positions. Both paths read the module name and nudge
 * exposure from the fragment's orderStatusViewModel at call time.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.utils.extension.isValidIndex

class PastPurchasesSponsoredCartHandler(
    private val adapter: SponsoredProductAdapter,
    private val fragment: PastPurchasesFragment,
    private val variant: Int,
) : Function6<String, String, String, Int, Int, Int, Unit> {

    override fun invoke(
        prodId: String,
        couponId: String,
        bmsmId: String,
        quantity: Int,
        position: Int,
        containerType: Int,
    ) {
        when (this.variant) {
            0 -> {
                PastPurchasesFragment.initialValue
                // Position is checked against the constructor's adapter; an invalid index skips
                // the map write, the cart update and the analytics.
                if (position.isValidIndex(adapter.currentList)) {
                    // Written before the item lookup, so the entry keyed by position is stored
                    // even when no ProductSponsoredData is found below; a later call at the same
                    // position replaces it.
                    fragment.productItemsMap[position] = SwapSaveItems(prodId, couponId, bmsmId, quantity, position, 0)

                    // getOrNull plus a nullable cast gives null for a missing row, but a row of
                    // another non-null type still throws ClassCastException.
                    val item = adapter.currentList.getOrNull(position) as ProductSponsoredData?
                    if (item != null) {
                        val product = item.productData
                        fragment.productViewModel.updateCart(
                            CartItemUpdateData(
                                prodId = prodId.toLong(),
                                prodQty = quantity,
                                prodPos = containerType,
                                couponId = couponId,
                                bmsmId = bmsmId,
                                items = position,
                                offerId = product.offer.id,
                                prodDesc = product.description,
                                prodBrand = product.brand,
                                prodPrice = product.price,
                                prodSalePrice = product.salePrice,
                                prodSize = product.size,
                                prodImgUrl = product.imageId,
                                fromSponsoredAd = true,
                                sourceType = AddToCartSourceType.PastPurchasesSponsorSuggestionsAdapter
                            )
                        )

                        // Sent only after updateCart has been called; a null module name is sent
                        // as an empty string.
                        SponsoredAnalyticsHelper.sendAddToCartWithDefaults(
                            feature = product,
                            position = position,
                            sourceEntitlement = "Past Purchases - Sponsored Suggestions",
                            step = quantity,
                            sourceModuleName = fragment.orderStatusViewModel.moduleName.value ?: "",
                            sponsorNudgeExposure = fragment.orderStatusViewModel.sponsoredNudgeHelper.getNudgeExposure()
                        )
                    }
                }
            }
            else -> {
                PastPurchasesFragment.initialValue
                if (position.isValidIndex(adapter.currentList)) {
                    // The nudge flag is cleared before the item lookup, so it is cleared even when
                    // no row is found.
                    fragment.mainActivityViewModel.value.shouldShowSponsoredNudge = false
                    // Read from fragment.sponsoredProductAdapter rather than the adapter whose
                    // bounds were checked above, so getOrNull covers the two lists differing in
                    // size.
                    val item = fragment.sponsoredProductAdapter.currentList.getOrNull(position) as ProductSponsoredData?
                    if (item != null) {
                        SponsoredAnalyticsHelper.sendSponsoredRemoveFromCart(
                            item = item.productData,
                            position = position,
                            sourceEntitlement = "Past Purchases - Sponsored Suggestions",
                            step = quantity,
                            sourceModuleName = fragment.orderStatusViewModel.moduleName.value ?: "",
                            sponsorNudgeExposure = fragment.orderStatusViewModel.sponsoredNudgeHelper.getNudgeExposure()
                        )
                    }

                    // Runs whether or not the row was found and carries no product details or
                    // fromSponsoredAd flag; prodId must still parse as a Long.
                    fragment.productViewModel.updateCart(
                        CartItemUpdateData(
                            prodId = prodId.toLong(),
                            prodQty = quantity,
                            prodPos = containerType,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            items = position,
                            sourceType = AddToCartSourceType.PastPurchasesSponsorSuggestionsAdapter
                        )
                    )
                }
            }
        }
    }
}
