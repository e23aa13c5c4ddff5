/*
 * Routes the listener and LiveData callbacks of ShopSalesProductFragment through one class. Each
 * instance is built with a caseIndex, and invoke casts its argument to the type that case expects,
 * then acts on the fragment's adapters, view models and analytics. onChanged forwards to invoke,
 * so an instance can be passed either as a function or as an Observer. Many cases rebuild the
 * product list the same way: they read the adapter's currentList, transform it through a view
 * model or CouponHelper, and submit the result, so positions must refer to rows the adapter
 * already holds. Fragment flags such as isCategorySelected, isSearchActive and isRefreshing are
 * written in some cases and read in others, which ties the category, sort and result cases
 * together.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.analytics.SearchFilterAnalyticsHelper
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.customviews.OnFilterBarViewClickListenerHelper
import com.welvozo.squishedpea.listing.data.model.FulFillState
import com.welvozo.squishedpea.listing.view.ProductRestrictionBottomSheetFragment
import com.welvozo.squishedpea.listing.view.ProductResultsFragmentDirections
import com.welvozo.squishedpea.listing.view.SortSearchResults
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel.DataItem
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel.CategoryState
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel.SpecialProductResultState
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel.SpecialProductsResultsIntent
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.CouponHelper.CouponClickHandler
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDeepLinkParams
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.getServiceLocationText
import com.welvozo.squishedpea.utils.showCartUpdate
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.MainActivity

/**
 * Listener and observer callbacks of [ShopSalesProductFragment]; [caseIndex] selects which one this instance handles.
 */
