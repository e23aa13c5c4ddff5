/*
 * Routes values from observed home-screen streams to handlers on a HomeFragment, chosen by the
 * integer actionId fixed when each instance is built. invoke switches on that id, casts the
 * untyped value to the type its branch expects, then reads or updates the fragment's view binding,
 * adapters and view models; a payload of the wrong type makes the cast throw. Handlers share state
 * through the fragment: several write copied lists or copied ContextualModuleData back into
 * view-model holders, skipHomeRefresh is read by the user handler and cleared by the shopping-list
 * handler, and HomeFragment.serverErrorCount counts errors across calls. Some branches install
 * HomeFragmentCallback instances as listeners.
 */
package com.welvozo.squishedpea.home.ui

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.customviews.data.ContextualModuleData
import com.welvozo.squishedpea.fragment.CartUpdateMessages
import com.welvozo.squishedpea.home.viewmodel.InStoreServices
import com.welvozo.squishedpea.listing.data.model.FulFillState
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.ProductResultsFragmentDirections
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.rewards.viewmodel.RewardLoadingState
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.shop.viewmodel.LastOrderResultState
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SourceSystems
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.isValidIndexIn
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDeepLinkParams
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.orZero
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar

/**
 * Observer callbacks of [HomeFragment], selected by [actionId].
 */
class HomeFragmentAction(val fragment: HomeFragment, val actionId: Int) : (Any?) -> Unit {

