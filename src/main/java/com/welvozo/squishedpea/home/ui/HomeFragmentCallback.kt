/*
 * Dispatches a single untyped value to one of several home-screen handlers, chosen by the integer
 * branch fixed when the callback is built. Each branch casts the input to the type it expects,
 * then updates the HomeFragment's adapters, banner views, view models or navigation. The
 * fragment's adapters, view-model LiveData and nullable _binding are the shared state; view
 * updates reached through _binding are skipped while it is null. Branch 2 creates a branch 7
 * instance of this same class to observe the second banner stream. Branch 4 always ends by
 * resetting the product update state.
 */
package com.welvozo.squishedpea.home.ui

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.elralix.datasource.FilterScreen
import com.elralix.model.CitrusAd
import com.elralix.model.CitrusAdBelowBannerX
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.customviews.OnSearchBarViewClickListenerHelper
import com.welvozo.squishedpea.home.ui.adapter.WeeklyAdAdapter
import com.welvozo.squishedpea.home.utils.DividerItemDecoration
import com.welvozo.squishedpea.listing.view.ProductRestrictionBottomSheetFragment
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.PublicationLoadingState
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.TemporaryOrderStatus
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateDeepLink
import com.welvozo.squishedpea.utils.extension.navigateTo
import com.welvozo.squishedpea.utils.extension.setImage
import com.welvozo.squishedpea.utils.extension.toUri
import com.welvozo.squishedpea.utils.getFallbackErrorMessage
import com.welvozo.squishedpea.utils.getImageUrl
import com.welvozo.squishedpea.utils.showCartUpdateMessage
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.launch

/**
 * A function object usable anywhere an (Any?) -> Unit is accepted; branch selects the behaviour,
 * and any value outside 0 to 11 falls into the search bar wiring handled by the final else.
 */