class ShopSalesProductCallback(val fragment: ShopSalesProductFragment, val caseIndex: Int) :
    (Any?) -> Unit, Observer<Any?> {
    /**
     * Forwards to invoke, so a LiveData emission and a direct call run the same branch. The branch
     * is fixed by caseIndex, not by the value's type. A value of the wrong type fails the cast at
     * the top of that branch with a ClassCastException.
     */
    override fun onChanged(value: Any?) = invoke(value)

    /**
     * Each branch begins with a cast (p1 as T) that also smart-casts p1 for the rest of the
     * branch. A bare return inside any branch, even inside the inline with and apply blocks, exits
     * invoke itself. A caseIndex outside 0 to 12 falls to the final else branch.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 receives the filter bar's listener helper and installs two lambdas on it.
                // Nothing runs now; the fragment methods are called later, when the bar is tapped.
                p1 as OnFilterBarViewClickListenerHelper
                with(p1) {
                    onFilterClick = { fragment.setUpObserver() }
                    onClearFilterClick = { fragment.clearAllFilters() }
                }
            }

            1 -> {
                // Case 1 handles a tapped category item.
                p1 as AisleCategoryItem
                fragment.apply {
                    // Both flags are cleared before loading, so a later CategoryState.Success in
                    // case 6 is free to select the first category again.
                    isCategorySelected = false
                    isSearchActive = false
                    // The previous category's rows are dropped before the new category is set and
                    // loadProducts is called.
                    shopSalesProductListAdapter.submitList(emptyList())
                    with(shopSalesProductViewModel) {
                        setCategory(p1)
                        loadProducts()
                    }
                }
            }

            2 -> {
                p1 as Int
                fragment.shopSalesProductViewModel.apply {
                    // Maps the chosen sort row position to a SortSearchResults value: 0 most
                    // popular, 1 unit price, 2 price ascending, 3 price descending, 4 aisle A to
                    // Z. For example, p1 = 3 gives PRICE_DESC, and sortOption becomes
                    // "PRICE_DESC". Any other value throws IllegalArgumentException before any
                    // state is changed.
                    val sortType = when (p1) {
                        0 -> SortSearchResults.MOST_POPULAR
                        1 -> SortSearchResults.UNIT_PRICE
                        2 -> SortSearchResults.PRICE_ASC
                        3 -> SortSearchResults.PRICE_DESC
                        4 -> SortSearchResults.AISLE_A_TO_Z
                        else -> throw IllegalArgumentException("Invalid sort type value: $p1")
                    }
                    // sortOption keeps the enum name. Case 8 reads it back when logging results
                    // and falls back to MOST_POPULAR when it is empty.
                    sortOption = sortType.name
                    // selectedCategory.value is cast to a nullable AisleCategoryItem, so with no
                    // selection getSearchQuery gets null, while a value of any other type would
                    // throw.
                    processIntent(
                        SpecialProductsResultsIntent.ApplySort(
                            fragment.getSearchQuery(selectedCategory.value as AisleCategoryItem?),
                            sortType,
                        ),
                    )
                }
                // Logged after the sort intent is processed. The label embeds the current
                // searchTerm, which case 7 sets to the selected category's name.
                AnalyticsHelper.logClick(
                    action = "all specials sort by",
                    category = "Sort by",
                    label = "Savings - All Specials - ${fragment.searchTerm} - Sort by (modal)",
                    siteLocation = AnalyticsHelper.buildSiteLocationWithDefaults(
                        screenName = ScreenName.Savings,
                        primaryCategory = Category.AllSpecials,
                        category3 = fragment.searchTerm,
                    ),
                    type = "savings",
                )
                // Filter chips and values are cleared every time a sort is applied.
                fragment.productResultsViewModel.apply {
                    filterChips.clear()
                    filterValues.clear()
                }
                // Tells case 8 to log the first page of the next Success as a filter result; case
                // 8 resets the flag after logging.
                fragment.isRefreshing = true
            }

            3 -> {
                // Case 3 handles cart quantity updates from ProductViewModel. The value is
                // nullable, and null does nothing in the inner when.
                p1 as ProductViewModel.ProductUpdateState?
                when (p1) {
                    is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess -> {
                        fragment.apply {
                            val cartItemUpdateData = p1.cartItemUpdateData
                            // The cart update banner is shown for every successful update, before
                            // the source type is checked. Its first argument comes from
                            // isAddToCart() on the update data.
                            showCartUpdate(
                                cartItemUpdateData.isAddToCart(),
                                activity as MainActivity,
                                getServiceLocationText(
                                    requireContext(),
                                    mainActivityViewModel.shoppingContext.storeId,
                                ),
                                mainActivityViewModel.shoppingContext.storeId,
                                false,
                            )
                            // Only updates whose source is DEFAULT change this screen's list and
                            // send add_to_cart. Other sources get just the banner above and the
                            // refresh after this when.
                            when (p1.cartItemUpdateData.sourceType) {
                                AddToCartSourceType.DEFAULT -> {
                                    val updatedList =
                                        shopSalesProductListAdapter.currentList
                                    // The position must lie inside the current list and point at a
                                    // product row. Otherwise the list is left as it is and no
                                    // event is logged.
                                    if (cartItemUpdateData.position.isValidIndex(updatedList) &&
                                        updatedList[cartItemUpdateData.position] is DataItem.ProductItem
                                    ) {
                                        // Read from the list as it was before the submitList
                                        // below, so the logged product data comes from the
                                        // pre-update row.
                                        val dataItem =
                                            updatedList[cartItemUpdateData.position]
                                        // updateItemAt rebuilds the list with the new quantity at
                                        // this position. false goes in its fourth argument, the
                                        // same slot into which the else branch passes
                                        // FulFillState.isClipped.
                                        shopSalesProductListAdapter.submitList(
                                            productResultsViewModel.updateItemAt(
                                                cartItemUpdateData.position,
                                                cartItemUpdateData.quantity,
                                                updatedList,
                                                false,
                                            ),
                                        )
                                        if (dataItem is DataItem.ProductItem) {
                                            val siteLocation = AnalyticsHelper.buildSiteLocationWithDefaults(
                                                screenName = ScreenName.Savings,
                                                primaryCategory = Category.AllSpecials,
                                                category3 = fragment.searchTerm,
                                            )
                                            // The item list name is the searchTerm, while
                                            // search_term in both the item bundle and the params
                                            // is sent empty.
                                            val itemListName = fragment.searchTerm
                                            val basketId = productResultsViewModel.cartState.basketId.toSafeString()
                                            val value = dataItem.productData.price.toSafeString()
                                            val transactionId =
                                                orderStatusViewModel.orderStatusState.getOrderId()
                                            val type = shopSalesProductViewModel.searchFilter.currentType()
                                            val itemBundle = AnalyticsHelper.buildItemBundle(
                                                item = dataItem.productData,
                                                searchTerm = "",
                                                itemListName = itemListName,
                                                index = cartItemUpdateData.position,
                                                quantity = cartItemUpdateData.quantity,
                                                location = siteLocation,
                                            )
                                            // Mutable so that transaction_id can be added only
                                            // when an order id exists.
                                            val params = mutableMapOf(
                                                "value" to value,
                                                "currency" to "USD",
                                                "basket_id" to basketId,
                                                "site_location" to siteLocation,
                                                "search_term" to "",
                                                "type" to type,
                                            )
                                            // An empty order id leaves transaction_id out of the
                                            // event rather than sending an empty value.
                                            if (transactionId.isNotEmpty()) {
                                                params["transaction_id"] = transactionId
                                            }
                                            AnalyticsHelper.logEvent(
                                                parameters = params,
                                                items = listOf(itemBundle),
                                                eventName = "add_to_cart",
                                            )
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                    }


                    is ProductViewModel.ProductUpdateState.ProductRestriction -> {
                        // The sheet shows the restriction that the product results view model
                        // holds at this moment. It is tagged with the fragment's name in the
                        // parent fragment manager.
                        ProductRestrictionBottomSheetFragment(
                            fragment.productResultsViewModel.getCurrentRestriction(),
                            true,
                        ).show(
                            fragment.parentFragmentManager,
                            fragment.getFragmentName(),
                        )

                        // After the sheet is shown, the update data is passed on to
                        // handleAddToCart, as in the error and snackbar cases.
                        fragment.handleAddToCart(p1.cartItemUpdateData)
                    }

                    is ProductViewModel.ProductUpdateState.QuantityReachedMax -> {}

                    is ProductViewModel.ProductUpdateState.QuantityUpdateError -> {
                        // A failed update is handed to handleAddToCart; this branch shows no
                        // message of its own.
                        fragment.handleAddToCart(p1.cartItemUpdateData)
                    }

                    is ProductViewModel.ProductUpdateState.CancelOrderDialog -> {
                        (fragment.activity as MainActivity).showCancelOrderConfirmation(
                            0,
                            fragment.productViewModel,
                            true,
                            p1.message,
                        ) {
                            // Runs only when the cancel is confirmed, and hands the same
                            // CancelOrderDialog state back to the view model.
                            fragment.productViewModel.onCancelOrderConfirmed(p1)
                        }

                    }

                    // HapticFeedback is matched as a single object rather than with is, and
                    // carries no data.
                    ProductViewModel.ProductUpdateState.HapticFeedback -> {
                        Utility.performHapticFeedback(fragment.requireContext())
                    }

                    is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet -> {
                        val cartItemUpdateData = p1.cartItemUpdateData
                        // The bottom sheet opens with no orders and no unit price or unit measure.
                        // The quantity is passed both as qty and as updatedQuantity. A null
                        // productId, couponId or bmsmId is turned into a string through
                        // toSafeString or orEmpty.
                        with(AddToOrderDialogFragment.Companion) {
                            show(
                                orders = null,
                                prodId = cartItemUpdateData.productId.toSafeString(),
                                couponId = cartItemUpdateData.couponId.orEmpty(),
                                bmsmId = cartItemUpdateData.bmsmId.orEmpty(),
                                qty = cartItemUpdateData.quantity,
                                position = cartItemUpdateData.position,
                                updatedQuantity = cartItemUpdateData.quantity,
                                prodImage = cartItemUpdateData.imageUrl,
                                prodTitle = cartItemUpdateData.productName,
                                prodSize = cartItemUpdateData.size,
                                prodUnitPrice = null,
                                prodUnitMeasure = null,
                                prodPrice = cartItemUpdateData.price,
                                fragmentManager = fragment.parentFragmentManager,
                                listener = fragment.getAddToOrderListeners(cartItemUpdateData),
                            )
                        }
                    }

                    is ProductViewModel.ProductUpdateState.SendEpsilonEvent -> {
                        // Package name, app version and build number are all read through
                        // requireActivity, so this branch needs the fragment to be attached.
                        val eventName = p1.eventName
                        // Every source other than the cart is reported as a search event
                        fragment.epsilonViewModel.sendEvent(
                            if (eventName != "cart") "Search" else eventName,
                            fragment.requireActivity().packageName,
                            Utility.getAppVersion(fragment.requireActivity()),
                            Utility.getBuildNumber(fragment.requireActivity()),
                        )
                    }

                    is ProductViewModel.ProductUpdateState.SnackBarMessage -> {
                        with(p1) {
                            // handleAddToCart runs before any message is shown, on both the alert
                            // path and the snackbar path.
                            fragment.handleAddToCart(cartItemUpdateData)
                            // Only the exact type "ALERT" opens a dialog. Any other type shows the
                            // message through MainActivity, and an empty message is replaced by
                            // the generic add-to-cart failure text.
                            if (type == "ALERT") {
                                AlertDialogHelper.showAlertDialog(fragment.requireContext(), message)
                            } else {
                                (fragment.activity as MainActivity).showMessage(
                                    message
                                        .ifEmpty { fragment.getString(R.string.text_add_to_cart_failure_message) },
                                )
                            }
                        }
                    }

                    null -> Unit
                }
                // Runs after every state, including null and QuantityReachedMax, which otherwise
                // do nothing.
                fragment.mainActivityViewModel.refresh()
            }

            4 -> {
                // Case 4 dispatches coupon-related clicks. A null value or a handler type not
                // listed below does nothing.
                p1 as CouponClickHandler?
                fragment.apply {
                    if (p1 is CouponClickHandler.HandleCouponState) {
                        with(p1) {
                            val id = coupon?.couponId
                            if (id == null) {
                                // A coupon without an id, or no coupon at all, ends invoke here,
                                // so neither clipping nor navigation happens.
                                return
                            }

                            // An unclipped coupon is clipped at its row position. A clipped one,
                            // with or without products, opens the coupon details screen for the
                            // same id. Any other clip state is ignored.
                            when (coupon?.clipState) {
                                CouponClipState.UnClipped -> {
                                    productResultsViewModel.handleCouponClipping(position, id)
                                }

                                CouponClipState.ClippedWithoutProducts, CouponClipState.ClippedWithProducts -> {
                                    navigateToUri(DeeplinkConstant.couponDetailsUri(id), null)
                                }

                                else -> Unit
                            }
                        }
                    } else if (p1 is CouponClickHandler.NavigateToBsmmDetails) {
                        with(p1) {
                            // Missing tier data is turned into strings through toSafeString before
                            // it goes into the directions.
                            val directions = ProductResultsFragmentDirections.toBmsmDetails(
                                bmsmPodGroupID,
                                bmsmTiers?.description.toSafeString(),
                                bmsmTiers?.units.toSafeString(),
                            )
                            navigateWithDirections(directions)
                        }
                    } else if (p1 is CouponClickHandler.NavigateToCouponDetails) {
                        with(p1) {
                            // A null couponId skips navigation.
                            couponId?.let {
                                navigateToUri(DeeplinkConstant.couponDetailsUri(it), null)
                            }
                        }
                    } else if (p1 is CouponClickHandler.NavigateToLogin) {
                        navigateToUri(DeeplinkConstant.loginUri(), null)
                    } else if (p1 is CouponClickHandler.NavigateToLoyaltyCardCreate) {
                        mainActivityViewModel.apply {
                            // The loyalty card number and both names are read from their LiveData
                            // values at click time. Null values are turned into strings by
                            // toSafeString.
                            navigateWithDeepLinkParams(
                                loyaltyCardNumber.value.toSafeString(),
                                firstName.value.toSafeString(),
                                lastName.value.toSafeString(),
                            )
                        }
                    }
                }
            }

            5 -> {
                p1 as String
                // Case 5 receives a product string and opens the out-of-stock screen for it. The
                // second argument to productOutOfStockUri is always true here.
                fragment.navigateToUri(DeeplinkConstant.productOutOfStockUri(p1, true), null)
            }

            6 -> {
                // Case 6 reacts only to CategoryState.Success; every other state, and null, is
                // ignored.
                p1 as CategoryState?
                if (p1 is CategoryState.Success) {
                    // Without a view binding nothing is done, not even submitting the categories,
                    // so the category list is filled only while the view exists.
                    fragment._binding?.let { binding ->
                        binding.rvCategoryList.visibility = View.VISIBLE
                        fragment.shopSalesCategoryAdapter.submitList(p1.categories)
                        fragment.apply {
                            // The first category is chosen automatically only when neither a
                            // category nor a search is active. An empty category list selects
                            // nothing.
                            if (!isCategorySelected && !isSearchActive && p1.categories.isNotEmpty()) {
                                shopSalesProductViewModel.apply {
                                    setCategory(p1.categories[0])
                                    loadProducts()
                                }
                            }
                        }
                    }
                }
            }

            7 -> {
                p1 as AisleCategoryItem?
                p1 ?: return
                fragment.apply {
                    shopSalesCategoryAdapter.apply {
                        selectedCategory = p1
                        // The whole category list is rebound so that both the old and the new
                        // selection are redrawn.
                        notifyDataSetChanged()
                    }

                    // searchTerm is set before logging, so this click event and later result logs
                    // carry the new category name.
                    searchTerm = p1.name.toString()
                    productResultsViewModel.apply {
                        filterChips.clear()
                        filterValues.clear()
                    }

                    AnalyticsHelper.logClick(
                        action = "all specials category click",
                        category = searchTerm,
                        label = "Savings - All Specials - $searchTerm",
                        siteLocation = AnalyticsHelper.buildSiteLocationWithDefaults(
                            screenName = ScreenName.Savings,
                            primaryCategory = Category.AllSpecials,
                            category3 = fragment.searchTerm,
                        ),
                        type = "savings",
                    )
                    val query = getSearchQuery(p1)
                    // While a search is active, the category change updates the adapter,
                    // searchTerm and filters but sends no search intent.
                    if (!isSearchActive) {
                        shopSalesProductViewModel.processIntent(SpecialProductsResultsIntent.Search(query))
                    }
                }
            }

            8 -> {
                // Case 8 renders product result states and logs filter results.
                p1 as SpecialProductResultState
                fragment.apply {
                    when (p1) {
                        is SpecialProductResultState.Success -> {
                            // The list is emptied first and then replaced by the new items.
                            shopSalesProductListAdapter.submitList(emptyList())
                            // Success and NoProducts hide the loading view. Errors and Loading
                            // leave it visible.
                            _binding?.loadingView?.visibility = View.GONE
                            shopSalesProductListAdapter.submitList(p1.items)
                            // resultsPending makes this log run once, because it is reset right
                            // after. An empty sortOption is logged as "MOST_POPULAR".
                            if (shopSalesProductViewModel.resultsPending) {
                                val searchTerm = fragment.searchTerm
                                val filter = getFilterSummary
                                val resultCount = shopSalesProductViewModel.resultCount
                                val sortType = shopSalesProductViewModel.sortOption.ifEmpty {
                                    SortSearchResults.MOST_POPULAR.name
                                }
                                SearchFilterAnalyticsHelper.logFilterResult(
                                    resultCount = resultCount,
                                    searchTerm = searchTerm,
                                    filter = filter,
                                    sortType = sortType,
                                    location = AnalyticsHelper.buildSiteLocationWithDefaults(
                                        screenName = ScreenName.Savings,
                                        primaryCategory = Category.AllSpecials,
                                        category3 = fragment.searchTerm,
                                    ),
                                    message = "success",
                                    contentType = "product",
                                )
                                shopSalesProductViewModel.resultsPending = false
                            }
                            // This check is separate from the one above. It fires on page 0 after
                            // case 2 set isRefreshing, and then resets isRefreshing. When
                            // resultsPending is also set, both logs run for the same emission.
                            if (shopSalesProductViewModel.currentPage == 0 && isRefreshing) {
                                val searchTerm = fragment.searchTerm
                                val filter = getFilterSummary
                                val resultCount = shopSalesProductViewModel.resultCount
                                val sortType = shopSalesProductViewModel.sortOption.ifEmpty {
                                    SortSearchResults.MOST_POPULAR.name
                                }
                                SearchFilterAnalyticsHelper.logFilterResult(
                                    resultCount = resultCount,
                                    searchTerm = searchTerm,
                                    filter = filter,
                                    sortType = sortType,
                                    location = AnalyticsHelper.buildSiteLocationWithDefaults(
                                        screenName = ScreenName.Savings,
                                        primaryCategory = Category.AllSpecials,
                                        category3 = fragment.searchTerm,
                                    ),
                                    message = "success",
                                    contentType = "product",
                                )
                                isRefreshing = false
                            }
                        }

                        is SpecialProductResultState.Errors -> {
                            // Error items are still shown, with the loading view left visible.
                            _binding?.loadingView?.visibility = View.VISIBLE
                            shopSalesProductListAdapter.submitList(p1.items)
                        }

                        is SpecialProductResultState.Loading -> {
                            _binding?.loadingView?.visibility = View.VISIBLE
                        }

                        is SpecialProductResultState.NoProducts -> {
                            _binding?.loadingView?.visibility = View.GONE
                            shopSalesProductListAdapter.submitList(p1.items)
                            // Only NoProducts sends this ecommerce event. It uses the store id
                            // from the product results view model.
                            AnalyticsHelper.logEcommerce(
                                AnalyticsHelper.Ecommerce(
                                    action = "all specials no products found",
                                    basketId = productResultsViewModel.cartState.basketId.toSafeString(),
                                    contentType = "product",
                                    siteLocation = AnalyticsHelper.buildSiteLocationWithDefaults(
                                        screenName = ScreenName.Savings,
                                        primaryCategory = Category.AllSpecials,
                                        category3 = fragment.searchTerm,
                                    ),
                                    storeNumber = productResultsViewModel.storeId,
                                    type = "savings",
                                ),
                            )
                        }
                    }
                }
            }

            9 -> {
                // Case 9 ignores the value; the emission only reapplies filterList to the rows
                // already in the adapter.
                p1 as List<*>?
                fragment.shopSalesProductListAdapter.submitList(
                    fragment.productResultsViewModel.filterList(
                        fragment.shopSalesProductListAdapter.currentList,
                    ),
                )
            }

            10 -> {
                // Case 10 also ignores the value and reads priceOverrides directly. A null value
                // counts as no overrides.
                p1 as List<*>?
                fragment.apply {
                    val currentList = shopSalesProductListAdapter.currentList
                    val overrides = shopSalesProductViewModel.priceOverrides.value ?: emptyList()
                    val updatedList =
                        currentList.toMutableList().mapIndexed { _, currentData ->
                            if (currentData is DataItem.ProductItem) {
                                // The first pair whose first element equals the product id wins,
                                // and its second element becomes the row's cartQuantity. For
                                // example, overrides [("A", 2)] set cartQuantity 2 on product A
                                // and leave every other row unchanged.
                                val override =
                                    overrides
                                        .firstOrNull { it.first == currentData.productData.id }
                                override?.let {
                                    // Returns the copied row from the mapping lambda only.
                                    // Non-product rows and products without an override fall
                                    // through to currentData below.
                                    return@mapIndexed currentData.copy(
                                        productData = currentData.productData.copy(
                                            cartQuantity = it.second,
                                        ),
                                    )
                                }
                            }
                            currentData
                        }
                    shopSalesProductListAdapter.submitList(updatedList)
                }
            }

            11 -> {
                p1 as AddShoppingListItemState
                // Case 11 handles add-to-shopping-list results and is skipped entirely once the
                // view binding is gone.
                if (fragment._binding != null) {
                    when (p1) {
                        is AddShoppingListItemState.InProgress -> Unit

                        is AddShoppingListItemState.Failure -> {
                            (fragment.activity as MainActivity).showMessage(p1.message)
                        }

                        is AddShoppingListItemState.Success -> {
                            val adapter = fragment.shopSalesProductListAdapter
                            val currentList = adapter.currentList
                            // An out-of-range position ends invoke before the list is changed or
                            // anything is logged.
                            if (!p1.position.isValidIndex(currentList)) return
                            val updatedList = fragment.productResultsViewModel.updateAddedItem(
                                currentShopProductsList = currentList,
                                position = p1.position,
                                isAddedToShoppingList = p1.isAddedToShoppingList,
                            )

                            adapter.submitList(updatedList)
                            // The row is read back from the adapter after submitList, not from
                            // updatedList.
                            val item = adapter.currentList[p1.position]
                            if (item is DataItem.ProductItem) {
                                // When isAddedToShoppingList is true, status "success" is logged
                                // and the success snackbar is shown. When it is false, status
                                // "fail" is logged with the failure snackbar. siteLocation and
                                // location get the same value.
                                if (p1.isAddedToShoppingList) {
                                    AnalyticsHelper.logAddToWishlist(
                                        item = item.productData,
                                        index = p1.position,
                                        siteLocation = AnalyticsHelper.buildSiteLocationWithDefaults(
                                            screenName = ScreenName.Savings,
                                            primaryCategory = Category.AllSpecials,
                                            category3 = fragment.searchTerm,
                                        ),
                                        searchTerm = fragment.searchTerm,
                                        value = item.productData.price.toSafeString(),
                                        location = AnalyticsHelper.buildSiteLocationWithDefaults(
                                            screenName = ScreenName.Savings,
                                            primaryCategory = Category.AllSpecials,
                                            category3 = fragment.searchTerm,
                                        ),
                                        status = "success",
                                    )
                                    (fragment.activity as MainActivity).showSnackbarWithAction(
                                        fragment.getString(
                                            R.string.text_product_successfully_returned,
                                        ),
                                    )
                                } else {
                                    AnalyticsHelper.logAddToWishlist(
                                        item = item.productData,
                                        index = p1.position,
                                        siteLocation = AnalyticsHelper.buildSiteLocationWithDefaults(
                                            screenName = ScreenName.Savings,
                                            primaryCategory = Category.AllSpecials,
                                            category3 = fragment.searchTerm,
                                        ),
                                        searchTerm = fragment.searchTerm,
                                        value = item.productData.price.toSafeString(),
                                        location = AnalyticsHelper.buildSiteLocationWithDefaults(
                                            screenName = ScreenName.Savings,
                                            primaryCategory = Category.AllSpecials,
                                            category3 = fragment.searchTerm,
                                        ),
                                        status = "fail",
                                    )
                                    (fragment.activity as MainActivity).showSnackbarWithAction(
                                        fragment.getString(
                                            R.string.text_item_return_failure,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }

            12 -> {
                // Case 12 expects a Pair of a row position (any Number, truncated by toInt) and a
                // CouponClipState.
                p1 as Pair<*, *>
                val adapter = fragment.shopSalesProductListAdapter
                val position = (p1.first as Number).toInt()
                val couponClipState = p1.second as CouponClipState
                // Both clipped states count as a used coupon; UnClipped and any other state do
                // not. For example, (4, ClippedWithProducts) gives position 4 and isCoupon true.
                val isCoupon = couponClipState == CouponClipState.ClippedWithProducts ||
                    couponClipState == CouponClipState.ClippedWithoutProducts
                val currentList = adapter.currentList
                if (position.isValidIndex(currentList) &&
                    currentList[position] is DataItem.ProductItem
                ) {
                    val currentItem = currentList[position] as DataItem.ProductItem
                    // Fulfillment is resolved against the adapter's couponsList using the row's
                    // coupon id, or an empty id when the row has no coupon.
                    val couponFulfillmentState =
                        CouponHelper.resolveCouponFulfillment(
                            fulFilledCouponIds = adapter.couponsList,
                            couponUID = currentItem.coupon?.couponId.orEmpty(),
                            couponState = couponClipState,
                        )
                    // The target id is read from productData.coupon?.coupon, which is a different
                    // path from the id used for fulfillment above. A null target is passed through
                    // as is.
                    val updatedList = CouponHelper.updateProductCouponState(
                        currentData = adapter.currentList,
                        targetUID =
                        currentItem.productData.coupon?.coupon?.couponId,
                        isCouponUsed = isCoupon,
                        clipState = couponClipState,
                        fulfillmentState = couponFulfillmentState,
                    )
                    adapter.submitList(
                        updatedList,
                    )
                }
                // The popup depends only on the clip state, so it also appears when the position
                // was invalid and the list was not updated.
                if (isCoupon) {
                    fragment.showQualtricsCouponOnActionPopUp()
                }
            }

            else -> {
                // The else branch serves every caseIndex not listed above and expects a
                // FulFillState.
                p1 as FulFillState
                val adapter = fragment.shopSalesProductListAdapter
                val currentList = adapter.currentList
                // An invalid position or a non-product row leaves the list untouched, and no row
                // is rebound.
                if (p1.position.isValidIndex(currentList)) {
                    val item = adapter.currentList[p1.position]
                    if (item is DataItem.ProductItem) {
                        // The product's own coupon is preferred. bmsmCoupon is used only when
                        // it is null.
                        val coupon = item.coupon ?: item.bmsmCoupon

                        if (coupon != null) {
                            // Sponsored products (isSponsored exactly true) keep their ids in
                            // couponsList. All others, including a null isSponsored, use
                            // clippedCouponsList.
                            val couponList =
                                if (item.productData.isSponsored == true) adapter.couponsList else adapter.clippedCouponsList
                            // The coupon id is toggled in the chosen list according to isClipped
                            // before the rows are rebuilt.
                            CouponHelper.toggleStringInList(p1.couponId, couponList, p1.isClipped)
                            val updatedList = fragment.productResultsViewModel.updateItemAt(
                                p1.position,
                                p1.quantity,
                                adapter.currentList,
                                p1.isClipped,
                            )

                            // The fulfillment pass runs over the list that already holds the new
                            // quantity. isBmsm is true only when isPromotedProduct is exactly
                            // true.
                            adapter.submitList(
                                CouponHelper.applyProductCouponFulfillment(
                                    productItems = updatedList,
                                    coupon = coupon,
                                    isClipped = p1.isClipped,
                                    isBmsm = item.productData.isPromotedProduct == true,
                                ),
                            )
                        } else {
                            // Without any coupon, the row only gets its quantity and clipped flag
                            // updated.
                            adapter.submitList(
                                fragment.productResultsViewModel.updateItemAt(
                                    p1.position,
                                    p1.quantity,
                                    adapter.currentList,
                                    p1.isClipped,
                                ),
                            )
                        }

                        // When isLast is set, the row is not rebound explicitly. It then
                        // depends on the submitted list alone.
                        if (!p1.isLast) adapter.notifyItemChanged(p1.position)
                    }
                }
            }
        }
    }
}