    /**
     * Reacts to a coupon click by the subtype of the handler it receives: it clips or opens coupon
     * details, opens the buy-more-save-more product list, the login screen or loyalty card
     * creation. Subtypes not listed here are ignored.
     */
    private fun onCouponClick(o: Any?) {
        val handler = o as CouponHelper.CouponClickHandler
        when (handler) {
            is CouponHelper.CouponClickHandler.HandleCouponState -> {
                val coupon = handler.coupon
                val couponId = coupon.id
                // A coupon without an id does nothing at all, neither a clip nor a navigation.
                if (couponId != null) {
                    val clipState = coupon.clipState
                    val position = handler.position
                    // Only UnClipped starts a clip and only the two clipped states open details;
                    // any other clip state, such as Loading while a clip is still running, leaves
                    // the click without effect.
                    if (clipState == CouponClipState.UnClipped) {
                        fragment.homeViewModel.clipCoupon(position, couponId)
                    } else if (clipState == CouponClipState.ClippedWithoutProducts ||
                        clipState == CouponClipState.ClippedWithProducts
                    ) {
                        // Tracking runs before the navigation and records the clip state the
                        // coupon had at the moment of the click.
                        fragment.couponViewModel.trackCouponClick(couponId, position, coupon.clipState)
                        fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null)
                    }
                }
            }
            is CouponHelper.CouponClickHandler.NavigateToBsmmDetails -> {
                // Tiers may be null, so both the buy quantity and the save amount pass through
                // orZero before they become navigation arguments.
                val tiers = handler.tiers
                fragment.navigateWithDirections(
                    ProductResultsFragmentDirections.actionToBmsmProducts(
                        handler.couponId,
                        tiers?.buyQuantity.orZero(),
                        tiers?.saveAmount.orZero()
                    )
                )
            }
            is CouponHelper.CouponClickHandler.NavigateToCouponDetails -> {
                // Unlike the clip path, this route opens details with no tracking call and no
                // check of clip state.
                val couponId = handler.couponId
                if (couponId != null) {
                    fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null)
                }
            }
            is CouponHelper.CouponClickHandler.NavigateToLogin -> {
                fragment.navigateToUri(DeeplinkConstant.loginUri(), null)
            }
            is CouponHelper.CouponClickHandler.NavigateToLoyaltyCardCreate -> {
                // Name and email are read once, at click time, from the activity view model's
                // current values; later changes to them do not reach the screen that opens.
                val model = fragment.mainActivityViewModel
                fragment.navigateWithDeepLinkParams(
                    model.firstName.value.toStringOrEmpty(),
                    model.lastName.value.toStringOrEmpty(),
                    model.email.value.toStringOrEmpty()
                )
            }
            else -> {}
        }
    }

    /**
     * Handles a new User. The user is always merged into contextualModuleData first; the greeting,
     * coupon load, card visibility, cart fetch and onboarding only run when the home refresh is
     * not being skipped.
     */
    private fun onUser(o: Any?) {
        val user = o as User
        val data = fragment.homeViewModel.contextualModuleData
        // copy keeps every other field of the contextual data and sets isUserUpdated; if the
        // holder is still null, the copy is skipped and it stays null.
        data.value = data.value?.copy(user = user, isUserUpdated = true)
        // skipHomeRefresh stays set until onShoppingListProductIds clears it, so every user
        // emission before then only updates the contextual data.
        if (!fragment.mainActivityViewModel.skipHomeRefresh) {
            val firstName = user.firstName
            // _binding is null once the view is gone, in which case the greeting text is simply
            // not set.
            fragment._binding?.tvGreeting?.text =
                if (firstName.isNotEmpty() && fragment.homeViewModel.config.showUserFirstName) {
                    // The first-name greeting needs both a non-empty first name and the config
                    // flag; if either is missing, the plain greeting resource is used.
                    fragment.getString(2132018476, firstName)
                } else {
                    fragment.getString(2132020338)
                }
            // The loyalty id is sent as a user property on every non-skipped emission, including
            // ones for users who are not signed in.
            AnalyticsHelper.setUserProperty("loyalty_id", user.loyaltyId)
            val isAuthenticated = user.isAuthenticated
            // The home coupon carousel is requested on every non-skipped user emission, whether or
            // not the user is authenticated.
            fragment.couponViewModel.loadCoupons(
                CouponType.HOMECOUPON,
                CouponSearchType.FULL_SEARCH,
                Optional.a(listOf(SourceSystems.QUO, SourceSystems.COP)),
                Optional.a(true),
                Optional.a(null),
                ""
            )
            // The unauthenticated card is hidden only when both conditions hold; an authenticated
            // user without a loyalty card still sees it.
            fragment._binding?.contentHome?.let { contentHome ->
                contentHome.cardUnauthenticated.root.visibility =
                    if (isAuthenticated && fragment.homeViewModel.hasLoyaltyCard()) View.GONE else View.VISIBLE
                if (!isAuthenticated) {
                    // A stored value under this preference key sends a signed-out user to the
                    // login screen and logs a Sign In click; without it, the rewards card is reset
                    // instead.
                    if (fragment.homeViewModel.preferenceStore.get("view.MainActivity.FlyBuyRedemptionCode") != null) {
                        fragment.navigateWithDirections(NavGraphDirections.actionGlobalLogin())
                        AnalyticsHelper.trackClickEvent(
                            eventName = "Sign In",
                            linkName = "Sign In",
                            screenName = "Home"
                        )
                    } else {
                        fragment.resetRewardsCard()
                    }
                    // Member offers and member savings cards are hidden for every signed-out user,
                    // whichever of the two branches above ran.
                    contentHome.cardMemberOffers.root.visibility = View.GONE
                    contentHome.cardMemberSavings.root.visibility = View.GONE
                }
            }
            if (user.isAuthenticated) {
                // The cart is fetched for each authenticated emission, but past purchases only
                // while Utility.isAppLaunch is also true.
                fragment.cartViewModel.fetchCart()
            }
            if (user.isAuthenticated && Utility.isAppLaunch) {
                fragment.pastPurchasesViewModel.loadPastPurchases()
            }
            // The binding passed here may be null when the view has already been destroyed.
            fragment.onboardingUtil.showOnboarding(
                fragment.requireContext(),
                fragment._binding,
                user.isAuthenticated
            )
        }
    }

    /**
     * Takes a Pair of a Boolean and a RewardLoadingState. A true first value shows the balance as
     * text through showRewardsBalance; a false one fills the authenticated card's point value
     * directly or hides points.
     */
    private fun onRewardLoadingState(o: Any?) {
        val pair = o as Pair<*, *>
        val state = pair.second as RewardLoadingState
        if (pair.first as Boolean) {
            when (state) {
                is RewardLoadingState.Loading -> fragment.resetRewardsCard()
                is RewardLoadingState.Success -> {
                    val points = state.points
                    // The split works on the formatted text, so everything from the first dot the
                    // format produces onward is dropped.
                    if (points < 1.0) {
                        val string = fragment.getString(2132019509, points)
                        // Only the part before the decimal point is shown
                        fragment.showRewardsBalance(string.split(".").first())
                    } else {
                        val string = fragment.getString(2132019510, points)
                        fragment.showRewardsBalance(string)
                    }
                }
                is RewardLoadingState.Failed -> fragment.resetRewardsCard()
                is RewardLoadingState.SuccessWithNoPoint -> {
                    // SuccessWithNoPoint still shows a balance, formatted with a zero value,
                    // instead of hiding the card.
                    val string = fragment.getString(2132019511, 0.0)
                    fragment.showRewardsBalance(string)
                }
                else -> {}
            }
        } else {
            when (state) {
                is RewardLoadingState.Success -> {
                    val points = state.points
                    // Only an exact 0.0 hides the points. Other values are rounded half up by
                    // "%.0f": 2.6 shows as "3" and 0.4 shows as "0", and String.format uses the
                    // default locale.
                    if (points == 0.0) {
                        fragment.hideRewardPoints()
                    } else {
                        val formatted = String.format("%.0f", points)
                        fragment._binding?.contentHome?.cardAuthenticated?.let { card ->
                            card.root.visibility = View.VISIBLE
                            card.tvPointValue.text = formatted
                            card.tvPoint.visibility = View.VISIBLE
                        }
                    }
                }
                is RewardLoadingState.SuccessWithNoPoint -> fragment.hideRewardPoints()
                is RewardLoadingState.CardNotLinked -> {
                    // An unlinked card shows the link-card layout and hides the balance layout;
                    // the other states leave these two views unchanged.
                    fragment._binding?.contentHome?.cardUnauthenticated?.layoutLinkCard?.visibility = View.VISIBLE
                    fragment._binding?.contentHome?.cardAuthenticated?.layoutRewardsBalance?.visibility = View.GONE
                }
                is RewardLoadingState.Failed -> fragment.hideRewardPoints()
                else -> {}
            }
        }
    }

    /**
     * Handles a MyException or null. null is ignored; every non-null error bumps the shared
     * counter before its message is matched.
     */
    private fun onApiError(o: Any?) {
        val e = o as MyException?
        if (e != null) {
            // The counter is static on HomeFragment, so it is shared by all instances and by every
            // error message, not only by server-down errors.
            HomeFragment.serverErrorCount++
            when (e.messages) {
                "Server Down" -> {
                    // The check follows the increment: from a count of 0, a first Server Down
                    // makes it 1 and navigates to the error screen, but if an API failure was
                    // counted first, a later Server Down finds 2 and does not navigate.
                    if (HomeFragment.serverErrorCount < 2) {
                        fragment.navigateIfCurrentDestination(R.id.action_to_errorFragment, null)
                    }
                }
                "API failure" -> {
                    // An API failure shows a dialog each time it arrives, with no limit from the
                    // counter.
                    AlertServices(fragment.requireActivity()).showAlert(
                        fragment.resources.getString(R.string.error_dialog_title),
                        fragment.resources.getString(R.string.api_failure_message)
                    )
                }
                "Something went wrong" -> Unit
            }
        }
    }

    /**
     * Passes the large CMS tiles to their adapter unchanged.
     */
    private fun onCmsLargeTiles(o: Any?) {
        val list = o as List<Nothing>
        fragment.cmsLargeTileAdapter.submitList(list)
    }

    private fun onCouponTiles(o: Any?) {
        val list = o as List<CouponCarouselItem>
        // The accessibility delegate gets the new list size, so it is reset for every submitted
        // coupon list, including an empty one.
        fragment.couponAdapter.submitList(list)
        fragment._binding?.contentHome?.couponCarousel?.rvCoupons?.let { recyclerView ->
            AccessibilityHelper.setRecyclerViewAccessibilityDelegate(recyclerView, list.size)
        }
    }

    private fun onPastPurchaseItems(o: Any?) {
        val list = o as List<PastPurchasesListViewModel.DataItem>
        fragment.pastPurchaseAdapter.submitList(list)
    }

    /**
     * Updates the coupon carousel views from a CouponLoadingState. Loading is matched by equality
     * with the FULL_SEARCH value, so a Loading for any other search type, like any unmatched
     * state, changes nothing.
     */
    private fun onCouponLoadingState(o: Any?) {
        val state = o as CouponLoadingState
        when {
            state == CouponLoadingState.Loading(CouponSearchType.FULL_SEARCH) -> {
                fragment._binding?.contentHome?.couponCarousel?.let { carousel ->
                    carousel.layoutTechnicalIssue.layoutCouponTechnicalIssueBox.visibility = View.GONE
                    carousel.tvCouponCarouselTitle.visibility = View.GONE
                    carousel.rvCoupons.visibility = View.GONE
                    carousel.tvViewAllCoupon.visibility = View.GONE
                    carousel.progressBarLayout.progressBar.visibility = View.GONE
                }
            }
            state is CouponLoadingState.Loaded -> {
                val coupons = state.coupons
                // An empty result hides the whole carousel layout and leaves the adapter's coupons
                // as they were.
                if (coupons.isEmpty()) {
                    if (fragment._binding?.contentHome?.couponCarousel != null) {
                        fragment._binding?.contentHome?.couponCarousel?.layoutCouponCarousel?.visibility = View.GONE
                    }
                } else {
                    // Coupons are handed to the adapter before the views turn visible and before
                    // carousel visibility is recomputed below.
                    fragment.couponAdapter.setCoupons(coupons)
                    fragment._binding?.contentHome?.couponCarousel?.let { carousel ->
                        carousel.layoutTechnicalIssue.layoutCouponTechnicalIssueBox.visibility = View.GONE
                        carousel.tvCouponCarouselTitle.visibility = View.VISIBLE
                        carousel.rvCoupons.visibility = View.VISIBLE
                        carousel.tvViewAllCoupon.visibility = View.VISIBLE
                        carousel.progressBarLayout.progressBar.visibility = View.GONE
                    }
                }
                // Runs for empty and non-empty results alike, and after setCoupons in the
                // non-empty case, so it reads the adapter's updated state.
                fragment.homeViewModel.updateCarouselVisibility(fragment.couponAdapter)
            }
            state == CouponLoadingState.Failed -> {
                if (fragment._binding?.contentHome?.couponCarousel != null) {
                    fragment._binding?.contentHome?.couponCarousel?.layoutCouponCarousel?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Takes a Pair of position and CouponClipState for a clip that has changed. It logs analytics
     * for finished clips, writes the new state into the item at that position, notifies the
     * adapter, and shows the post-action pop-up when the coupon ended up clipped.
     */
    private fun onCouponClipState(o: Any?) {
        val pair = o as Pair<*, *>?
        if (pair != null) {
            // The position arrives as any Number and is narrowed with toInt before use as an
            // index.
            val position = (pair.first as Number).toInt()
            val clipState = pair.second as CouponClipState
            // An out-of-range position skips the analytics, the update and the pop-up and is only
            // logged.
            if (position.isValidIndexIn(fragment.couponAdapter.currentList)) {
                if (clipState != CouponClipState.Loading) {
                    val item = fragment.couponAdapter.currentList[position] as CouponCarouselItem.CouponItem
                    // A finished clip that reports UnClipped counts as "fail"; ClippedWithProducts
                    // or ClippedWithoutProducts count as "success".
                    val result = if (clipState == CouponClipState.UnClipped) "fail" else "success"
                    CouponAnalyticsHelper.trackCouponClip(
                        item,
                        position,
                        "Home - Coupons",
                        "Clip",
                        fragment.homeViewModel.userSession.store.id,
                        "Coupons",
                        result
                    )
                }
                val currentList = fragment.couponAdapter.currentList
                val adapter = fragment.couponAdapter
                if (position.isValidIndexIn(currentList)) {
                    val item = currentList[position]
                    if (item is CouponCarouselItem.CouponItem) {
                        // clipState is set on the existing item object, not on a copy, so the
                        // change is visible through the adapter's current list right away; the
                        // position is then passed to the adapter and to onClipStateChanged if one
                        // is set.
                        item.clipState = clipState
                        adapter.i(position)
                        adapter.onClipStateChanged?.invoke(position)
                    }
                } else {
                    Timber.b(IndexOutOfBoundsException())
                }
                // The pop-up also follows a Loading update that is in range, only if its state is
                // one of the two clipped ones.
                if (clipState == CouponClipState.ClippedWithProducts ||
                    clipState == CouponClipState.ClippedWithoutProducts
                ) {
                    fragment.showQualtricsCouponOnActionPopUp()
                }
            } else {
                Timber.a("$position is not within couponAdapter.currentList")
            }
        }
    }

    private fun onRefreshRequested(o: Any?) {
        // Only true reloads the home data; false is ignored.
        val refresh = o as Boolean
        if (refresh) {
            fragment.homeViewModel.reload()
        }
    }

    /**
     * Moves accessibility focus to a coupon tile by position, and only while the system
     * accessibility service is enabled.
     */
    private fun onCouponTileFocused(o: Any?) {
        val position = o as Int
        val accessibilityManager =
            fragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            // Launched in the fragment's lifecycleScope, so the focus request is cancelled if the
            // fragment is destroyed first.
            fragment.lifecycleScope.launch {
                fragment.focusCouponTile(position)
            }
        }
    }

    /**
     * Applies the result of adding or removing a shopping-list item. InProgress does nothing;
     * Success updates the item in the carousel given by the source ordinal, shows a snackbar and
     * reinstalls the coupon adapter's listener; Failure shows the state's message.
     */
    private fun onAddShoppingListItemState(o: Any?) {
        val state = o as AddShoppingListItemState
        when (state) {
            is AddShoppingListItemState.InProgress -> {}
            is AddShoppingListItemState.Success -> {
                val removed = ShoppingListState.RemoveShoppingList
                val added = ShoppingListState.AddShoppingList
                val isAdded = state.isAdded
                val position = state.position
                // 0: past purchase carousel, 5: coupon carousel
                when (state.source.ordinal) {
                    0 -> {
                        val model = fragment.homeViewModel
                        // The current list is copied, the one entry is replaced by a copy with the
                        // new shoppingListState, and the whole list goes to pastPurchaseItems; the
                        // adapter's own list is not edited in place.
                        val items = fragment.pastPurchaseAdapter.currentList.toMutableList()
                        if (position.isValidIndexIn(items)) {
                            val item = items[position]
                            if (item is PastPurchasesListViewModel.DataItem.ProductItem) {
                                if (isAdded) {
                                    items[position] = item.copy(shoppingListState = added)
                                } else {
                                    items[position] = item.copy(shoppingListState = removed)
                                }
                            }
                            // The copied list is written back even when the entry at that position
                            // is not a ProductItem, in which case it is unchanged.
                            model.pastPurchaseItems.value = items
                        }
                    }
                    5 -> {
                        // The same bounds check wraps the list update and the tracking, so an
                        // out-of-range position skips both.
                        if (position.isValidIndexIn(fragment.couponAdapter.currentList)) {
                            val model = fragment.homeViewModel
                            val adapter = fragment.couponAdapter
                            val items = adapter.currentList.toMutableList()
                            if (position.isValidIndexIn(adapter.currentList)) {
                                val item = adapter.currentList[position]
                                if (item is CouponCarouselItem.CouponItem) {
                                    if (isAdded) {
                                        items[position] = item.copy(shoppingListState = added)
                                    } else {
                                        items[position] = item.copy(shoppingListState = removed)
                                    }
                                    // onShoppingListUpdated is called with the position before the
                                    // new list is written to couponItems.
                                    adapter.onShoppingListUpdated?.invoke(position)
                                }
                                model.couponItems.value = items
                            }
                            val item = fragment.couponAdapter.currentList[position] as CouponCarouselItem.CouponItem
                            // Tracking reports "success" when the item was added and "fail" when
                            // it was removed, taken from isAdded.
                            fragment.couponViewModel.trackShoppingListAdd(
                                item,
                                position,
                                "home tab",
                                if (isAdded) "success" else "fail"
                            )
                        }
                    }
                }
                // Both snackbars are shown for every Success, whichever carousel the source
                // ordinal picked, including sources with no carousel branch.
                if (isAdded) {
                    val activity = fragment.activity as MainActivity
                    activity.showShoppingListSnackBar(fragment.getString(2132018566))
                } else {
                    val activity = fragment.activity as MainActivity
                    activity.showShoppingListSnackBar(fragment.getString(2132018571))
                }
                // The listener is replaced after each successful change with a fresh
                // HomeFragmentCallback built with id 8.
                fragment.couponAdapter.onShoppingListUpdated = HomeFragmentCallback(fragment, 8)
            }
            is AddShoppingListItemState.Failure -> {
                (fragment.activity as MainActivity).showSnackBar(state.message)
            }
        }
    }

    /**
     * Marks past-purchase products already on the shopping list; the payload itself is not read,
     * only homeViewModel.shoppingListProductIds. If a home refresh is being skipped, this call
     * only clears that flag.
     */
    private fun onShoppingListProductIds(o: Any?) {
        if (!fragment.mainActivityViewModel.skipHomeRefresh) {
            val model = fragment.homeViewModel
            val currentList = fragment.pastPurchaseAdapter.currentList
            val items = currentList.toMutableList()
            currentList.forEachIndexed { index, item ->
                if (item is PastPurchasesListViewModel.DataItem.ProductItem) {
                    // Matches only turn into AddShoppingList; items that are no longer listed keep
                    // their state. With ids {A}, the items [P(A), header, P(B)] give P(A) marked
                    // as added and P(B) unchanged.
                    if (model.shoppingListProductIds.contains(item.product.productId)) {
                        items[index] = item.copy(shoppingListState = ShoppingListState.AddShoppingList)
                    }
                }
                model.pastPurchaseItems.value = items
            }
        } else {
            // Clearing the flag here is what lets the next user emission run the full refresh in
            // onUser again.
            fragment.mainActivityViewModel.skipHomeRefresh = false
        }
    }

    private fun onCouponsChanged(o: Any?) {
        // The payload is ignored; any change to the coupons just makes carousel visibility be
        // recomputed.
        fragment.homeViewModel.updateCarouselVisibility(fragment.couponAdapter)
    }

    /**
     * Takes a nullable order list: it asks for the last order using the current cart and merges
     * the orders into the contextual data.
     */
    private fun onOrdersList(o: Any?) {
        val orders = o as OrderStatusViewModel.OrdersList?
        fragment.homeViewModel.loadLastOrder(fragment.homeViewModel.cart)
        val data = fragment.homeViewModel.contextualModuleData
        // isOrdersUpdated is set even when orders is null, so a null list is still recorded as an
        // update.
        data.value = data.value?.copy(orders = orders, isOrdersUpdated = true)
    }

    /**
     * Each id matches a single payload type. Ids 17 and 18 have no branch, so they fall through to
     * else, as does any id above 28 or below 0, and there the payload is cast to FulFillState.
     */
    override fun invoke(o: Any?) {
        when (actionId) {
            0 -> onRewardLoadingState(o)
            1 -> onApiError(o)
            2 -> onCmsLargeTiles(o)
            3 -> onCouponTiles(o)
            4 -> onPastPurchaseItems(o)
            5 -> onCouponLoadingState(o)
            6 -> onCouponClipState(o)
            7 -> onRefreshRequested(o)
            8 -> onCouponTileFocused(o)
            9 -> onAddShoppingListItemState(o)
            10 -> onShoppingListProductIds(o)
            11 -> onCouponsChanged(o)
            12 -> onOrdersList(o)
            13 -> onCouponClick(o)
            14 -> {
                val url = o as String
                // The payload must be a non-null String; it is turned into a deeplink URI and
                // opened.
                fragment.navigateToUri(DeeplinkConstant.deeplinkUri(url, false), null)
            }
            15 -> onUser(o)
            16 -> {
                val visible = o as Boolean
                // true shows the home banner and false hides it with GONE, so it takes up no
                // space.
                fragment._binding?.contentHome?.layoutHomeBanner?.visibility =
                    if (visible) View.VISIBLE else View.GONE
            }
            19 -> {
                val services = o as InStoreServices?
                if (fragment.homeViewModel.userSession.serviceSelection.serviceType == ServiceType.B) {
                    when (services) {
                        // PHARMACY, DELI and ALL each pass their own set of three flags; null or
                        // any other value turns all three off.
                        InStoreServices.PHARMACY -> fragment.setInStoreServicesVisibility(true, false, true)
                        InStoreServices.DELI -> fragment.setInStoreServicesVisibility(true, true, false)
                        InStoreServices.ALL -> fragment.setInStoreServicesVisibility(true, true, true)
                        else -> fragment.setInStoreServicesVisibility(false, false, false)
                    }
                } else {
                    fragment.setInStoreServicesVisibility(false, false, false)
                }
            }
            20 -> {
                val state = o as RewardsViewModel.SavingsSummaryState
                fragment._binding?.contentHome?.cardAuthenticated?.let { card ->
                    val spanned = Html.fromHtml(
                        fragment.getString(
                            2132020534,
                            RewardsUtils.formatSavings(state),
                            Calendar.getInstance().get(Calendar.YEAR).orZero()
                        ),
                        1
                    )
                    card.tvSavingsSummary.text = spanned
                }
            }
            21 -> {
                val state = o as MainActivityViewModel.MethodUpdateState
                // Loading shows the progress bar and Success hides it; Failure also hides it and
                // navigates with the first value of serviceTypeChange under
                // "switch_to_service_type".
                if (state == MainActivityViewModel.MethodUpdateState.Loading) {
                    fragment._binding?.contentHome?.progressBarContentLoading?.progressBar?.visibility = View.VISIBLE
                } else if (state is MainActivityViewModel.MethodUpdateState.Failure) {
                    fragment._binding?.contentHome?.progressBarContentLoading?.progressBar?.visibility = View.GONE
                    fragment.navigateIfCurrentDestination(
                        2131364253,
                        bundleOf("switch_to_service_type" to state.serviceTypeChange.first)
                    )
                } else if (state is MainActivityViewModel.MethodUpdateState.Success) {
                    fragment._binding?.contentHome?.progressBarContentLoading?.progressBar?.visibility = View.GONE
                }
            }
            22 -> {
                val success = o as Boolean
                // true shows a snackbar and then navigates if the current destination allows it;
                // false shows a generic error dialog.
                if (success) {
                    val activity = fragment.activity as MainActivity
                    activity.showSnackBar(fragment.getString(2132018190))
                    fragment.navigateIfCurrentDestination(2131361988, null)
                } else {
                    AlertServices(fragment.requireActivity()).showAlert(
                        fragment.resources.getString(R.string.error_dialog_title),
                        fragment.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
            23 -> {
                val data = o as ContextualModuleData?
                fragment._binding?.contentHome?.contextualModule?.setData(data!!)
                // The update-order listener is replaced on every emission with a new
                // HomeFragmentCallback built with id 9.
                fragment._binding?.contentHome?.contextualModule
                    ?.setOnUpdateOrderButtonClickedListener(HomeFragmentCallback(fragment, 9))
            }
            24 -> {
                val state = o as LastOrderResultState
                // Only Success is handled: it merges the last order items into the contextual data
                // and installs the fill-cart listener; other states are ignored.
                if (state is LastOrderResultState.Success) {
                    val items = state.items
                    val data = fragment.homeViewModel.contextualModuleData
                    data.value = data.value?.copy(lastOrderItems = items, isLastOrderItemsUpdated = true)
                    fragment._binding?.contentHome?.contextualModule
                        ?.setOnFillCartButtonClickedListener(HomeFragmentCallback(fragment, 10))
                }
            }
            25 -> {
                // Takes a Triple of success flag, product list and order total from a fill-cart
                // attempt. A null triple is ignored; a failure shows a dialog, and a success
                // refreshes the cart and may log an add_to_cart event.
                val triple = o as Triple<*, *, *>?
                if (triple != null) {
                    if (triple.first as Boolean) {
                        fragment.cartViewModel.fetchCart()
                        fragment.mainActivityViewModel.refreshCartCount()
                        // The analytics event is sent only when a total is present; the cart
                        // refresh above runs either way.
                        val total = triple.third as Double?
                        if (total != null) {
                            val productItems = triple.second as List<ProductData?>
                            val storeId = fragment.homeViewModel.storeId
                            val basketId = fragment.homeViewModel.cart.basketId ?: ""
                            val orderId = fragment.orderStatusViewModel.orderStore.lastOrderId()
                            val items = ArrayList<Bundle>()
                            // Each product adds one bundle; a null entry still adds one, with null
                            // id, name, brand and categories and with no discount or price.
                            for (data in productItems) {
                                val bundle = Bundle()
                                bundle.putString("item_id", data?.productId)
                                bundle.putString("item_name", data?.name)
                                bundle.putString("currency", "USD")
                                if (data != null) {
                                    val salePrice = data.salePrice
                                    val regularPrice = data.regularPrice
                                    if (salePrice != regularPrice) {
                                        // The discount is the regular price minus the sale price,
                                        // with two decimals: regular 4.99 and sale 3.99 give
                                        // "1.00".
                                        bundle.putString("discount", String.format("%.2f", regularPrice - salePrice))
                                    }
                                }
                                // index and quantity are fixed at 1 for every item, whatever its
                                // real position or amount.
                                bundle.putInt("index", 1)
                                bundle.putString("item_brand", data?.brand)
                                bundle.putString("item_category", data?.category)
                                bundle.putString("item_category2", data?.subcategory)
                                val flags = data?.flags
                                val builder = StringBuilder("")
                                // Only the first flag that matches, in this order, is recorded: an
                                // item that is both on sale and out of stock reports "on sale",
                                // and an item with no flag leaves the builder empty.
                                when {
                                    flags?.newArrival == true -> builder.append("new arrival")
                                    flags?.sale == true -> builder.append("on sale")
                                    flags?.outOfStock == true -> builder.append("out of stock")
                                    flags?.longTermOutOfStock == true -> builder.append("long term out of stock")
                                }
                                bundle.putString("item_category5", builder.toStringOrEmpty())
                                bundle.putString("item_list_id", "home tab - fill cart")
                                bundle.putString("item_list_name", "home tab - fill cart")
                                // location_id is left out when the store id is empty.
                                if (storeId.length > 0) {
                                    bundle.putString("location_id", storeId)
                                }
                                if (data != null) {
                                    bundle.putDouble("price", data.regularPrice)
                                }
                                bundle.putInt("quantity", 1)
                                items.add(bundle)
                            }
                            // A single add_to_cart event carries the total, basket id, last order
                            // id and all item bundles together.
                            AnalyticsHelper.logEvent(
                                mapOf(
                                    "currency" to "USD",
                                    "value" to total,
                                    "site_location" to "home tab - fill cart",
                                    "basket_id" to basketId,
                                    "transaction_id" to orderId,
                                    "items" to items
                                ),
                                emptyList(),
                                "add_to_cart"
                            )
                        }
                    } else {
                        val title = fragment.getString(2132018268)
                        // The resource ID arguments are kept as given; the message falls back to
                        // an empty string.
                        val message = fragment.getString(2132019176) ?: ""
                        val positiveText = fragment.getString(2132018949)
                        ContentHomeDialog(title, message, positiveText)
                            .show(fragment.childFragmentManager, "HomeTimeSlotSelectorAlertDialog")
                    }
                    // Resetting the result to null makes the next delivery a null triple, which
                    // this branch ignores, so the cart refresh, event or dialog are not repeated
                    // for the same result.
                    fragment.pastPurchasesViewModel.fillCartResult.value = null
                }
            }
            26 -> {
                val count = o as Int?
                fragment._binding?.contentHome?.contextualModule?.setUnreadMessageCount(count!!)
            }
            27 -> {
                // Drives the past-purchase carousel from a PastPurchasesState and recomputes
                // carousel visibility for every state, Loading included.
                val state = o as PastPurchasesState
                when (state) {
                    is PastPurchasesState.Loading -> {
                        fragment._binding?.contentHome?.pastPurchaseCarousel?.let { carousel ->
                            carousel.progressBarLayout.progressBar.visibility = View.GONE
                            carousel.rvPastPurchases.visibility = View.GONE
                            carousel.tvViewAllPastPurchases.visibility = View.GONE
                            carousel.tvPastPurchasesCarouselTitle.visibility = View.GONE
                        }
                    }
                    is PastPurchasesState.SearchResults -> {
                        // The carousel needs more than one item; a list of zero or one items hides
                        // the whole layout.
                        if (state.items.size > 1) {
                            // The list goes straight to the adapter here, unlike the shopping-list
                            // paths, which write pastPurchaseItems.
                            fragment.pastPurchaseAdapter.submitList(state.items)
                            fragment._binding?.contentHome?.pastPurchaseCarousel?.let { carousel ->
                                carousel.layoutPastPurchaseCarousel.visibility = View.VISIBLE
                                carousel.tvViewAllPastPurchases.visibility = View.VISIBLE
                                carousel.tvPastPurchasesCarouselTitle.visibility = View.VISIBLE
                                carousel.rvPastPurchases.k0(0)
                            }
                        } else {
                            fragment._binding?.contentHome?.pastPurchaseCarousel?.layoutPastPurchaseCarousel
                                ?.visibility = View.GONE
                        }
                        // onPastPurchasesLoaded runs for results of any size and for errors, but
                        // not while loading.
                        fragment.onPastPurchasesLoaded()
                    }
                    is PastPurchasesState.Error -> fragment.onPastPurchasesLoaded()
                }
                fragment.homeViewModel.updateCarouselVisibility(fragment.couponAdapter)
            }
            28 -> {
                // Takes the cart update messages after a product swap. A null value or an "EMPTY"
                // status shows the API failure dialog; otherwise a snackbar reports the savings
                // from the swap.
                val messages = o as CartUpdateMessages?
                if (messages != null && messages.status != "EMPTY") {
                    val originalItem = fragment.originalSwapItem
                    // With no original item, the quantity stays 0 and the regular price becomes
                    // 0.0.
                    var quantity = 0
                    if (originalItem != null) {
                        quantity = originalItem.quantity
                    }
                    val originalPrice = originalItem?.regularPrice ?: 0.0
                    val swapPrice = fragment.swapItem?.price
                    // The savings are the original regular price minus the swap price, and null
                    // when the swap price is missing: regular 5.00 and swap 3.50 give 1.5.
                    val savings = if (swapPrice != null) originalPrice - swapPrice.toDouble() else null
                    // For more than one unit, the savings are multiplied by the quantity: 3 units
                    // saving 1.5 each give 4.5; a quantity of 0 or 1 uses the message for a single
                    // unit.
                    if (quantity > 1) {
                        val totalSavings = if (savings != null) quantity * savings else null
                        val activity = fragment.activity as MainActivity
                        activity.showSnackBar(fragment.getString(2132020067, quantity, totalSavings))
                    } else {
                        val activity = fragment.activity as MainActivity
                        activity.showSnackBar(fragment.getString(2132020068, savings))
                    }
                } else {
                    AlertServices(fragment.requireActivity()).showAlert(
                        fragment.resources.getString(R.string.error_dialog_title),
                        fragment.resources.getString(R.string.api_failure_message)
                    )
                }
            }
            else -> {
                // Applies a quantity change to a past-purchase product at the given position, with
                // coupon handling when the product has one. Out-of-range positions and items that
                // are not products are ignored.
                val state = o as FulFillState
                val adapter = fragment.pastPurchaseAdapter
                if (state.position.isValidIndexIn(adapter.currentList)) {
                    val position = state.position
                    val item = adapter.currentList[position]
                    if (item is PastPurchasesListViewModel.DataItem.ProductItem) {
                        // The item's own coupon is preferred, and the buy-more-save-more coupon is
                        // used only if there is none.
                        val coupon = item.coupon ?: item.bmsmCoupon
                        val quantity = state.quantity
                        val isInCart = state.isInCart
                        if (coupon != null) {
                            // Loyalty-offer products keep their clipped ids in loyaltyOfferIds and
                            // all others in couponIds; the chosen set is updated before the list
                            // is rebuilt.
                            val ids = if (item.product.isLoyaltyOffer) adapter.loyaltyOfferIds else adapter.couponIds
                            CouponHelper.updateClippedIds(state.productId, ids, isInCart)
                            // The list with the new quantity passes through applyCouponToItems
                            // with the coupon, the cart flag and the product's max quantity before
                            // it is submitted.
                            adapter.submitList(
                                CouponHelper.applyCouponToItems(
                                    fragment.productViewModel.updateQuantity(
                                        position,
                                        quantity,
                                        adapter.currentList,
                                        isInCart
                                    ),
                                    coupon,
                                    isInCart,
                                    item.product.maxQuantity
                                )
                            )
                        } else {
                            // Without a coupon, only the quantity update is submitted.
                            adapter.submitList(
                                fragment.productViewModel.updateQuantity(
                                    position,
                                    quantity,
                                    adapter.currentList,
                                    isInCart
                                )
                            )
                        }
                        // skipNotify only skips the extra call for this position; the new list has
                        // already been submitted in both cases.
                        if (!state.skipNotify) {
                            adapter.i(position)
                        }
                    }
                }
            }
        }
    }
}
