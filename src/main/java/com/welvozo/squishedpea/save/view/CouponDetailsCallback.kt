/*
 * Routes values from the coupon details screen's LiveData observers, flows and click listeners
 * into actions on a CouponDetailsFragment, with the switchId given at construction choosing a
 * single branch of invoke. Each branch casts the untyped data to the type its source emits, then
 * changes fragment state or calls the fragment's CouponDetailsViewModel. Most branches set display
 * flags on the fragment's couponProductAdapter and then call refreshItems, or submit a new list,
 * so the adapter holds the state the branches share. The coupon-result branch fills the fragment's
 * coupon field that the clip branch later reads for analytics. On the first Success result, that
 * branch registers the remaining observers, some of them further instances of this class.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.listing.view.ProductRestrictionBottomSheetFragment
import com.welvozo.squishedpea.listing.view.ProductResultsFragmentDirections
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.viewmodel.CouponDetailsViewModel
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.handleCartChange
import com.welvozo.squishedpea.utils.orEmptyString
import com.welvozo.squishedpea.utils.toLocalizedText
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each instance keeps one role for its whole life, because switchId is a fixed constructor value.
 * The fragment is therefore wired to several instances; for example, the Success branch below
 * creates two more with id 10.
 */
class CouponDetailsCallback(
    val fragment: CouponDetailsFragment,
    val switchId: Int,
) : Function1<Any?, Unit> {

    /**
     * Each branch does an unchecked cast of data, so a value of the wrong type throws. Casts to
     * nullable types let null through, and casts to non-null types such as String or Boolean throw
     * on null.
     */
    override operator fun invoke(data: Any?) {
        // Only branch 9 reads this value, as the result for the two clipped states.
        val isClippedLiveDataDiffTrue = true
        when(switchId) {
            0 -> {
                // Branch 0 runs the fragment's setup: it attaches observers before the qualifying
                // product list is set up.
                fragment.observeViewModel()

                fragment.setUpQualifyingProductList()
            }
            1 -> {
                fragment.apply {
                    // Branch 1 ignores data and pops the fragment's back stack through the
                    // fragment extension.
                    fragment.popBackStackToDefault()
                }
            }
            // Branch 2 receives click events from the coupon views. Null data passes the nullable
            // cast and matches no `is` case, so it reaches the final else.
            2 ->  {data as CouponHelper.CouponClickHandler?
                fragment.apply {
                    when (data) {
                        is CouponHelper.CouponClickHandler.HandleCouponState -> {

                            // Nothing happens unless both the coupon and its id are non-null. An
                            // unclipped coupon is clipped in place, and a coupon already clipped
                            // (with or without products) opens its own details deep link.
                            data.coupon?.let {
                                it.id?.let { id ->

                                    when (it.currentState) {
                                        CouponClipState.UnClipped -> {
                                            // Passes the row position along with the coupon id, so
                                            // the view model receives both.
                                            couponDetailsViewModel.clipCoupon(data.position, id)
                                        }

                                        CouponClipState.ClippedWithProducts, CouponClipState.ClippedWithoutProducts -> {
                                            // Navigates to the same coupon details screen by deep
                                            // link rather than clipping again.
                                            navigateToUri(DeeplinkConstant.couponDetailsUri(id), null)
                                        }
                                        else -> {}
                                    }
                                }
                            }

                        }
                        is CouponHelper.CouponClickHandler.NavigateToBsmmDetails -> {
                            // Opens product results for the group id, with the tier name and tier
                            // id passed through orEmptyString when the tier or its field is null.
                            navigateWithDirections(
                                ProductResultsFragmentDirections.actionToProductResults(
                                    podGroupId = data.bmsmPodGroupID,
                                    tierName = data.bmsmTiers?.tierName.orEmptyString(),
                                    tierId = data.bmsmTiers?.tierId.orEmptyString()
                                )
                            )
                        }
                        is CouponHelper.CouponClickHandler.NavigateToCouponDetails -> {
                            // A null couponId means no navigation.
                            data.couponId?.let { couponId -> navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null) }
                        }
                        is CouponHelper.CouponClickHandler.NavigateToLogin -> {
                            navigateToUri(DeeplinkConstant.loginUri(), null)
                        }
                        is CouponHelper.CouponClickHandler.NavigateToLoyaltyCardCreate -> {
                            // The loyalty card screen gets the coupon id currently held in
                            // couponIdLiveData, passed through orEmptyString when that value is
                            // null.
                            navigateWithDirections(
                                CouponDetailsFragmentDirections.ActionCouponDetailsFragmentToCreateLoyaltyCardFragment(
                                    couponDetailsViewModel.couponIdLiveData.value.orEmptyString()
                                )
                            )
                        }
                        else -> {
                            // Reached for any other handler subtype and for null data.
                            Timber.a("UnHandled ClickEvent when setUpQualifyingProductList")
                        }
                    }
                }
            }
            // Branch 3 needs a non-null product id string and opens the out-of-stock screen with
            // isPOI set to false.
            3 ->  {data as String
                fragment.apply {

                    navigateToUri(
                        DeeplinkConstant.productOutOfStockUri(
                            productId = data,
                            isPOI = false
                        ),
                        null
                    )
                }
            }
            // Branch 4 maps a fulfillment state onto three adapter flags that control the clip
            // button, the alert text and the clipped label of each row.
            4 ->  {data as CouponFulfillmentState
                fragment.apply {
                    couponProductAdapter.apply {
                        // This is the view model's stored fulfillment state, which is separate
                        // from the incoming data; the CLIPPED case compares against it.
                        val couponFullState = couponDetailsViewModel.fulfillmentState.value
                        when (data) {
                            CouponFulfillmentState.NOT_FULFILLED -> {
                                // NOT_FULFILLED shows only the alert text.
                                showClipButtonRoot = false
                                showAlertText = true
                                showClippedLabel = false
                            }
                            CouponFulfillmentState.CLIPPED -> {
                                showClipButtonRoot = false
                                showAlertText = false
                                // For example, data CLIPPED with the stored state
                                // NOT_FULFILLED_BUT_CLIPPED shows the label. With any other stored
                                // state, all three flags end up false.
                                showClippedLabel =
                                    couponFullState == CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED
                            }
                            else -> {
                                // Any other state shows no alert or label, and the clip button
                                // follows the shared ProductDetailFragment.showClipButton value.
                                showClipButtonRoot = ProductDetailFragment.showClipButton
                                showAlertText = false
                                showClippedLabel = false
                            }
                        }

                        // Redraws the rows, so the flags set above take effect.
                        refreshItems()
                    }
                }
            }
            // Branch 5 renders the coupon load result: a spinner while loading, the coupon and its
            // products on Success, and an error box otherwise.
            5 ->  {data as CouponDetailsViewModel.CouponResultState?
                fragment.apply {
                    val isLoading = data is CouponDetailsViewModel.CouponResultState.Loading
                    if (isLoading) {
                        // The safe calls on _binding skip the spinner update when the view is
                        // already gone.
                        _binding?.progressBarLayout?.progressBar?.visibility = View.VISIBLE
                    } else {
                        // Every non-loading result needs a live binding; with a null _binding,
                        // nothing here runs.
                        _binding?.let { binding ->
                            val isSuccess = data is CouponDetailsViewModel.CouponResultState.Success
                            if (isSuccess) {
                                data as CouponDetailsViewModel.CouponResultState.Success
                                // Stores the coupon on the fragment; branch 7 reads it later to
                                // build clip analytics.
                                coupon = data.coupon
                                binding.progressBarLayout.progressBar.visibility = View.GONE
                                couponProductAdapter.submitItems(data.productList)
                                couponDetailsViewModel.apply {
                                    // The coupon is assigned and the first page of products is
                                    // submitted before these observers are attached. They are
                                    // attached only on the first Success result for the view.
                                    val attachObservers = !fetchClippedStateFromProductList.hasObservers()
                                    if (attachObservers) {
                                    // Built with the view model first and no numeric id, unlike
                                    // the observers below, which pass the fragment first and then
                                    // an id.
                                    couponLiveData.observe(
                                        viewLifecycleOwner,
                                        CouponDetailsStateObserver(
                                            this@apply,
                                            fragment
                                        )
                                    )
                                    // Clipped-state changes are handled by observer id 1.
                                    clippedStateLiveData().observe(
                                        viewLifecycleOwner,
                                        CouponDetailsStateObserver(
                                            fragment,
                                            this@apply,
                                            1
                                        )
                                    )
                                    // Observer id 2 handles the clipped state derived from the
                                    // product list; this registration is also what the
                                    // hasObservers check above detects.
                                    fetchClippedStateFromProductList.observe(
                                        viewLifecycleOwner,
                                        CouponDetailsStateObserver(
                                            fragment,
                                            this@apply,
                                            2
                                        )
                                    )
                                    // Id 10 has no branch of its own, so these lists reach the
                                    // final else and are submitted to the adapter.
                                    productListLiveData.observe(
                                        viewLifecycleOwner,
                                        CouponDetailsCallback(
                                            fragment,
                                            10
                                        )
                                    )
                                    // repeatOnLifecycle starts collecting coupon events each time
                                    // the view reaches STARTED and cancels the collection when it
                                    // drops below, so events are not handled while the screen is
                                    // stopped.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                            collectCouponEvents(this@apply)
                                        }
                                    }
                                    // Navigation events go to observer id 3.
                                    navigationEvent.observe(
                                        viewLifecycleOwner,
                                        CouponDetailsStateObserver(
                                            fragment,
                                            this@apply,
                                            3
                                        )
                                    )
                                    // Registered with id 10 as well, so its values take the same
                                    // final else branch as the product list.
                                    uiToastEvent.observe(
                                        viewLifecycleOwner,
                                        CouponDetailsCallback(
                                            fragment,
                                            10
                                        )
                                    )
                                    }
                                    // Sits outside the attachObservers guard, so it runs on every
                                    // Success result, not only the first.
                                    refresh()
                                    // The view_promotion event shares the attachObservers flag, so
                                    // it is logged once per view. It uses index 0 and an empty
                                    // couponRank.
                                    if (attachObservers) CouponAnalyticsHelper.buildCouponDataItemBundle(
                                        item = CouponDataItem.CouponItem(
                                            id = data.coupon.id,
                                            title = data.coupon.title,
                                            description = data.coupon.description,
                                            imageUrl = data.coupon.imageUrl,
                                            promotionName = data.coupon.promotionName,
                                            mobileTermsAndConditions = data.coupon.mobileTermsAndConditions,
                                            couponExpiryDate = data.coupon.couponExpiryDate,
                                            startDate = data.coupon.startDate,
                                            endDate = data.coupon.endDate,
                                            loyaltyPointsCostPerUnit = data.coupon.loyaltyPointsCostPerUnit,
                                            isEbt = data.coupon.isEbt,
                                            isClipped = data.coupon.isClipped,
                                            couponBonus = data.coupon.couponBonus,
                                            couponRank = ""
                                        ), index = 0,
                                        locationId = currentLocationId(),
                                        sourceName = "Coupon Details",
                                        siteLocation = "Coupon Details"
                                    ).apply {
                                        // Inside apply, `this` is the bundle returned by
                                        // buildCouponDataItemBundle, and it is logged as the
                                        // single bundle of the event.
                                        AnalyticsHelper.logEvent(
                                            params = mapOf(
                                                "content_type" to "coupon", "site_location" to "Savings - Coupon Details - Qualifying Products"
                                            ),
                                            bundlesList = listOf(
                                                this
                                            ),
                                            eventName = "view_promotion"
                                        )
                                    }

                                }
                                // On Success, any earlier error box is hidden and the product list
                                // is shown.
                                binding.couponNotLoadMsgBox.layoutCouponTechnicalIssueBox.visibility = View.GONE
                                binding.rvCouponDetailQualifyProducts.visibility = View.VISIBLE
                            } else {
                                // Every other non-loading result, including null data, reaches
                                // this branch and shows the technical-issue box.
                                binding.couponNotLoadMsgBox.apply {
                                    layoutCouponTechnicalIssueBox.visibility = View.VISIBLE
                                    ivCouponTechnicalIssue.setImageResource(R.drawable.ht_ic_technical_issue)
                                    tvCouponTechnicalIssue.setText(R.string.ht_could_not_load_coupon_review)
                                }
                                // The spinner is hidden on failure as well, so it never stays up
                                // after a load ends.
                                binding.progressBarLayout.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Branch 6 shows the expired-coupon alert only for true. False does nothing, and null
            // throws on the non-null cast.
            6 ->  {data as Boolean
                fragment.apply {
                    if (data)
                        AlertServices(requireActivity()).showAlert(
                            getString(R.string.ht_coupon_expired),
                            getString(
                                R.string.ht_coupon_is_expired_remove_try_other
                            ), getString(R.string.ht_ok), null
                        )
                }
            }
            // Branch 7 returns early on null, which the elvis after the nullable cast allows.
            7 ->  {data as CouponDetailsViewModel.CouponClippedState? ?: return
                fragment.apply {
                    // Clip analytics are sent only when the coupon has been loaded and the state
                    // is not Loading. Every non-Success state is reported as "fail".
                    coupon?.let { couponData ->
                        if (data != CouponDetailsViewModel.CouponClippedState.Loading)
                            CouponAnalyticsHelper.trackCouponDataSelect(
                                item = CouponDataItem.CouponItem(
                                    id = couponData.id,
                                    title = couponData.title,
                                    description = couponData.description,
                                    imageUrl = couponData.imageUrl,
                                    promotionName = couponData.promotionName,
                                    mobileTermsAndConditions = couponData.mobileTermsAndConditions,
                                    couponExpiryDate = couponData.couponExpiryDate,
                                    startDate = couponData.startDate,
                                    endDate = couponData.endDate,
                                    loyaltyPointsCostPerUnit = couponData.loyaltyPointsCostPerUnit,
                                    isEbt = couponData.isEbt,
                                    isClipped = couponData.isClipped,
                                    couponBonus = couponData.couponBonus,
                                    couponRank = null
                                ),
                                index = 0,
                                sourceName = "Coupon Details",
                                action = "clip",
                                currentLocationId = couponDetailsViewModel.currentLocationId(),
                                siteLocation = "Coupon Details",
                                clipStatus = if (data == CouponDetailsViewModel.CouponClippedState.Success) "success" else "fail"
                            )
                    }
                    // Runs on every clip state, including Loading. It sets selectedCouponId and
                    // then reloads the coupon from the navigation argument and the user's selected
                    // store, which sends a new result to branch 5.
                    couponDetailsViewModel.apply {
                        selectedCouponId = navArgsLazy.value.couponId
                        loadCoupon(
                            navArgsLazy.value.couponId,
                            user.selectedStoreId
                        )
                    }
                    couponProductAdapter.apply {
                        val couponFullState = couponDetailsViewModel.fulfillmentState.value
                        // Loading shows only the clip progress and hides the label and the button.
                        if (data == CouponDetailsViewModel.CouponClippedState.Loading) {
                            showClipProgress = true
                            showClippedLabel = false
                            showClipButtonRoot = false
                        } else {
                            showClipProgress = false
                            // Success hides the clip button and shows the label only when the
                            // stored fulfillment state is NOT_FULFILLED_BUT_CLIPPED. Any other
                            // finished state brings the clip button back so the user can retry.
                            if (data is CouponDetailsViewModel.CouponClippedState.Success) {
                                showClipButtonRoot = false
                                showClippedLabel =
                                    couponFullState == CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED
                            } else {
                                showClippedLabel = false
                                showClipButtonRoot = true
                            }
                        }
                        refreshItems()
                    }
                    // Counts are refreshed for every clip state, Loading included.
                    mainActivityViewModelLazy.value.refreshCounts()
                    if (data is CouponDetailsViewModel.CouponClippedState.Success) {
                        // The Qualtrics pop-up appears only after a successful clip.
                        showQualtricsCouponOnActionPopUp()
                    }
                }
            }
            // Branch 8 reacts to cart and product updates. States not listed, including null, fall
            // to else, but the count refresh at the end still runs.
            8 ->  {data as ProductViewModel.ProductUpdateState?
                fragment.apply {
                    when (data) {
                        is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess -> {
                            // Only quantity updates that came from the CART source are applied
                            // here; other sources are ignored.
                            when (data.cartItemUpdate.cartItemUpdateSourceType) {
                                AddToCartSourceType.CART -> {
                                    // An empty adapter list skips the update. When applyCartUpdate
                                    // gives back null, the second let does not run and nothing is
                                    // submitted.
                                    couponProductAdapter.getCurrentList()
                                        .takeIf { list -> list.isNotEmpty() }?.let {
                                            couponDetailsViewModel.applyCartUpdate(
                                                itemId = data.cartItemUpdate.itemId,
                                                quantity = data.cartItemUpdate.quantity,
                                                currentList = it,
                                                false
                                            )
                                        }
                                        ?.let {
                                            couponProductAdapter.submitItems(it)
                                        }
                                    // The cart-change handling runs even when the list was empty.
                                    // It casts the activity to MainActivity and passes the banner
                                    // name and the current cart count.
                                    handleCartChange(
                                        data.cartItemUpdate.isAddOperation(),
                                        activity as MainActivity,
                                        requireContext().toLocalizedText(mainActivityViewModelLazy.value.serviceLocationManager.data.bannerName),
                                        mainActivityViewModelLazy.value.cartRepository.cartCount(),
                                        false
                                    )
                                }
                                else -> {}
                            }
                        }
                        is ProductViewModel.ProductUpdateState.ProductRestriction -> {
                            // Shows the restriction sheet for the current store's id and then
                            // passes the message on to handleAddToCartUpdate.
                            ProductRestrictionBottomSheetFragment(
                                couponDetailsViewModel.serviceLocationManager.data.serviceLocation?.storeId,
                                false
                            ).show(
                                parentFragmentManager,
                                fragmentName
                            )
                            handleAddToCartUpdate(data.message)
                        }
                        is ProductViewModel.ProductUpdateState.QuantityReachedMax -> {

                        }
                        is ProductViewModel.ProductUpdateState.QuantityUpdateError -> {
                            // A quantity error only passes its message on to
                            // handleAddToCartUpdate.
                            handleAddToCartUpdate(data.message)
                        }
                        is ProductViewModel.ProductUpdateState.CancelOrderDialog -> {
                            (activity as MainActivity).showCancelOrderConfirmation(
                                0,
                                productViewModel = productViewModelLazy.value,
                                isEditSubstitutionForQty = true,
                                cartOrderGuId = data.cancelOrderId,
                                callback = CancelOrderCallback(
                                    19,
                                    fragment,
                                    data
                                )
                            )
                        }
                        is ProductViewModel.ProductUpdateState.HapticFeedback -> {
                            Utility.performHapticFeedback(requireContext())
                        }

                        is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet -> {
                            // Opens the add-to-order sheet with the repository's cart items and
                            // the update's product fields. The product id goes through
                            // orEmptyString when null.
                            AddToOrderDialogFragment.show(
                                mainActivityViewModelLazy.value.cartRepository.cartItems,
                                data.cartItemUpdate.productId.orEmptyString(),
                                data.cartItemUpdate.imageUrl,
                                data.cartItemUpdate.productName,
                                data.cartItemUpdate.nameTextCategory,
                                data.cartItemUpdate.itemId,
                                data.cartItemUpdate.quantity,
                                data.cartItemUpdate.inStock,
                                data.cartItemUpdate.limitedQty,
                                data.cartItemUpdate.maxOrderQty,
                                data.cartItemUpdate.bannerInStock,
                                data.cartItemUpdate.parentItemId,
                                data.cartItemUpdate.weight,
                                parentFragmentManager,
                                getAddToOrderListeners(data.cartItemUpdate)
                            )
                        }
                        is ProductViewModel.ProductUpdateState.SendEpsilonEvent -> {
                            // Passes the event name along with the app's package name, version
                            // name and version code.
                            epsilonViewModelLazy.value.b(
                                data.inEventName,
                                requireActivity().packageName,
                                Utility.getAppVersionName(requireActivity()),
                                Utility.getAppVersionCode(requireActivity())
                            )
                        }
                        is ProductViewModel.ProductUpdateState.SnackBarMessage -> {
                            // The update is handled first in every case. The exact backgroundColor
                            // "ALERT" then chooses a blocking dialog over the activity message.
                            handleAddToCartUpdate(data.cartItemUpdate)
                            val shouldShowAlertDialog = data.backgroundColor == "ALERT"
                            if (shouldShowAlertDialog) {
                                AlertDialogHelper.showAlertDialog(
                                    requireContext(),
                                    data.message
                                )
                            } else {
                                // An empty message is replaced with the generic error string, so
                                // the user always sees some text.
                                val message = data.message.takeIf(String::isNotEmpty)
                                    ?: getString(R.string.something_went_wrong_please_try)
                                (activity as MainActivity).showMessage(message)
                            }
                        }
                        else -> {}
                    }
                    // Runs after every product update state, whether it was handled, ignored or
                    // null.
                    mainActivityViewModelLazy.value.refreshCounts()
                }
            }
            // Branch 9 expects a Pair of a row index and a clip state. The first value must be a
            // Number and the second a CouponClipState, or the casts throw.
            9 ->  {data as Pair<*,*>
                fragment.apply {
                    couponProductAdapter.apply {
                        val index = (data.first as Number).toInt()
                        val clippedState = data.second as CouponClipState
                        // When isValidIndex rejects the index for the current list, nothing is
                        // done.
                        if (index.isValidIndex(getCurrentList())) {
                            // The row at that index is cast to ProductItem, so any other data item
                            // type there throws.
                            val item = getCurrentList()[index] as ProductListViewModel.DataItem.ProductItem
                            val isClippedLiveDataDiffFalse = false
                            // For example, ClippedWithProducts or ClippedWithoutProducts gives
                            // true, and UnClipped gives false.
                            val isClippedLiveDataDiff: Boolean =
                                if (clippedState == CouponClipState.ClippedWithProducts || clippedState == CouponClipState.ClippedWithoutProducts) {
                                    isClippedLiveDataDiffTrue
                                } else {
                                    isClippedLiveDataDiffFalse
                                }
                            // The fulfillment state comes from couponsList, the row's coupon item
                            // id (or an empty id when null) and the new clip state.
                            val couponFulfillmentState = CouponHelper.resolveCouponFulfillment(
                                couponsList,
                                item.couponItem?.id ?: "",
                                clippedState
                            )
                            // Rebuilds the current list with the new clip data for rows keyed by
                            // this product's coupon data id, then submits the result.
                            submitItems(
                                CouponHelper.updateProductCouponState(
                                    getCurrentList(),
                                    item.productListItem.coupon?.data?.id,
                                    isClippedLiveDataDiff, clippedState,
                                    couponFulfillmentState
                                )
                            )
                        }
                    }
                }
            }
            else -> {data as List<*>?
                fragment.apply {
                    // Any switchId without a branch, including the 10 used above, lands here; it
                    // submits the data as a list or null.
                    couponProductAdapter.submitItems(data)
                }
            }
        }
    }

}
