/*
 * Turns LiveData values and adapter callbacks from the weekly ad detail screen into view updates,
 * navigation and view model calls, using one callable class whose `caseId` chooses the behaviour.
 * Case 0 runs once with the featured product: it fills the header card, wires every other observer
 * and adapter callback back into this class with its own case number, and starts the qualifying
 * product request. The other cases then run whenever their sources emit. They share state only
 * through the fragment: its binding, its view models, `weeklyAdDetailsAdapter` for the qualifying
 * list and `clipCardAdapter` for the coupon carousel. Each case expects the argument type its
 * source emits and casts it without a check.
 */
package com.welvozo.squishedpea.save.view

import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.view.CouponBmsmClickLambda
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.listing.view.ProductRestrictionBottomSheetFragment
import com.welvozo.squishedpea.listing.view.adapter.CouponClickParams
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.utils.HorizontalSpaceItemDecoration
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.CustomSnackbar
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.getStyledText
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.handleCartUpdate
import com.welvozo.squishedpea.utils.resolveStoreId
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.launch

/**
 * A single function type `(Any?) -> Unit`, so one class can serve as an Observer lambda, an
 * adapter callback or a click callback. `caseId` is fixed at construction and picks the branch in
 * `invoke`. Because `p1` is cast to the type that case expects, wiring a case to a source of
 * another type throws ClassCastException on the first emission.
 */
