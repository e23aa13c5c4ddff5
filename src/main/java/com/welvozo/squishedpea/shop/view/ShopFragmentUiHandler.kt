/*
 * Reacts to shop screen events and state updates, with the variant deciding how the single Any?
 * argument is cast and handled. Click values such as collection menu items and aisle categories
 * lead to web view or all-sales navigation. A ServiceType from the method selector sheet is stored
 * and opens the method selector deeplink, and a search bar helper gets its search and scanner
 * listeners from ShopFragmentActionHandler. State values (collection and category states, cart
 * count, MyException) toggle the fragment's progress bar, lists, titles, cart badge and error
 * dialogs. A value of the wrong type for the variant throws ClassCastException.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.customviews.OnSearchBarViewClickListenerHelper
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import com.welvozo.squishedpea.shop.data.model.ShopCollectionsItem
import com.welvozo.squishedpea.shop.viewmodel.ShopViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.formatCount
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri

class ShopFragmentUiHandler(
    private val fragment: ShopFragment,
    private val variant: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (this.variant) {
            0 -> {
                val collectionItem = value as ShopCollectionsItem
                val menuData = collectionItem
                ShopFragment.DEFAULT_ZERO
                // Only aisle collection items and the all-sales item are handled; any other
                // subtype does nothing.
                when (menuData) {
                    is ShopCollectionsItem.AisleCollectionsItem -> {
                        val url = menuData.url
                        val fullUrl = "https://store.example/"
                        // A null or empty url skips navigation; otherwise the url is made absolute
                        // against the store base and opened in the web view with the digital
                        // coupons title.
                        if (url?.isNotEmpty() == true) {
                            fragment.navigateWithDirections(
                                NavGraphDirections.actionGlobalWebViewActivity(
                                    url.toAbsoluteUri(fullUrl).toString(),
                                    fragment.getString(R.string.title_digital_coupons)
                                )
                            )
                        }
                    }
                    is ShopCollectionsItem.AllSalesItem -> {
                        fragment.navigateIfCurrentDestination(R.id.action_to_shop_allsales_view, null)
                        // The click is logged whether or not navigateIfCurrentDestination actually
                        // navigates.
                        AnalyticsHelper.logClick(
                            entityName = "All Sales",
                            entityValue = "Savings - All Specials - All Products",
                            entityId = null,
                            entityPage = "Shop - Collections",
                            section = "mobile shop tab collections menu"
                        )
                    }
                }
            }
            1 -> {
                val serviceType = value as ServiceType
                ShopFragment.DEFAULT_ZERO
                // Stored on the fragment's methodSelectorViewModel before navigating, and the same
                // service's rawValue is also passed in the deeplink.
                fragment.methodSelectorViewModel.selectedService = serviceType
                fragment.navigateToUri(
                    DeeplinkConstant.methodSelectorScreenUri(true, true, serviceType.rawValue),
                    null
                )
            }
            2 -> {
                val searchBarViewClickListener = value as OnSearchBarViewClickListenerHelper
                ShopFragment.DEFAULT_ZERO
                // Both listeners are replaced on every call with fresh ShopFragmentActionHandler
                // instances: variant 4 for search and variant 5 for the scanner.
                searchBarViewClickListener.onSearchBarClicked = ShopFragmentActionHandler(fragment, 4)
                searchBarViewClickListener.onScannerClicked = ShopFragmentActionHandler(fragment, 5)
            }
            3 -> {
                val myException = value as MyException?
                ShopFragment.DEFAULT_ZERO
                // A null exception does nothing, and only the three exact message texts below are
                // acted on; any other message shows nothing.
                if (myException != null) {
                    var urlRoute: Int? = null

                    when (myException.messages) {
                        "Server Down" -> {
                            // Server Down only records the route here; navigation happens after
                            // the when, through navigateIfCurrentDestination.
                            urlRoute = R.id.action_to_errorFragment
                        }
                        "API failure" -> {
                            // Both dialog cases share the payment failure title and differ only in
                            // the description string.
                            AlertServices(fragment.requireActivity()).createErrorDialog(
                                title = fragment.resources.getString(R.string.payment_failure_title),
                                desc = fragment.resources.getString(R.string.payment_failure_message),
                            )
                        }
                        "Something went wrong" -> {
                            AlertServices(fragment.requireActivity()).createErrorDialog(
                                title = fragment.resources.getString(R.string.payment_failure_title),
                                desc = fragment.resources.getString(R.string.error_message_try_again),
                            )
                        }
                    }

                    if (urlRoute != null) {
                        fragment.navigateIfCurrentDestination(urlRoute, null)
                    }
                }
            }
            4 -> {
                val collectionState = value as ShopViewModel.CollectionState
                ShopFragment.DEFAULT_ZERO
                when (collectionState) {
                    is ShopViewModel.CollectionState.Loading -> {
                        // When the view binding is gone, the loading state changes nothing.
                        fragment._binding?.let { binding ->
                            binding.shopAisleProgressbar.visibility = View.VISIBLE
                            binding.listShopCollections.visibility = View.GONE
                            binding.tvCollectionsTitle.visibility = View.GONE
                        }
                    }
                    is ShopViewModel.CollectionState.Success -> {
                        // On success the new items are submitted before
                        // setCollectionsVisible(false); on failure setCollectionsVisible(true)
                        // runs without touching the adapter, so its previous list stays.
                        fragment.collectionAdapter.submitList(collectionState.items)
                        fragment.setCollectionsVisible(false)
                    }
                    is ShopViewModel.CollectionState.Failure -> {
                        fragment.setCollectionsVisible(true)
                    }
                }
            }
            5 -> {
                val categoryState = value as ShopViewModel.CategoryState
                ShopFragment.DEFAULT_ZERO
                when (categoryState) {
                    is ShopViewModel.CategoryState.Loading -> {
                        // Each view is reached through a safe call, so a missing binding skips all
                        // three.
                        fragment._binding?.shopAisleProgressbar?.visibility = View.VISIBLE
                        fragment._binding?.listShopCategories?.visibility = View.GONE
                        fragment._binding?.tvCategoriesTitle?.visibility = View.GONE
                    }
                    is ShopViewModel.CategoryState.Success -> {
                        fragment.shopAdapter.submitList(categoryState.items)
                        // Success and Failure both end in showContent; on failure the adapter
                        // keeps whatever list it had.
                        fragment.showContent()
                    }
                    is ShopViewModel.CategoryState.Failure -> {
                        fragment.showContent()
                    }
                }
            }
            6 -> {
                val count = value as Int?
                ShopFragment.DEFAULT_ZERO
                fragment._binding?.tvCartCount?.apply {
                    // A count of 0 hides the badge; 42 shows formatCount(42), and 100 or more, for
                    // example 150, shows the text_cart_count_max_99 string instead of the number.
                    if (count != 0) {
                        text = if (count!! > 99) {
                            fragment.getString(R.string.text_cart_count_max_99)
                        } else {
                            formatCount(count)
                        }
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            else -> {
                val aisleCategoryItem = value as AisleCategoryItem
                ShopFragment.DEFAULT_ZERO
                val url = aisleCategoryItem.url
                val fullUrl = "https://store.example/"
                // A null url skips navigation; otherwise it is resolved against the same store
                // base as collection items and opened in the web view.
                if (url != null) {
                    fragment.navigateWithDirections(
                        NavGraphDirections.actionGlobalWebViewActivity(
                            url.toAbsoluteUri(fullUrl).toString(),
                            fragment.getString(R.string.title_digital_coupons)
                        )
                    )
                }
            }
        }
    }
}
