/*
 * Reacts to a swap-and-save add selection from one of five fragment types, chosen by caseIndex;
 * any index other than 0 to 3 is treated as a PastPurchasesFragment. Each branch looks up the
 * product's position in that fragment's adapter list and turns position 0 into -1. The cart, home
 * and product detail branches ask a view model to load swap-and-save data, then observe its
 * swapSaveResponse with a SwapSaveObserver tied to the view lifecycle. The checkout confirmation
 * and past purchases branches only store a SwapSaveItems record on the fragment.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.shop.view.PastPurchasesFragment
import com.welvozo.squishedpea.view.BaseFragment

/**
 * Handles a swap-and-save selection for the fragment given in [fragment];
 * [caseIndex] tells which fragment type it is.
 */
class SwapSaveSelectionHandler(
    val fragment: BaseFragment,
    val positionOffset: Int,
    val caseIndex: Int) : Function1<Any?, Unit> {



    /**
     * Each branch casts p1 to OnSelectedClickAddArgs and casts fragment to the fragment type
     * for that caseIndex. A mismatch throws.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as SwapSaveAdapter.OnSelectedClickAddArgs
                val cartFragment = (fragment as CartFragment)
                // Example: a match at 3 stays 3, but a match at 0 becomes -1, so a match in the
                // first row is passed on as -1.
                val index =
                    cartFragment.pastPurchasesViewModel.findProductPosition(p1.prodId, cartFragment.pastPurchaseCarouselAdapter.currentList)
                        .let { if (it == 0) -1 else it }
                // Loading is requested before the observer is attached; the observer gets the
                // carousel index and positionOffset.
                cartFragment.pastPurchasesViewModel.loadSwapSave(p1.prodId)
                val observer = SwapSaveObserver(cartFragment, p1, index, positionOffset, 0)
                val swapSaveResponse = cartFragment.pastPurchasesViewModel.swapSaveResponse
                // The observer is removed first so this object is not registered twice; observing
                // with viewLifecycleOwner stops delivery once the view is destroyed.
                swapSaveResponse.removeObserver(observer)
                swapSaveResponse.observe(cartFragment.viewLifecycleOwner, observer)
            }
            1 -> {
                p1 as SwapSaveAdapter.OnSelectedClickAddArgs
                val checkoutConfirmationFragment = (fragment as CheckoutConfirmationFragment)
                val index: Int =
                    checkoutConfirmationFragment.sponsoredViewModel.findProductPosition(
                        p1.prodId,
                        checkoutConfirmationFragment.sponsoredAdapter.currentList
                    )
                        .let { if (it == 0) -1 else it }
                // The past-purchase position plus positionOffset becomes pastPurchasePos, for
                // example 2 + 1 = 3; inside apply, this is that sum.
                checkoutConfirmationFragment.sponsoredViewModel.getPastPurchasePosition(p1.prodId)
                    .plus(positionOffset)
                    .apply {
                        // Nothing is loaded or observed here: only the record is stored, with
                        // position always 0 and strapiPos set to the sponsored index.
                        checkoutConfirmationFragment.savedSwapItems =
                            SwapSaveItems(
                                p1.prodId,
                                p1.couponId,
                                p1.bmsmId,
                                position = 0,
                                strapiPos = index,
                                pastPurchasePos = this,
                                productPrice = p1.productPrice,
                            )
                    }
            }
            2 -> {
                p1 as SwapSaveAdapter.OnSelectedClickAddArgs
                val homeFragment = (fragment as HomeFragment)
                val index: Int =
                    homeFragment.pastPurchasesViewModel.findProductPosition(
                        p1.prodId,
                        homeFragment.pastPurchaseCarouselAdapter.currentList
                    )
                        .let { if (it == 0) -1 else it }
                homeFragment.apply {
                    pastPurchasesViewModel.loadSwapSave(p1.prodId)
                    // Same flow as the cart branch, but run on the home fragment and with 1 as the
                    // final observer argument.
                    val observer = SwapSaveObserver(this, p1, index, positionOffset, 1)
                    val swapSaveResponse = pastPurchasesViewModel.swapSaveResponse
                    swapSaveResponse.removeObserver(observer)
                    swapSaveResponse.observe(viewLifecycleOwner, observer)
                }
            }
            3 -> {
                p1 as SwapSaveAdapter.OnSelectedClickAddArgs
                val productDetailFragment = (fragment as ProductDetailFragment)
                val index = productDetailFragment.productSponsoredViewModel.findProductPosition(
                        p1.prodId,
                        productDetailFragment.sponsoredAdapter.currentList
                    ).let {
                        if (it == 0) -1 else it
                    }
                // The sponsored index and the offset past-purchase position are stored the same
                // way as in the checkout confirmation branch.
                productDetailFragment.productSponsoredViewModel.getPastPurchasePosition(p1.prodId)
                                .plus(positionOffset)
                    .apply {
                        productDetailFragment.swapSaveItems =
                            SwapSaveItems(
                                p1.prodId,
                                p1.couponId,
                                p1.bmsmId,
                                position = 0,
                                strapiPos = index,
                                pastPurchasePos = this,
                                productPrice = p1.productPrice,
                            )
                    }
                productDetailFragment.productDetailViewModel
                // Last position of the product in the YML list, 0 when absent
                var ymlPosition = 0
                // Every item is cast to ProductYMLData, so any other item type throws; a later
                // match overwrites an earlier one, so searching [A, B, A] for A gives 2.
                productDetailFragment.ymlAdapter.currentList.forEachIndexed { position, item ->
                    if ((item as ProductYMLData).product.prodId == p1.prodId) {
                        ymlPosition = position
                    }
                }
                // A match only at index 0 also ends as -1, the same result as no match at all.
                val ymlIndex = if (ymlPosition == 0) -1 else ymlPosition
                productDetailFragment.productDetailViewModel.loadSwapSave(p1.prodId)
                // The observer receives the YML index. index, the sponsored position, is only
                // stored in swapSaveItems.
                val observer = SwapSaveObserver(productDetailFragment, p1, ymlIndex, positionOffset, 2)
                val swapSaveResponse = productDetailFragment.productDetailViewModel.swapSaveResponse
                swapSaveResponse.removeObserver(observer)
                swapSaveResponse.observe(productDetailFragment.viewLifecycleOwner, observer)
            }
            else -> {
                p1 as SwapSaveAdapter.OnSelectedClickAddArgs
                val pastPurchasesFragment = (fragment as PastPurchasesFragment)
                val index =
                    pastPurchasesFragment.productSponsoredViewModel.findProductPosition(
                            p1.prodId,
                            pastPurchasesFragment.sponsoredProductAdapter.currentList
                        )
                        .let { if (it == 0) -1 else it }
                // Example: if getPastPurchasePosition returns 4 and positionOffset is 2,
                // pastPurchasePos is 6.
                pastPurchasesFragment.productSponsoredViewModel.getPastPurchasePosition(p1.prodId)
                    .plus(positionOffset)
                    .apply {
                        // As in the checkout confirmation branch, nothing is loaded or observed
                        // here.
                        pastPurchasesFragment.swapSaveItems =
                            SwapSaveItems(
                                p1.prodId,
                                p1.couponId,
                                p1.bmsmId,
                                position = 0,
                                strapiPos = index,
                                pastPurchasePos = this,
                                productPrice = p1.productPrice,
                            )
                    }
            }
        }

    }
}
