/*
 * Refreshes the home screen whenever a service-location update emits true and ignores false. Each
 * refresh copies the current service preference into the contextual module data, hides delivery
 * views for non-delivery service, and updates the method selector, or only the browsing selector's
 * address when the selector is disabled. It then shows or hides the past-purchase carousel and the
 * unauthenticated card based on login state and service type. The carousel's adapter delegates,
 * observers and RecyclerView are wired only while HomeViewModel.isPastPurchaseCarouselSetUp is
 * false, and observeServiceLocation clears that flag before collecting.
 */
package com.welvozo.squishedpea.home.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.welvozo.squishedpea.cart.view.CouponBmsmClickLambda
import com.welvozo.squishedpea.cart.view.RecyclerScrollCallback
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.getString
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ServiceLocationCollector(
    val fragment: HomeFragment,
    private val viewModel: HomeViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Keep the contextual module in sync with the current service preference
            val contextualModuleData = fragment.homeViewModel.contextualModuleData
            // Reassigning a copy gives observers a new value, and a null value stays null.
            contextualModuleData.value = contextualModuleData.value?.copy(
                userServicePreference = viewModel.serviceLocation.userServicePreference
            )

            val servicePreference = viewModel.serviceLocation.userServicePreference
            val store = viewModel.serviceLocation.store
            val serviceAreaValue = servicePreference.serviceType
            // Any service type other than delivery hides all three delivery views, and delivery
            // leaves them untouched here.
            if (serviceAreaValue != ServiceType.FULFILLMENT_DELIVERY) {
                fragment.showDeliveryViews(false, false, false)
            }

            // Skipped when the view binding is null, for example after the view has been
            // destroyed.
            fragment._binding?.let {
                if (Utility.isMethodSelectorEnabled) {
                    it.methodSelection.setServiceType(serviceAreaValue, store.hasPickup, store.hasDelivery)
                    it.methodSelection.setMethodAddress(servicePreference.address)
                    it.methodSelection.setMethodTime(servicePreference.time)
                    // Selects the tab named by a string resource and saves another resource string
                    // in memStore under the ORTEC_STORE_SEARCH key.
                    it.methodSelection.setCurrentTab(it.methodSelection.getString(2132018497))
                    fragment.memStore.save(it.methodSelection.getString(2132019040), "ORTEC_STORE_SEARCH")
                    val storeSearchButtonTitle =
                        servicePreference.serviceLocationData?.zip.orEmpty()
                    val enableOrtecZipSearch =
                        fragment.ortecZipUtility.isOrtecZip(servicePreference.serviceLocationData?.zip.orEmpty())

                    it.methodSelection.run {
                        zipCode = storeSearchButtonTitle
                        zipSearchEnabled = enableOrtecZipSearch
                    }
                } else {
                    it.methodSelectionBrowsing.setMethodAddress(servicePreference.address)
                }
                // Both selectors are refreshed whichever branch ran.
                it.methodSelection.refresh()
                it.methodSelectionBrowsing.refresh()
            }

            fragment._binding?.contentHome?.run {
                // Logged in with non-delivery service and the selector enabled shows the carousel.
                // Logged in otherwise hides it, and logged out hides it and always shows the
                // unauthenticated card.
                if (fragment.homeViewModel.userSession.isLoggedIn) {
                    if (servicePreference.serviceType != ServiceType.FULFILLMENT_DELIVERY && Utility.isMethodSelectorEnabled) {
                        pastPurchaseCarousel.layoutPastPurchaseCarousel.visibility = View.VISIBLE

                        // This guard keeps repeated true emissions from launching more collectors
                        // or adding more observers and scroll listeners.
                        if (!fragment.homeViewModel.isPastPurchaseCarouselSetUp) {
                            //setup adapter if it hasn't been already
                            val mAdapter = fragment.pastPurchaseCarouselAdapter
                            val homeViewModel = fragment.homeViewModel
                            // The view lifecycle scope cancels this collection when the view is
                            // destroyed.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                collectPastPurchaseCarousel(fragment, homeViewModel, mAdapter)
                            }

                            // Tied to the view lifecycle owner, so the observer is removed with
                            // the view.
                            homeViewModel.pastPurchaseUpdates.observe(
                                fragment.viewLifecycleOwner,
                                Observer(HomeFragmentAction(fragment, 13))
                            )

                            //setup adapter delegates
                            mAdapter.apply {
                                // Each delegate is a shared handler class picked by its integer
                                // code and bound to the fragment or adapter.
                                onProductClick = AdFlyerClickListener(fragment, 6)
                                onSponsoredClick = AdFlyerClickListener(fragment, 7)
                                onSponsoredImpression = AdFlyerClickListener(fragment, 8)
                                onProductImpression = AdFlyerClickListener(fragment, 9)
                                onAddToCart = PastPurchaseCartHandler(fragment, mAdapter, 0)
                                onUpdateCart = PastPurchaseCartHandler(fragment, mAdapter, 1)
                                onAddToList = HomeFragmentActionFunction(fragment, 15)
                                onCouponClick = CouponBmsmClickLambda(2, fragment)
                                onCartUpdated = HomeFragmentAction(fragment, 14)
                                onCartError = HomeFragmentCallback(fragment, 1)
                                onCarouselShown = AdFlyerClickListener(fragment, 5)
                            }

                            fragment._binding?.contentHome?.pastPurchaseCarousel?.run {

                                // Listener for "See All" click listener
                                seeAllItems.setOnClickListener(
                                    HomeClickListener(fragment, 10)
                                )

                                // Handle recyclerview
                                fragment.pastPurchaseCarouselAdapter.scrollCallback =
                                    RecyclerScrollCallback(2, recyclerViewCarousel)
                                // Without an item animator, item changes are applied with no
                                // change animations.
                                recyclerViewCarousel.itemAnimator = null
                                recyclerViewCarousel.adapter = fragment.pastPurchaseCarouselAdapter
                                recyclerViewCarousel.addOnScrollListener(createPastPurchaseScrollListener(fragment))
                            }

                            // Runs once per setup, before the screen name is handed to
                            // pastPurchaseViewModel.
                            fragment.observeViewModels()
                            fragment.pastPurchaseViewModel.setScreenName(
                                fragment.fragmentName
                            )

                            // Set only after all wiring, so later emissions skip setup until the
                            // flag is cleared again.
                            fragment.homeViewModel.isPastPurchaseCarouselSetUp = true
                        }
                    } else {

                        //hide carousel
                        pastPurchaseCarousel.layoutPastPurchaseCarousel.visibility = View.GONE
                        // Logged-in users outside the carousel case see the card unless the view
                        // model asks to hide it.
                        cardUnauthenticated.root.visibility =
                            if (fragment.homeViewModel.shouldHideUnauthenticatedCard()) View.GONE else View.VISIBLE
                    }
                } else {
                    //hide carousel
                    pastPurchaseCarousel.layoutPastPurchaseCarousel.visibility = View.GONE
                    // Logged-out users always see the card.
                    cardUnauthenticated.root.visibility = View.VISIBLE
                }
            }
        }
    }
}
