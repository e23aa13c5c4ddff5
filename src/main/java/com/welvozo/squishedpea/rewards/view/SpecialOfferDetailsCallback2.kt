/*
 * Dispatches callbacks from the special offer details list on the case index given at
 * construction. Index 0 adds a product to the cart and index 1 removes one, both through the offer
 * view model. Index 2 opens the product detail deeplink. Any other index loads offer info for a
 * card and sends the answer to that card's binding through ObserverCallback.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.databinding.CardSpecialOfferDetailsInfoBinding
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri

class SpecialOfferDetailsCallback2(
    private val fragment: SpecialOfferDetailsFragment,
    private val caseIndex: Int,
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    val binding = p1 as CardSpecialOfferDetailsInfoBinding
                    val it = p2 as String

                    val offerInfo = fragment.specialOfferDetailsViewModel.offerInfoEvent
                    // Removing earlier observers first keeps repeated taps from leaving several
                    // observers that all update old bindings.
                    offerInfo.removeObservers(fragment.viewLifecycleOwner)
                    // An earlier confirm's answer is handed to the new observer at once; it is skipped.
                    var skipStale = offerInfo.value != null
                    val callback = ObserverCallback(17, fragment, binding)
                    offerInfo.observe(fragment.viewLifecycleOwner) { value ->
                        if (!skipStale) callback.invoke(value)
                        skipStale = false
                    }
                    // Loading comes after observing, so the new answer reaches the observer set up
                    // just above.
                    fragment.specialOfferDetailsViewModel.loadOfferInfo(it)

                    return
                } else {
                    val it = p1 as String
                    // The position argument is not used here
                    p2 as Int

                    // The id is passed as the product id, and the other deeplink parameters keep
                    // their defaults.
                    fragment.navigateToUri(DeeplinkConstant.productDetailUriDefaults(productId = it),
                        null)

                    return
                }

            } else {
                // Case 1 removes the product at the given adapter position, and case 0 below adds it. Both
                // pass the product's item id.
                val it = p1 as ProductListViewModel.DataItem.ProductItem
                val position = p2 as Int
                val item = it.item

                // Passes the adapter position with the id, so the view model can tell which row
                // changed.
                fragment.specialOfferDetailsViewModel.removeFromCart(position, item.id)

                return
            }
        } else {
            val it = p1 as ProductListViewModel.DataItem.ProductItem
            val position = p2 as Int
            val item = it.item

            fragment.specialOfferDetailsViewModel.addToCart(position, item.id)

            return
        }
    }
}
