/*
 * Routes adapter and result callbacks into BonusOfferDetailsFragment's view model, adapter and
 * navigation, with type choosing the branch. Types 0 and 1 change a product's quantity by its list
 * position. Type 2 opens that product's details by deep link. Any other type handles a fragment
 * result bundle: it may put an offer header at the top of the list, then either fetches qualifying
 * products for the stored offer or, when shop and earn is off, only attaches the adapter to the
 * recycler view.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.rewards.data.model.ShopAndEarnLoyaltyOfferItem
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateToUri

// Shared two-argument callback of BonusOfferDetailsFragment; type selects the callback.
class BonusOfferDetailsCallback(val fragment: BonusOfferDetailsFragment, val type: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    // first must be a product row and second its list position; other kinds of
                    // argument throw ClassCastException.
                    val productItem = first as ProductListViewModel.DataItem.ProductItem
                    val position = second as Int
                    bonusOfferDetailsViewModel.increaseQuantity(position, productItem.product.id)
                }
                1 -> {
                    val productItem = first as ProductListViewModel.DataItem.ProductItem
                    val position = second as Int
                    bonusOfferDetailsViewModel.decreaseQuantity(position, productItem.product.id)
                }
                2 -> {
                    // For type 2, first is the product id that is put into the product details
                    // deep link.
                    val prodId = first as String
                    navigateToUri(DeeplinkConstant.productDetailsDeeplink(prodId), null)
                }
                else -> {
                    val resultKey = first as String
                    val bundle = second as Bundle
                    // Only the "offeritem" key carries an offer, under "offerdetails". Other keys
                    // skip straight to the stored offer below, so they act only if an offer was
                    // set earlier.
                    if (resultKey == "offeritem") {
                        // API 33 added the typed getParcelable. Older versions use the deprecated
                        // form with a safe cast, so a value of another type gives null instead of
                        // throwing.
                        val offerItem = if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelable("offerdetails", ShopAndEarnLoyaltyOfferItem::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>("offerdetails") as? ShopAndEarnLoyaltyOfferItem
                        }
                        if (offerItem != null) {
                            val header = ProductListViewModel.DataItem.ShopAndEarnHeader(offerItem)
                            bonusOfferDetailsViewModel.shopAndEarnOfferItem = offerItem
                            // The header goes in at index 0, above any rows already in the list.
                            // Each "offeritem" result inserts one more header.
                            bonusOfferDetailsViewModel.dataItems.add(0, header)
                            bonusOfferDetailsAdapter.submitList(bonusOfferDetailsViewModel.dataItems)
                        }
                    }
                    val offerItem = bonusOfferDetailsViewModel.shopAndEarnOfferItem
                    if (offerItem != null) {
                        // With shop and earn enabled, the offer id is stored and drives the fetch;
                        // a null id does nothing.
                        if (Utility.isShopAndEarnEnabled) {
                            val offerId = offerItem.offerId
                            if (offerId != null) {
                                bonusOfferDetailsViewModel.loyaltyOfferId = offerId
                                bonusOfferDetailsViewModel.fetchQualifyingProducts(offerId)
                            }
                        } else {
                            // _binding is null once the view is gone, so the recycler view wiring
                            // is skipped then.
                            _binding?.recyclerView?.apply {
                                adapter = bonusOfferDetailsAdapter
                                layoutManager = LinearLayoutManager(requireActivity())
                            }
                        }
                    }
                }
            }
        }
    }
}
