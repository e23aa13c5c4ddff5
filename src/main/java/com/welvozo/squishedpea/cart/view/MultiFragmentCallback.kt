/*
 * Routes a three-argument callback to one of six handlers chosen by callbackIndex, casting target
 * and the untyped arguments to the types that handler expects. Index 0, index 1 and the else
 * branch store a product id, price and quantity as SwapSaveItems and then open a swap-save sheet.
 * Index 2 hands a loyalty offer to another screen through a fragment result and navigates there.
 * Indices 3 and 4 open an ad link and log the click.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import app.click.ClickDispatcher2
import app.ui.listeners.DispatchingClickListener
import com.elralix.utils.CitrusUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.rewards.data.model.toShopAndEarnOffer
import com.welvozo.squishedpea.rewards.view.RewardsFragment
import com.welvozo.squishedpea.rewards.viewmodel.ShopAndEarnDataItem
import com.welvozo.squishedpea.save.view.AllCouponsFragment
import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.shop.view.PastPurchasesFragment
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

// Three-argument callback shared by several fragments; callbackIndex selects the fragment's handler.
class MultiFragmentCallback(val target: BaseFragment, val callbackIndex: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * p1, p2 and p3 mean different things for each index; a wrong shape fails at the casts with
     * ClassCastException, or NullPointerException when null is cast to a non-null type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (callbackIndex) {
            0 -> {
                val fragment = (target as CartFragment)
                // Arguments arrive as productId, price, quantity, so callers must pass price
                // second even though SwapSaveItems takes quantity before price.
                val productId = p1 as Int
                val price = p2 as Double
                val quantity = p3 as Int
                fragment.swapSaveItems = SwapSaveItems(productId = productId, quantity = quantity, price = price)
                // When the binding is null, such as after the view is destroyed, the items are
                // still stored but no sheet is shown.
                fragment._binding?.bottomSheetSwapSave?.let { sheet ->
                    (fragment.requireActivity() as MainActivity).getBottomNavView().visibility = View.GONE
                    sheet.swapSaveContainer.apply {
                        visibility = View.VISIBLE
                        background = ContextCompat.getDrawable(context, 2131100724)
                    }
                    val behavior = BottomSheetBehavior.from(sheet.swapSaveBottomSheet)
                    // Removing earlier observers first keeps repeated opens from stacking
                    // observers that would each react to every swapSaveProducts emission.
                    fragment.cartViewModel.swapSaveProducts.removeObservers(fragment.viewLifecycleOwner)
                    fragment.cartViewModel.swapSaveProducts.observe(
                        fragment.viewLifecycleOwner,
                        Observer(SwapSaveObserverCallback(fragment, quantity, sheet, 0))
                    )
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.Z0 = false
                    // The close button goes through ClickDispatcher2 with code 15, holding the
                    // sheet and fragment.
                    sheet.closeButton.setOnClickListener(ClickDispatcher2(15, sheet, fragment))
                    val adapter: SwapSaveAdapter = fragment.swapSaveAdapter
                    adapter.itemClickListener = CartFragmentCallback(fragment, 5)
                    // This listener captures this call's productId, so it is replaced on every
                    // open to match the product just tapped.
                    adapter.swapClickListener = SwapSaveItemCallback(fragment, productId, 0)
                    // The confirm listener captures this call's quantity and sheet for the same
                    // reason.
                    sheet.confirmButton.setOnClickListener(DispatchingClickListener(fragment, quantity, sheet, 1))
                }
            }
            1 -> {
                val fragment = (target as CheckoutConfirmationFragment)
                val productId = p1 as Int
                val price = p2 as Double
                val quantity = p3 as Int
                // Same argument shape as index 0; building the sheet is left to the fragment.
                fragment.swapSaveItems = SwapSaveItems(productId = productId, quantity = quantity, price = price)
                fragment.showSwapSaveBottomSheet(productId, quantity)
            }
            2 -> {
                val fragment = (target as RewardsFragment)
                val item = p1 as ShopAndEarnDataItem.LoyaltyOfferItem
                val position = p2 as Int
                val trackClick = p3 as Boolean
                val loyaltyOffer = item.loyaltyOffer
                // The destination must listen on "offeritem" and read "offerdetails". The format
                // argument joins numerator and denominator with a space, so 1 and 10 give "1 10"
                // before the string resource formats it.
                fragment.setFragmentResult("offeritem", bundleOf("offerdetails" to loyaltyOffer.toShopAndEarnOffer(
                        fragment.getString(R.string.placeholder_with_dollar_3dec,
                            StringBuilder().append(loyaltyOffer.conversionNumerator)
                                .append(" ").append(loyaltyOffer.conversionDenominator).toString()
                        ))))
                // The result is set before navigating, so it is already pending when the
                // destination registers its listener.
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.loyaltyEarnMoreFragment))
                // Only calls with trackClick true log the click, with the fixed screen label and
                // the three resource texts.
                if (trackClick) {
                    fragment.rewardsViewModel.trackOfferClick(
                        item,
                        position,
                        "Rewards - Earn More Points",
                        title = fragment.getString(R.string.offer),
                        subTitle = fragment.getString(R.string.step_towards_reward),
                        buttonText = fragment.getString(R.string.view_offer)
                    )
                }
            }
            3 -> {
                val fragment = (target as AllCouponsFragment)
                val ctaLink = p1 as String
                val externalLink = p2 as String
                val citrusAdId = p3 as String
                // An empty ad id skips the click report, but the link is still opened and the
                // banner lookup below still runs with that id.
                if(citrusAdId.isNotEmpty()){
                    fragment.citrusViewModel.getElraLixClick(citrusAdId)
                }
                // ctaLink is made absolute against the site base, while externalLink is passed as
                // given.
                CitrusUtils.handleCitrusAdClick(
                    fragment = fragment,
                    url = ctaLink.toAbsoluteUri("https://grocer.example/"),
                    redirectionUrl = externalLink
                )
                // Logging happens only when a banner matching the id is found for "top"; position
                // is always 0.
                MainActivityAnalyticsHelper.findCitrusBanner(citrusAdId, fragment.citrusViewModel, "top")?.let { citrusAd ->
                    MainActivityAnalyticsHelper.logCitrusPromotionSelect(
                        "Savings - Coupons - Browse - top", "top", fragment.citrusViewModel.storeId, 0, citrusAd.citrusAdId, citrusAd.bannerText)
                }
            }
            4 -> {
                val fragment = (target as StorefrontFragment)
                val ctaLink = p1 as String
                val externalLink = p2 as String
                val citrusAdId = p3 as String
                if(citrusAdId.isNotEmpty()){
                    fragment.citrusViewModel.getElraLixClick(citrusAdId)
                }
                // Same flow as index 3, but this branch also passes fragmentName.
                CitrusUtils.handleCitrusAdClick(
                    fragment=fragment,
                    url=ctaLink.toAbsoluteUri("https://grocer.example/"),
                    redirectionUrl = externalLink,
                    fragmentName = "StorefrontFragment"
                )
                // Differs from index 3 only in the analytics label.
                MainActivityAnalyticsHelper.findCitrusBanner(
                    citrusAdId=citrusAdId, viewModel = fragment.citrusViewModel, eventLocation = "top")?.let {ad ->
                    MainActivityAnalyticsHelper.logCitrusPromotionSelect("Savings - Weekly Ad - Grid View - top",
                        "top", fragment.citrusViewModel.storeId, 0, ad.citrusAdId , ad.bannerText)
                }
            }
            else -> {
                // Every index other than 0 to 4 lands here, so an unlisted index throws
                // ClassCastException unless target is a PastPurchasesFragment.
                val fragment = (target as PastPurchasesFragment)
                val productId = p1 as Int
                val price = p2 as Double
                val quantity = p3 as Int
                fragment.swapSaveItems = SwapSaveItems(productId = productId, quantity = quantity, price = price)
                fragment.setupSwapSaveSheet(productId, quantity)
            }
        }
    }

}