class HomeFragmentCallback(
    val fragment: HomeFragment,
    val branch: Int
) : (Any?) -> Unit {
    /**
     * The input type depends on branch, and the casts are unchecked, so each caller must pass the
     * type its branch casts to.
     */
    override fun invoke(input: Any?) {
        when (branch) {
            0 -> {
                // Branch 0 receives an adapter position paired with the new clip state of a coupon
                // in the past purchases carousel.
                @Suppress("UNCHECKED_CAST")
                val pair = input as Pair<Int, CouponClipState>
                val adapter = fragment.pastPurchaseCarouselAdapter
                val pos = pair.first
                val clipState = pair.second
                // The position is checked against the current list before indexing, so a position
                // from a list that has since shrunk leaves the carousel untouched.
                if (pos.isValidIndex(adapter.currentList)) {
                    val item = adapter.currentList[pos] as PastPurchasesListViewModel.DataItem.ProductItem
                    // Both clipped states count as clipped; every other CouponClipState gives
                    // false.
                    val isClipped =
                        clipState == CouponClipState.ClippedWithProducts || clipState == CouponClipState.ClippedWithoutProducts
                    // The fulfillment state comes from the adapter's set of clipped coupon ids,
                    // the item's coupon id (an empty string when the item has no coupon) and the
                    // new clip state.
                    val fulfillmentState = CouponHelper.getCouponFulfillmentState(
                        adapter.clippedCouponIds,
                        item.couponItem?.id ?: "",
                        clipState
                    )
                    // The adapter gets a new list from CouponHelper in which the entry for the
                    // product's coupon id carries the clipped flag, clip state and fulfillment
                    // state.
                    adapter.submitList(
                        CouponHelper.updateCouponClipState(
                            adapter.currentList,
                            item.product.coupon?.coupon?.couponId,
                            isClipped,
                            clipState,
                            fulfillmentState
                        )
                    )
                }
                // The pop-up is shown for both clipped states whether or not the position was
                // valid, so a successful clip still triggers it after the list has changed.
                if (clipState == CouponClipState.ClippedWithProducts || clipState == CouponClipState.ClippedWithoutProducts) {
                    fragment.showQualtricsCouponOnActionPopUp()
                }
            }

            1 -> {
                // Branch 1 forwards the list, which may be null, straight to the simple tile
                // adapter.
                @Suppress("UNCHECKED_CAST")
                val list = input as List<Nothing>?
                fragment.cmsSimpleTileAdapter.submitList(list)
            }

            2 -> {
                // Branch 2 handles the main sponsored banner data and, when the banner feature
                // flag is on, also starts loading the below-banner placement.
                @Suppress("UNCHECKED_CAST")
                val data = input as List<CitrusAd>?
                if (fragment.remoteConfig.featureBannerX) {
                    // The request passes the placement, the slot name, an empty string, true and
                    // the home page filter built from the view model's price zone.
                    fragment.citrusViewModel.getCitrusBelowBannerX(
                        "Bottom",
                        "homepage-banner-x",
                        "",
                        true,
                        FilterScreen.HomePage(fragment.citrusViewModel.priceZone)
                    )
                    // Earlier observers are removed first, so running branch 2 more than once
                    // leaves one observer on the below-banner LiveData instead of one per run.
                    fragment.citrusViewModel.citrusBelowBannerXData.removeObservers(fragment.viewLifecycleOwner)
                    fragment.citrusViewModel.citrusBelowBannerXData.observe(
                        fragment.viewLifecycleOwner,
                        Observer { value -> HomeFragmentCallback(fragment, 7).invoke(value) }
                    )
                }

                // Nothing is drawn when the binding is gone or the data is null; only the first
                // banner of the first ad is used.
                fragment._binding?.contentHome?.citrusBannerX?.let { banner ->
                    if (data != null) {
                        data.firstOrNull()?.banners?.firstOrNull()?.let { citrursdata ->
                            if (citrursdata.secondaryBackgroundImage.isNotEmpty()) {
                                banner.citrusAdd.visibility = View.VISIBLE
                                banner.bannerX.setImage(citrursdata.secondaryBackgroundImage, null)
                                // The title and the description are each hidden when their text is
                                // the literal string "null" and shown otherwise, while the text is
                                // assigned in both cases.
                                banner.bannerXTitle.visibility =
                                    if (citrursdata.bannerText == "null") View.GONE else View.VISIBLE
                                banner.bannerXTitle.text = citrursdata.bannerText
                                banner.bannerXDescription.visibility =
                                    if (citrursdata.headingText == "null") View.GONE else View.VISIBLE
                                banner.bannerXDescription.text = citrursdata.headingText
                                banner.cta.text = citrursdata.ctaText
                                banner.txtSponsored.visibility = View.VISIBLE
                            }
                            // Click handling depends only on the CTA link, so listeners are
                            // attached even when the image check above skipped filling the views.
                            citrursdata.ctaLink?.let { ctaLink ->
                                val uri = ctaLink.toUri("https://grocer.example/")
                                // The external link is the value of the first additional field
                                // whose id is "External Link", or an empty string when there is
                                // none.
                                val externalLinkField = citrursdata.additionalFields.firstOrNull {
                                    it.id == "External Link"
                                }
                                val externalLink: String = externalLinkField?.value ?: ""
                                // The banner body and the CTA button get separate listeners with
                                // the same data, told apart only by the last argument, 0 for the
                                // body and 1 for the button.
                                banner.citrusAdd.setOnClickListener(
                                    CitrusBannerClickListener(
                                        fragment,
                                        citrursdata,
                                        uri,
                                        externalLink,
                                        0
                                    )
                                )
                                banner.cta.setOnClickListener(
                                    CitrusBannerClickListener(
                                        fragment,
                                        citrursdata,
                                        uri,
                                        externalLink,
                                        1
                                    )
                                )
                            }
                        }
                    }
                }
            }

            3 -> {
                // Branch 3 reacts to the weekly ad publication loading state; any state other than
                // Success or Failure, including null, changes nothing.
                val loadingState = input as PublicationLoadingState?
                if (loadingState is PublicationLoadingState.Success) {
                    val weeklyAdData = fragment.homeViewModel.getCurrentWeeklyAd()

                    fragment._binding?.contentHome?.weeklyAd?.apply {
                        // For example, one weekly ad shows only the single layout, and three ads
                        // show only the multiple layout backed by a list adapter. An empty list
                        // also counts as not single, so the multiple layout becomes visible but
                        // gets no adapter.
                        val isSingle = weeklyAdData.size == 1
                        single.layoutWeeklyAdComponent.visibility = if (isSingle) View.VISIBLE else View.GONE
                        multiple.layoutWeeklyAdComponent.visibility = if (!isSingle) View.VISIBLE else View.GONE

                        if (isSingle) {
                            // The single layout's click listener receives the whole weekly ad
                            // list.
                            single.layoutWeeklyAdComponent.setOnClickListener(
                                HomeFragmentListClickListener(2, fragment, weeklyAdData)
                            )
                        } else if (weeklyAdData.isNotEmpty()) {
                            val context = fragment.context
                            // The divider is added only when the list has no decoration yet, so
                            // repeated Success states do not stack dividers; it is also skipped
                            // when the fragment has no context.
                            if (context != null && multiple.recyclerView.itemDecorationCount == 0) {
                                multiple.recyclerView.addItemDecoration(DividerItemDecoration(context))
                            }
                            // A new adapter is built on every Success, with item clicks routed to
                            // branch 13 of the item callback.
                            multiple.recyclerView.adapter =
                                WeeklyAdAdapter(weeklyAdData, HomeFragmentItemCallback(fragment, 13))
                        }
                    }
                } else if (loadingState is PublicationLoadingState.Failure) {
                    // A failure whose error text contains "null or empty" still shows the single
                    // layout with a branch 14 click listener; any other failure hides it.
                    if (loadingState.error.contains("null or empty")) {
                        fragment._binding?.contentHome?.weeklyAd?.single?.layoutWeeklyAdComponent?.visibility =
                            View.VISIBLE
                        fragment._binding?.contentHome?.weeklyAd?.single?.layoutWeeklyAdComponent?.setOnClickListener(
                            HomeFragmentClickListener(fragment, 14)
                        )
                    } else {
                        fragment._binding?.contentHome?.weeklyAd?.single?.layoutWeeklyAdComponent?.visibility =
                            View.GONE
                    }
                }
            }

            4 -> {
                // Branch 4 handles one product update state at a time; HapticFeedback is matched
                // by equality as a single object, and null is handled explicitly.
                when (val updateState = input as ProductViewModel.ProductUpdateState?) {
                    is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess -> {
                        // The cart message is told whether the item was added and is given the
                        // activity, a fallback error text built from the context and the user's
                        // store id, the current analytics transaction name, and false.
                        showCartUpdateMessage(
                            updateState.qty.isItemAdded(),
                            fragment.activity as MainActivity,
                            getFallbackErrorMessage(
                                fragment.requireContext(),
                                fragment.homeViewModel.userRepository.userData.storeId
                            ),
                            fragment.mainActivityViewModel.productAnalytics.transactionName,
                            false
                        )

                        // sections are matched by their enum ordinal: 9 = coupon list, 10 = past purchases
                        when (updateState.qty.sectionType.ordinal) {
                            9 -> {
                                val currentList = fragment.couponAdapter.currentList
                                if (currentList.isNotEmpty()) {
                                    // The coupon list is only updated when it is non-empty and the
                                    // reported position is still inside it.
                                    val position = updateState.qty.position
                                    if (position.isValidIndex(currentList)) {
                                        fragment.couponAdapter.submitList(
                                            fragment.productViewModel.updateProductQuantity(
                                                position,
                                                updateState.qty.quantity,
                                                currentList
                                            )
                                        )
                                    }
                                }
                            }

                            10 -> {
                                val currentList = fragment.pastPurchaseCarouselAdapter.currentList
                                if (currentList.isNotEmpty()) {
                                    // The past purchases list is rebuilt by the product view model
                                    // with the new quantity at the reported position and false as
                                    // the last argument.
                                    val updatedCartList = fragment.productViewModel.addUpdatePastPurchaseCart(
                                        updateState.qty.position,
                                        updateState.qty.quantity,
                                        currentList,
                                        false
                                    )
                                    fragment.pastPurchaseCarouselAdapter.submitList(
                                        updatedCartList
                                    )
                                }
                            }
                        }
                    }

                    is ProductViewModel.ProductUpdateState.ProductRestriction -> {
                        // The error text is logged before the restriction sheet opens; the sheet
                        // gets the state of the user's service location, which may be null.
                        fragment.logErrorEvent(updateState.errorMsgText)
                        ProductRestrictionBottomSheetFragment(
                            fragment.homeViewModel.userRepository.userData.serviceLocationData?.state, false
                        ).show(fragment.parentFragmentManager, fragment.getFragmentName())
                    }

                    is ProductViewModel.ProductUpdateState.QuantityReachedMax -> {}

                    is ProductViewModel.ProductUpdateState.QuantityUpdateError -> {
                        // On a quantity error the affected row is rolled back to previousQuantity,
                        // where a success writes quantity.
                        val qty = updateState.qty
                        when (qty.sectionType.ordinal) {
                            9 -> {
                                val currentList = fragment.couponAdapter.currentList
                                if (currentList.isNotEmpty() && qty.position.isValidIndex(currentList)) {
                                    // Screen reader users hear an announcement built from a string
                                    // resource before the row is restored.
                                    AccessibilityHelper.announceForAccessibility(
                                        fragment.requireContext(),
                                        fragment.getString(2132017223)
                                    )
                                    fragment.couponAdapter.submitList(
                                        fragment.productViewModel.updateProductQuantity(
                                            qty.position,
                                            qty.previousQuantity,
                                            currentList
                                        )
                                    )
                                }
                            }

                            10 -> {
                                val adapter = fragment.pastPurchaseCarouselAdapter
                                // The rollback needs a non-empty list and a position still inside
                                // it, the same guards as the coupon case.
                                if (adapter.currentList.isNotEmpty() && qty.position.isValidIndex(adapter.currentList)) {
                                    adapter.submitList(
                                        fragment.productViewModel.addUpdatePastPurchaseCart(
                                            qty.position,
                                            qty.previousQuantity,
                                            adapter.currentList,
                                            false
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is ProductViewModel.ProductUpdateState.CancelOrderDialog -> {
                        (fragment.activity as MainActivity).showCancelOrderDialog(
                            updateState.cartItemUpdateData.position,
                            fragment.productViewModel,
                            true,
                            updateState.cartItemUpdateData,
                            null
                        )
                    }

                    ProductViewModel.ProductUpdateState.HapticFeedback -> {
                        Utility.performHapticFeedback(fragment.requireContext())
                    }

                    is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet -> {
                        // The listener stays unused unless the user confirms in the dialog; it
                        // then adds the same cart item data to the order.
                        val listener = object : AddToOrderDialogFragment.AddToOrderListener {
                            override fun onAddToOrder() {
                                fragment.productViewModel.addToOrder(updateState.cartItemUpdateData)
                            }
                        }
                        val cartItem = updateState.cartItemUpdateData
                        // The dialog gets the current order list, the item's resolved image URL,
                        // its descriptive and pricing fields, its old and new quantities, and its
                        // position.
                        AddToOrderDialogFragment.showDialog(
                            fragment.homeViewModel.orderData.orderList,
                            getImageUrl(cartItem.image),
                            cartItem.itemDescription,
                            cartItem.displayText,
                            cartItem.previousQuantity,
                            cartItem.position,
                            cartItem.quantity,
                            cartItem.sellPrice,
                            cartItem.itemPrice,
                            cartItem.perLbOrEa,
                            cartItem.fonly,
                            cartItem.oldProductPrice,
                            cartItem.offerPrice,
                            fragment.parentFragmentManager,
                            listener
                        )
                    }

                    is ProductViewModel.ProductUpdateState.SendEpsilonEvent -> {
                        fragment.sendEpsilonEvent(updateState.event)
                    }

                    is ProductViewModel.ProductUpdateState.SnackBarMessage -> {
                        fragment.logErrorEvent(updateState.snackbarMessage)
                        // The message is logged first; an alert type of exactly "ALERT" opens a
                        // dialog, and any other value shows a snack bar.
                        if (updateState.alertType == "ALERT") {
                            AlertDialogHelper.showAlert(
                                fragment.requireContext(),
                                updateState.message
                            )
                        } else {
                            (fragment.activity as MainActivity).showSnackBar(
                                updateState.message
                            )
                        }
                    }

                    null -> {}
                }

                // Runs after every state, including null and QuantityReachedMax, which do nothing
                // else.
                fragment.mainActivityViewModel.resetProductUpdateState()
            }

            5 -> {
                // Branch 5 merges the new cart state into the contextual module data, which may be
                // null.
                val cartState = input as CartViewModel.CartState?
                val model = fragment.homeViewModel
                // The order minimum state is read from the cart view model at the moment the cart
                // state arrives, not observed separately.
                val orderMinimumState = fragment.cartViewModel.orderMinimumState.value
                val contextualModuleData = model.contextualModuleData
                // copy keeps every other field and sets isCartStateUpdated to true; while the
                // LiveData holds null it stays null.
                contextualModuleData.value = contextualModuleData.value?.copy(
                    cartState = cartState,
                    orderMinimumState = orderMinimumState,
                    isCartStateUpdated = true
                )
            }

            6 -> {
                // Branch 6 opens product detail through a deep link built from the product id, the
                // fragment's name and three fixed flags.
                val productId = input as String
                fragment.navigateDeepLink(
                    DeeplinkConstant.getProductDetailDeeplink(productId, fragment.getFragmentName(), false, true, true),
                    null
                )
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val data = input as List<CitrusAdBelowBannerX>?
                fragment._binding?.contentHome?.citrusBelowBannerX?.let { banner ->
                    if (data != null) {
                        data.firstOrNull()?.banners?.firstOrNull()?.let { citrusData ->
                            if (citrusData.secondaryBackgroundImage.isNotEmpty()) {
                                banner.citrusAdd.visibility = View.VISIBLE
                                banner.bannerX.setImage(citrusData.secondaryBackgroundImage, null)

                                banner.bannerXTitle.visibility =
                                    if (citrusData.bannerText == "null") View.GONE else View.VISIBLE
                                banner.bannerXTitle.text = citrusData.bannerText
                                banner.bannerXDescription.visibility =
                                    if (citrusData.headingText == "null") View.GONE else View.VISIBLE
                                banner.bannerXDescription.text = citrusData.headingText
                                banner.cta.text = citrusData.ctaText
                                banner.txtSponsored.visibility = View.VISIBLE
                            }
                            citrusData.ctaLink?.let { ctaLink ->
                                val uri = ctaLink.toUri("https://grocer.example/")
                                val externalLinkField = citrusData.additionalFields.firstOrNull {
                                    it.id == "External Link"
                                }
                                val externalLink: String = externalLinkField?.value ?: ""
                                banner.citrusAdd.setOnClickListener(
                                    CitrusBelowBannerClickListener(
                                        fragment,
                                        citrusData,
                                        uri,
                                        externalLink,
                                        0
                                    )
                                )
                                banner.cta.setOnClickListener(
                                    CitrusBelowBannerClickListener(
                                        fragment,
                                        citrusData,
                                        uri,
                                        externalLink,
                                        1
                                    )
                                )
                            }
                        }
                    }
                }
            }

            8 -> {
                // Branch 8 takes a carousel position and only acts while accessibility services
                // are enabled.
                val position = input as Int
                val accessibilityManager: AccessibilityManager =
                    fragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager.isEnabled) {
                    // The click runs in a coroutine tied to the fragment's lifecycle.
                    fragment.lifecycleScope.launch {
                        // Position 0 clicks the right arrow; any other position, such as 3, clicks
                        // the left arrow.
                        if (position != 0) {
                            fragment._binding?.contentHome?.btnLeftArrow?.performClick()
                        } else {
                            fragment._binding?.contentHome?.btnRightArrow?.performClick()
                        }
                    }
                }
            }

            9 -> {
                // Branch 9 requires a String input but does not use its value.
                input as String
                val model = fragment.homeViewModel
                val currentOrders = model.orderData.currentOrders
                if (currentOrders != null) {
                    // Only orders whose status is SUBMITTED are counted; null orders and orders
                    // without information are dropped.
                    val submittedOrders = currentOrders.filter { order ->
                        order?.orderInformation?.status == TemporaryOrderStatus.SUBMITTED
                    }
                    // The submitted order view opens only for exactly one submitted order that is
                    // not editable, when the multiple order flag is on. For example, two submitted
                    // orders give a size of 2 and fall through to the navigation below.
                    if (submittedOrders.size == 1) {
                        val orderInformation = submittedOrders[0]?.orderInformation
                        if (orderInformation != null &&
                            orderInformation.isEditable == false &&
                            model.remoteConfig.showMultipleOrder
                        ) {
                            fragment.homeViewModel.showSubmittedOrder()
                            // Returning here skips the default navigation.
                            return
                        }
                    }
                }
                // Reached when there are no current orders, not exactly one submitted order, or
                // the single order fails the checks above.
                fragment.navigateTo(2131361988, null)
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val productList = input as List<Nothing>
                fragment.pastPurchasesViewModel.setProductList(productList)
            }

            11 -> {
                val method = input as ServiceType
                // The method is stored on the method selector view model before the deep link is
                // built and followed, and its raw value is also placed in the link.
                fragment.methodSelectorViewModel.deeplinkMethodType = method
                fragment.navigateDeepLink(
                    DeeplinkConstant.getMethodSelectorDeeplink(true, true, method.rawValue),
                    null
                )
            }

            else -> {
                // Every branch outside 0 to 11 lands here and treats the input as a search bar
                // helper, setting its search bar click to action 17 and its action icon click to
                // action 18.
                val helper = input as OnSearchBarViewClickListenerHelper
                helper.onSearchBarClick = HomeFragmentAction(fragment, 17)
                helper.onActionIconClick = HomeFragmentAction(fragment, 18)
            }
        }
    }

}