class WeeklyAdDetailHandler(val fragment: WeeklyAdDetailFragment, val caseId: Int) : (Any?) -> Unit {
    /**
     * Each branch defines a local function and then calls it once with `p1` cast to its parameter
     * type. Case numbers not listed, 10 included, fall through to the product result branch at the
     * end.
     */
    override operator fun invoke(p1: Any?) {

        when(caseId) {
            0 -> {
                // Binds the featured product into the header card first. It then sets `dealId`,
                // registers every later-case observer against `viewLifecycleOwner`, configures
                // both RecyclerViews and logs a product view. Running it a second time would add a
                // second set of observers, item decorations and coroutine launches.
                fun observeFeaturedProduct(product: GetWeeklyAdItemsQuery.Product) = with(fragment) {
                    // The header card is only filled while `_binding` is non-null. The view model
                    // wiring after this block runs either way.
                    _binding?.run {
                        val bestSellerBinding = cardWeeklyAdDetailsInfo

                        val hostActivity = requireActivity()
                        // The same placeholder drawable covers both the loading period and a
                        // failed load, so a null or broken `imageUrl` still leaves an image in the
                        // card.
                        Glide.with(hostActivity).load(product.imageUrl)
                            .placeholder(R.drawable.ic_photo_placeholder_active)
                            .error(R.drawable.ic_photo_placeholder_active)
                            .into(bestSellerBinding.ivWeeklyAdDetailsImage)

                        val priceText = WeeklyAdsUtils.getPriceText(product, requireContext())
                        bestSellerBinding.tvWeeklyAdDetailsPrice.text = priceText

                        // A null name hides the name view rather than leaving it empty.
                        product.name?.let {
                            bestSellerBinding.tvWeeklyAdDetailsName.text = it
                        } ?: run { bestSellerBinding.tvWeeklyAdDetailsName.visibility = View.GONE }

                        val description = product.description
                        // Null and "" are treated alike, and in both cases the description view is
                        // hidden.
                        if (!description.isNullOrEmpty()) {
                            bestSellerBinding.tvWeeklyAdDetailsDescription.text = description
                        } else {
                            bestSellerBinding.tvWeeklyAdDetailsDescription.visibility = View.GONE
                        }

                        // Builds "start-end" from whichever dates exist. For example, a start of S
                        // and an end of E give "S-E". With only an end date the text is "-E", and
                        // with neither date only the styled label and a trailing space are shown.
                        val dealTextDateString = StringBuffer()
                        product.startDate?.let {
                            dealTextDateString.append(DateTimeFormatter.formatSlashDate(it))
                        }
                        product.endDate?.let {
                            dealTextDateString.append("-${DateTimeFormatter.formatSlashDate(it)}")
                        }
                        bestSellerBinding.tvWeeklyAdDetailsValidity.run {
                            this.text = "${getStyledText(R.string.wa_val_savings, this)} $dealTextDateString"
                            visibility = View.VISIBLE
                        }
                        // A null headline still yields a leading line break, so the "ad details"
                        // string always sits on the second line.
                        bestSellerBinding.tvWeeklyAdDetailsHeadline.text = "${product.headline ?: ""}\n${getString(R.string.ad_details)}"

                        // The shopping list is requested before `featuredProductState` is
                        // observed. Its result arrives through `shoppingListProducts`, which case
                        // 9 handles.
                        weeklyAdDetailViewModel.fetchShoppingList()
                        weeklyAdDetailViewModel.featuredProductState.observe(
                            viewLifecycleOwner,
                            com.adobe.marketing.mobile.c(7, bestSellerBinding, fragment, product)
                        )

                        bestSellerBinding.btnWeeklyAdDetailsAction.setOnClickListener(ClickHandler(21, product, fragment, bestSellerBinding))

                        weeklyAdDetailViewModel.featuredProductEvent.observe(viewLifecycleOwner, ObserverCallback(21, fragment, bestSellerBinding))
                    }

                    // `dealId` is stored on the view model before the observers below are
                    // attached, so the view model has it whenever those observers deliver.
                    weeklyAdDetailViewModel.dealId = toSafeString(product.dealId)
                    //----------------product detail states---------------------
                    weeklyAdDetailViewModel.shoppingListProducts.observe(viewLifecycleOwner, WeeklyAdDetailHandler(fragment, 9))

                    // Routed to the fallback branch (case 10 has no branch of its own), which
                    // drives the qualifying product loading, list, count and empty states.
                    weeklyAdDetailViewModel.productResultState.observe(viewLifecycleOwner, WeeklyAdDetailHandler(fragment, 10))

                    //-----------------------------product data -------------------------
                    with(weeklyAdDetailViewModel) {
                        // Captures the view model under a plain name for the constructors below,
                        // which take it as an argument.
                        val viewModel = this
                        productDataState.observe(viewLifecycleOwner, ObserverCallback(22, fragment, viewModel))
                        // Clip results from both lists come back here and are applied by case 3,
                        // which uses the result's adapter type to pick the list to update.
                        couponClipResult.observe(viewLifecycleOwner, WeeklyAdDetailHandler(fragment, 3))
                        //----------------------- qualifying section ----------------------------
                        val weeklyAdsAdapter = weeklyAdDetailsAdapter
                        // Launched in the view lifecycle scope, so it stops when the view is
                        // destroyed, as the collection further down does.
                        viewLifecycleOwner.lifecycleScope.launch {
                            observeQualifyingProducts(viewModel)
                        }

                        qualifyingProducts.observe(viewLifecycleOwner, LambdaDispatcher(14, weeklyAdsAdapter))

                        qualifyingProductEvent.observe(viewLifecycleOwner, com.adobe.marketing.mobile.c(8, fragment, viewModel, weeklyAdsAdapter))

                        // This collection runs in the view lifecycle scope and is cancelled when
                        // the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch { collectQualifyingProducts(viewModel, weeklyAdsAdapter) }

                        // All adapter callbacks are assigned here. The RecyclerView gets the
                        // adapter, and only then is the qualifying product request made at the end
                        // of this block.
                        with(weeklyAdsAdapter) {
                            onProductSelected = WeeklyAdProductSelectHandler(viewModel, fragment)
                            // Same class, two argument orders: `(adapter, fragment)` and
                            // `(fragment, adapter)` choose different constructors, one used for
                            // cart changes and one for add-to-order.
                            onCartAction = WeeklyAdCartActionHandler(this, fragment)
                            onAddToOrderAction = WeeklyAdCartActionHandler(fragment, this)
                            // The same coupon action class serves both callbacks, with the second
                            // argument choosing between acting on a coupon (0) and toggling it
                            // (1).
                            onCouponAction = WeeklyAdCouponActionHandler(viewModel, 0)
                            onCouponToggle = WeeklyAdCouponActionHandler(viewModel, 1)
                            // Deeplink clicks arrive as a coupon id String, which case 2 turns
                            // into navigation to coupon details.
                            onDeeplinkClick = WeeklyAdDetailHandler(fragment, 2)
                            onCouponBmsmClick = CouponBmsmClickLambda(8, viewModel)
                            onResultAction = WeeklyAdDetailResultHandler(fragment, 1)
                        }

                        _binding?.rvQualifyingProducts?.run {
                            adapter = weeklyAdDetailsAdapter
                            layoutManager = LinearLayoutManager(requireActivity())
                        }

                        // `dealId` goes through `toSafeString`, so a null id is still passed as a
                        // String. `isReady` is handed to the view model as it stands.
                        weeklyAdDetailViewModel.getQualifyingProducts(toSafeString(product.dealId), product.circularId, isReady)

                        // Both this source (case 1) and `circularIdCoupons` (case 5) submit to
                        // `clipCardAdapter`. The carousel shows whichever list was delivered last.
                        weeklyAdDetailViewModel.circularIdProductCoupons.observe(viewLifecycleOwner, WeeklyAdDetailHandler(fragment, 1))
                    }

                    //-------------------------------- Clip section --------------------------------
                    _binding?.rvClipCoupons?.run {
                        // A horizontal carousel. Cases 1 and 5 later replace this layout manager
                        // depending on how many coupons arrive.
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // The space item decoration is built from the `size_16dp` dimension,
                        // converted to whole pixels with `toInt`.
                        val itemDecoration = HorizontalSpaceItemDecoration(
                            resources.getDimension(R.dimen.size_16dp).toInt(), true, true
                        )
                        // Added only here, once per call of this function, so cases 1 and 5
                        // swapping layout managers does not stack decorations.
                        addItemDecoration(itemDecoration)
                        adapter = clipCardAdapter
                    }

                    weeklyAdDetailViewModel.circularIdCoupons.observe(viewLifecycleOwner, WeeklyAdDetailHandler(fragment, 5))

                    // Carousel clicks arrive as `CouponClickParams` and are routed by case 6.
                    clipCardAdapter.onCouponClick = WeeklyAdDetailHandler(fragment, 6)

                    weeklyAdDetailViewModel.progressState.observe(viewLifecycleOwner, WeeklyAdDetailHandler(fragment, 7))

                    weeklyAdDetailViewModel.couponsStatus.observe(viewLifecycleOwner, WeeklyAdDetailHandler(fragment, 8))

                    //-------------------------------- Analytics --------------------------------
                    storefrontViewModel.value.logProductView(
                        product,
                        null,
                        AnalyticsHelper.buildPageLocation(name = ScreenName.Savings, sectionName = Category.WeeklyAdDetails),
                        "weekly ad deal",
                        toSafeString(Category.WeeklyAdDetails)
                    )
                }

                // `p1` must be a `GetWeeklyAdItemsQuery.Product`, and a null or other type throws
                // here.
                observeFeaturedProduct(p1 as GetWeeklyAdItemsQuery.Product)
            }
            /*---------------- Collectables cardview ----------------*/
            1 -> fragment.run {

                // Refreshes the coupon carousel while keeping its scroll position. For example, a
                // list of 3 coupons gets `CircularIdLayoutManager`, while 1 or 0 coupons get a
                // plain horizontal `LinearLayoutManager`.
                fun collectables(circularIdProducts: ArrayList<ProductDetailViewModel.CouponInfoState>) {
                    _binding?.rvClipCoupons?.run {

                        // The layout manager state is saved before the layout manager is replaced,
                        // because the replacement starts with no scroll position of its own.
                        val state: Parcelable? = layoutManager?.onSaveInstanceState()

                        // Item animations are switched off for this view before the new list is
                        // submitted, so the refresh does not animate item changes.
                        this.itemAnimator = null
                        layoutManager =
                            if (circularIdProducts.size > 1) {
                                CircularIdLayoutManager(context, LinearLayoutManager.HORIZONTAL)
                            } else {
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            }

                        clipCardAdapter.submitList(circularIdProducts)

                        // Restores the saved position onto the new layout manager. If there was no
                        // earlier layout manager, `state` is null and is passed as it is.
                        layoutManager?.onRestoreInstanceState(state)
                    }
                }

                collectables(circularIdProducts = p1 as ArrayList<ProductDetailViewModel.CouponInfoState>)
            }

            /* ---------------------------------------- open coupondetails---------------------------------------------------- */
            2 -> {
                fun openCoupondetails(
                    couponId: String
                ) {
                    // No navigation options are passed, just the coupon details URI built from the
                    // id.
                    fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null)
                }
                openCoupondetails(couponId = p1 as String)
            }
            3 -> {
                // Applies a clip result to the list it came from. The row is located by `index` in
                // that adapter's current list, its new clip state is worked out, and a rebuilt
                // list is submitted.
                fun couponsOnly(
                    result: WeeklyAdDetailViewModel.CouponClipResult
                ) = with(fragment) {

                    val index = result.index
                    val couponState = result.clipState

                    // Show the Qualtrics pop-up once a coupon is clipped
                    if (couponState == CouponClipState.ClippedWithProducts || couponState == CouponClipState.ClippedWithoutProducts) {
                        // Any state other than the two clipped states, for example UnClipped,
                        // skips the pop-up.
                        showQualtricsCouponOnActionPopUp()
                    }

                    // 0: qualifying products list, 1: coupon carousel
                    when (result.adapterType.ordinal) {
                        // Only ordinals 0 and 1 are handled, and any other ordinal reaches the
                        // throwing `else`.
                        0 -> {
                            val adapter = weeklyAdDetailsAdapter
                            val differ = adapter.differ
                            // The index comes from the time of the clip request. If the list has
                            // since shrunk, for example index 5 against 3 rows, nothing is
                            // updated.
                            if (isValidIndex(index, differ.currentList)) {
                                // The row at `index` is expected to be a ProductItem, and the cast
                                // throws for any other DataItem kind.
                                val dataItem =
                                    differ.currentList[index] as ProductListViewModel.DataItem.ProductItem

                                // True only for the two clipped states, so a clip that ends in any
                                // other state writes `false` into the list.
                                val isComplete =
                                    couponState == CouponClipState.ClippedWithProducts || couponState == CouponClipState.ClippedWithoutProducts
                                // Fulfilment flags are resolved from the adapter's `couponsList`
                                // using the row's `couponItem` id, with "" when that id is null.
                                val couponFullfillmentsFlags = CouponHelper.resolveCouponFulfillment(
                                    adapter.couponsList,
                                    dataItem.couponItem?.couponId.orEmpty(),
                                    couponState
                                )
                                // The list is rebuilt by coupon id rather than by index, using the
                                // product's first available display coupon. Every row carrying
                                // that coupon id can change, not only the clicked one.
                                val updatedList = CouponHelper.updateProductCouponState(
                                    differ.currentList,
                                    dataItem.product.availableDisplayCoupons?.firstOrNull()?.couponId,
                                    isComplete,
                                    couponState,
                                    couponFullfillmentsFlags
                                )
                                // A new list is submitted rather than the current list being
                                // edited, so the adapter's differ can compare old and new.
                                adapter.submitList(updatedList)
                            }
                        }

                        1 -> {
                            val adapter = clipCardAdapter
                            val differ = adapter.differ
                            if (isValidIndex(index, differ.currentList)) {
                                // Same flow as the product list, but carousel rows are
                                // CouponInfoState, and the coupon id comes from
                                // `couponInfo.coupon`.
                                val couponInfo = differ.currentList[index] as ProductDetailViewModel.CouponInfoState

                                val isComplete =
                                    couponState == CouponClipState.ClippedWithProducts || couponState == CouponClipState.ClippedWithoutProducts
                                val couponFullfillmentsFlags = CouponHelper.resolveCouponFulfillment(
                                    adapter.couponsList,
                                    couponInfo.coupon?.couponId.orEmpty(),
                                    couponState
                                )
                                // Rebuilt by `couponInfo.coupon?.couponId`, so a row whose coupon
                                // is null passes a null id to the helper.
                                val updatedList = CouponHelper.updateCouponInfoState(
                                    differ.currentList,
                                    couponInfo.coupon?.couponId,
                                    isComplete,
                                    couponState,
                                    couponFullfillmentsFlags
                                )
                                adapter.submitList(updatedList)
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                couponsOnly(result = p1 as WeeklyAdDetailViewModel.CouponClipResult)

            }

            4 -> {
                // Handles one cart update state and then always clears it through
                // `resetProductUpdateState`, whichever branch ran, null included.
                fun productUpdateState(
                    state: ProductViewModel.ProductUpdateState?
                ) = with(fragment) {
                    when (state) {
                        is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess -> {
                            val cartItemData = state.cartItemData
                            // Whether the item was added decides how `handleCartUpdate` treats the
                            // cart icon. The store id comes from `resolveStoreId` with the
                            // customer's `storeId`.
                            val isItemAdded = cartItemData.isItemAdded()
                            val mainActivity = activity as MainActivity
                            handleCartUpdate(
                                isItemAdded,
                                mainActivity,
                                resolveStoreId(requireContext(), mainActivityViewModel.customerRepository.customer.storeId),
                                mainActivityViewModel.cartRepository.isForceUpdateCartIcon(),
                                false
                            )

                            // Only updates that started on this screen change the qualifying list.
                            // Updates from any other source stop after the cart icon update.
                            when (state.cartItemData.sourceType) {
                                AddToCartSourceType.WEEKLY_AD_DETAIL_SCREEN -> {
                                    val data = weeklyAdDetailsAdapter.differ.currentList
                                    // With an empty list there are no rows to change, so nothing
                                    // is submitted.
                                    if (data.isNotEmpty()) {
                                        // The view model returns a list with the new quantity for
                                        // the matching `sku`, and that list is submitted in place
                                        // of the old one.
                                        val updatedList =
                                            weeklyAdDetailViewModel.updateProductQuantity(
                                                cartItemData.sku,
                                                cartItemData.quantity,
                                                data,
                                                false
                                            )
                                        weeklyAdDetailsAdapter.submitList(updatedList)
                                    }
                                }

                                else -> Unit
                            }
                        }

                        is ProductViewModel.ProductUpdateState.ProductRestriction -> {
                            // Built with the session's state code, which may be null when there is
                            // no service location.
                            val productRestrictionBottomSheetFragment =
                                ProductRestrictionBottomSheetFragment(
                                    weeklyAdDetailViewModel.sessionRepository.session.serviceLocation?.stateCode,
                                    false
                                )
                            productRestrictionBottomSheetFragment.show(
                                parentFragmentManager,
                                fragmentName
                            )
                            // After the restriction sheet is shown, the cart item is passed back
                            // through `updateCartItem`.
                            updateCartItem(state.cartItemData)
                        }

                        is ProductViewModel.ProductUpdateState.QuantityReachedMax -> Unit

                        is ProductViewModel.ProductUpdateState.QuantityUpdateError -> {
                            // A failed quantity update also hands the cart item back through
                            // `updateCartItem`, with no message shown.
                            updateCartItem(state.cartItemData)
                        }

                        is ProductViewModel.ProductUpdateState.CancelOrderDialog -> {
                            (activity as MainActivity).showCancelOrderConfirmation(
                                0,
                                productViewModel.value,
                                true,
                                state.cartItemData,
                                CancelOrderCallback(20, fragment, state)
                            )
                        }

                        // `HapticFeedback` is matched as a single object, not with `is` like the
                        // other states.
                        ProductViewModel.ProductUpdateState.HapticFeedback -> {
                            Utility.playHapticFeedback(requireContext())
                        }

                        is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet -> {
                            val model = state.cartItemData
                            // Passes the active orders together with the item's quantity, weight
                            // and substitution fields, and listeners built for this item.
                            AddToOrderDialogFragment.show(
                                mainActivityViewModel.cartRepository.activeOrders,
                                toSafeString(model.upc),
                                model.productName,
                                model.imageUrl,
                                model.inOrderQuantity,
                                model.sku,
                                model.quantity,
                                model.expectedQuantity,
                                model.expectedWeight,
                                model.replaceItem,
                                model.totalQuantity,
                                model.alternateSubstitution,
                                model.weight,
                                parentFragmentManager,
                                getAddToOrderListeners(state.cartItemData)
                            )
                        }

                        is ProductViewModel.ProductUpdateState.SendEpsilonEvent -> {
                            // Forwards the event data with the app package name and the operator
                            // id and name taken from the activity.
                            epsilonViewModel.value.b(
                                state.eventData,
                                requireActivity().packageName,
                                Utility.getOperatorId(requireActivity()),
                                Utility.getOperatorName(requireActivity())
                            )
                        }

                        is ProductViewModel.ProductUpdateState.SnackBarMessage -> {
                            // The cart item is updated before any message is shown, in both the
                            // alert and the snackbar path.
                            updateCartItem(state.cartItemData)
                            // Only the exact type "ALERT" opens a dialog. Every other type, null
                            // included, goes to the activity message.
                            if (state.type == "ALERT") {
                                AlertDialogHelper.showAlertDialog(
                                    requireContext(),
                                    state.message
                                )
                            } else {
                                val mainActivity = activity as MainActivity
                                // An empty message falls back to the generic add-to-cart failure
                                // text.
                                val message = if (state.message.isEmpty()) getString(
                                    R.string.add_to_cart_failed_message
                                ) else {
                                    state.message
                                }
                                mainActivity.showMessage(message)
                            }
                        }

                        null -> Unit
                    }
                    // Runs after every branch, the no-op ones included, so each emitted state is
                    // acted on once and then cleared.
                    mainActivityViewModel.resetProductUpdateState()
                }
                productUpdateState(state = p1 as ProductViewModel.ProductUpdateState?)
            }
            5 -> {
                // Same save, swap and restore flow as case 1, except that more than one coupon
                // selects `CouponCircularLayoutManager`. For example, 2 coupons use the circular
                // manager, while 1 coupon uses the linear one.
                fun couponClipping(coupons: ArrayList<ProductDetailViewModel.CouponInfoState>) = with(fragment) {
                    _binding?.rvClipCoupons?.run {

                        val state: Parcelable? = layoutManager?.onSaveInstanceState()

                        // Animations are turned off, as in case 1, before this list is submitted.
                        this.itemAnimator = null
                        if (coupons.size > 1) {
                            layoutManager = CouponCircularLayoutManager(context, LinearLayoutManager.HORIZONTAL)
                        } else {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        }

                        clipCardAdapter.submitList(coupons)

                        // The position saved from the previous layout manager is put back after
                        // the new list is submitted.
                        layoutManager?.onRestoreInstanceState(state)
                    }
                }

                couponClipping(coupons = p1 as ArrayList<ProductDetailViewModel.CouponInfoState>)
            }
            /*---------------------------------- onclick coupon item------------------------------------------------*/
            6 -> {

                // Routes a carousel click. Coupons go to details or clipping, and anything that is
                // not a coupon opens the BMSM offer detail built from its offer and tier.
                fun onClickOFCoupons(
                    item: CouponClickParams
                ) = with(fragment) {
                    if (item.isCoupon) {
                        with(item) {
                            when {

                                // Checked before `isClipAction`, so a click with both flags set
                                // only opens details.
                                isDetailsClick -> {
                                    // The selection is stored on the clipped coupons view model
                                    // before navigating, using the coupon id, position and clip
                                    // state.
                                    clippedCouponsViewModel.value.setSelectedCoupon(couponId, position, clipState)
                                    navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null)
                                }

                                isClipAction -> {
                                    // A guest is sent through
                                    // `SaveFragmentDirections.actionWithoutArgs` instead of
                                    // clipping.
                                    if (weeklyAdDetailViewModel.user.isLoggedIn) {
                                        // A logged-in user with a null or empty loyalty card
                                        // number is sent to create one, and the customer id goes
                                        // through `toSafeString`.
                                        if (weeklyAdDetailViewModel.loyaltyCardNumber.value.isNullOrEmpty()) {
                                            navigateWithDirections(
                                                WeeklyAdDetailFragmentDirections.ActionWeeklyAdsDetailFragmentToCreateLoyaltyCardFragment(
                                                    toSafeString(weeklyAdDetailViewModel.customerId.value)
                                                )
                                            )
                                        } else {
                                            when (clipState) {
                                                CouponClipState.UnClipped -> {
                                                    // The outcome comes back through `couponClipResult`
                                                    // into case 3, with `position` as the index to
                                                    // update.
                                                    weeklyAdDetailViewModel.clipCoupon(
                                                        couponId,
                                                        position,
                                                        WeeklyAdDetailViewModel.CouponClipAdapterType.TOP_COUPON_ADAPTER
                                                    )
                                                }
                                                // An already clipped coupon opens its details
                                                // instead of being clipped again.
                                                CouponClipState.ClippedWithoutProducts, CouponClipState.ClippedWithProducts -> {
                                                    navigateToUri(
                                                        DeeplinkConstant.couponDetailsUri(couponId),
                                                        null
                                                    )
                                                }
                                                else -> {
                                                }
                                            }
                                        }
                                    } else {
                                        navigateWithDirections(SaveFragmentDirections.actionWithoutArgs())
                                    }
                                }

                                else -> Unit
                            }
                        }
                    } else {
                        // Offer id, tier id and tier description all go through `toSafeString`,
                        // because the tier and its fields may be null.
                        navigateWithDirections(
                            WeeklyAdDetailFragmentDirections.toProductBmsmDetailFragment(
                                toSafeString(item.offerId),
                                toSafeString(item.bmsmTier?.bmsmTiers?.id),
                                toSafeString(item.bmsmTier?.bmsmTiers?.description))
                        )
                    }
                }
                onClickOFCoupons(item = p1 as CouponClickParams)
            }
            7 -> {
                fun setProgressAnimator(state: WeeklyAdDetailViewModel.ProgressState) = with(fragment) {
                    // The bar is shown only for Loading. Every other progress state hides it.
                    _binding?.progressBar?.root?.visibility =
                        if (state == WeeklyAdDetailViewModel.ProgressState.Loading) View.VISIBLE else View.GONE
                }
                setProgressAnimator(state = p1 as WeeklyAdDetailViewModel.ProgressState)
            }
            /*------------------- error snackbar for coupon service,loyalty service,loyalty deal ------------------------*/
            8 -> {
                fun errorsToSnackBar(
                    state: WeeklyAdDetailViewModel.CouponsStatus
                ) = with(fragment) {

                    // Only `Errors` produces output. Any other status is ignored here.
                    when (state) {
                        is WeeklyAdDetailViewModel.CouponsStatus.Errors -> {
                            // No snackbar is shown once the binding is gone.
                            _binding?.let {
                                CustomSnackbar(it.root,
                                        Snackbar.LENGTH_SHORT,
                                        state.message).apply {
                                    // The Retry action is handled by `ViewClickHandler` case 22.
                                    setAction(getString(R.string.retry), ViewClickHandler(22, fragment))
                                    // Keeps the Retry label in the case it is written in, instead
                                    // of all capitals.
                                    actionButton?.isAllCaps = false
                                    setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                                    setMessageTextColor(ContextCompat.getColor(requireContext(), R.color.md_red_50))
                                    show()
                                }
                            }
                        }
                    }
                }
                errorsToSnackBar(state = p1 as WeeklyAdDetailViewModel.CouponsStatus)
            }
            /*------------------------- addtoshoppingList -------------------------*/
            9 -> {

                fun addtoshoppingList(
                    shoppingProducts: List<*>
                ) {
                    // A set skip flag suppresses exactly one refresh and is then cleared, so the
                    // next emission goes through.
                    if (!fragment.mainActivityViewModel.skipShoppingListRefresh) {
                        val model = fragment.weeklyAdDetailViewModel
                        // Works on a mutable copy of the adapter's current list, and the result is
                        // published through `productItems`, not submitted straight to the adapter.
                        val productList =
                            fragment.weeklyAdDetailsAdapter.differ.currentList.toMutableList()
                        // Only ProductItem rows change, and every other row keeps its position and
                        // value.
                        productList.forEachIndexed { index, listItem ->

                            if (listItem is ProductListViewModel.DataItem.ProductItem) {
                                // Membership is checked by product id. For example, ids [A, B]
                                // mark product A as AddShoppingList and product C as
                                // RemoveShoppingList.
                                if (model.shoppingList.productIds.contains(listItem.product.id)) {
                                    productList[index] =
                                        listItem.copy(shoppingListState = ShoppingListState.AddShoppingList)
                                } else {
                                    productList[index] =
                                        listItem.copy(shoppingListState = ShoppingListState.RemoveShoppingList)
                                }
                            }

                            model.productItems.value = productList
                        }
                    } else {
                        // The refresh is skipped this time and the flag is cleared, so the
                        // following emission is processed.
                        fragment.mainActivityViewModel.skipShoppingListRefresh = false
                    }
                }

                addtoshoppingList(shoppingProducts = p1 as List<*>)
            }

            else -> {

                // Drives the qualifying section through four states: Loading shows the searching
                // layout, Success fills the list and the counts, NoProducts shows an empty message
                // only when nothing is loaded, and Errors always shows an apology.
                fun _productResultState(state: WeeklyAdDetailViewModel.ProductResultState) = with(fragment) {
                    _binding?.apply {
                        when (state) {
                            is WeeklyAdDetailViewModel.ProductResultState.Loading -> {
                                qualifyingProductsSearching.layoutQualifyingProductsSearchingState.visibility = View.VISIBLE
                            }
                            is WeeklyAdDetailViewModel.ProductResultState.Success -> {
                                // The searching state is cleared before the list is submitted.
                                stopQualifyingProductLoading()

                                weeklyAdDetailsAdapter.submitList(state.products)
                                // Analytics for the qualifying products list
                                val pageLocation = AnalyticsHelper.buildPageLocation(
                                    name = ScreenName.Savings,
                                    sectionName = Category.WeeklyAdDetails,
                                    componentName = Component.QualifyingProducts
                                )
                                // The first key of `productImpressions` is passed as `data`, and
                                // the whole map as the initial state.
                                AnalyticsHelper.logViewItemList(
                                    data = weeklyAdDetailViewModel.productImpressions.keys.first(),
                                    initialState = weeklyAdDetailViewModel.productImpressions,
                                    pageLocation = AnalyticsHelper.buildPageLocation(
                                        name = ScreenName.Savings,
                                        sectionName = Category.WeeklyAdDetails,
                                        componentName = Component.QualifyingProducts
                                    ),
                                    componentName = toSafeString(Component.QualifyingProducts),
                                    sourcePageLocation = pageLocation
                                )

                                // A null pagination or null total count gives 0, which hides
                                // `qualifiedProductLayout` below.
                                val totalSavings =
                                    weeklyAdDetailViewModel.qualifyingProductsResult.pagination?.totalCount ?: 0

                                _binding?.run {
                                    // The count is used both to choose the plural form and as the
                                    // format argument. For example, 12 selects the plural form for
                                    // 12 and inserts "12".
                                    tvQualifyingProductsCount.text = resources.getQuantityString(R.plurals.total_saving_format, totalSavings, totalSavings)
                                }

                                _binding?.run {
                                    // For example, a total of 0 hides the layout and a total of 12
                                    // shows it. The count text is written either way.
                                    qualifiedProductLayout.visibility = if (totalSavings > 0) View.VISIBLE else View.GONE
                                    tvQualifyingProductsLabel.text = getString(R.string.product_list_upto)
                                    tvQualifyingProductsSavings.text = resources.getQuantityString(R.plurals.total_saving_format, totalSavings, totalSavings)
                                }
                            }
                            is WeeklyAdDetailViewModel.ProductResultState.NoProducts -> {
                                stopQualifyingProductLoading()

                                // Items already in the list are kept on screen, and the empty
                                // message appears only when the adapter holds no rows.
                                if (weeklyAdDetailsAdapter.differ.currentList.size <= 0) {
                                    emptyAdsLayout.layoutCouponProductsNoProductMsg.visibility = View.VISIBLE
                                    emptyAdsLayout.tvNoProductTitle.text = getString(R.string.qualifying_products)
                                    emptyAdsLayout.tvNoProductMessage.text = getString(R.string.no_items_found)
                                }
                            }
                            is WeeklyAdDetailViewModel.ProductResultState.Errors -> {
                                stopQualifyingProductLoading()
                                // Unlike NoProducts, an error shows the message whether or not
                                // rows are already loaded.
                                emptyAdsLayout.layoutCouponProductsNoProductMsg.visibility = View.VISIBLE
                                emptyAdsLayout.tvNoProductTitle.text = getString(R.string.we_apologize_please_try_again_later)
                                emptyAdsLayout.tvNoProductMessage.text = getString(R.string.no_items_found)
                            }
                        }
                    }
                }
                // Reached for every case number not matched above, 10 included, so `p1` must be a
                // ProductResultState.
                _productResultState(state = p1 as WeeklyAdDetailViewModel.ProductResultState)
            }
        }
    }
}
