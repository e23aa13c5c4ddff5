/*
 * Turns UI events and LiveData emissions for the out-of-stock product screen into view updates,
 * navigation and view-model calls on the owning fragment. One callback class stands in for many
 * small handlers: each instance is built with a case index and receives an untyped value, which
 * the chosen branch casts to the type it expects. Most branches read or replace the fragment's
 * adapter `currentList` and then submit a rebuilt list, so the adapter's list is the shared state.
 * The product-detail branch also registers further callbacks of this same class.
 */
package com.welvozo.squishedpea.listing.view

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.GetShoppingListInfoQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.listing.data.model.FulFillState
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductOutOfStockViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.asNonNullString
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDeepLinkParams
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.observeOnce
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.getServiceLocationText
import com.welvozo.squishedpea.utils.showCartUpdate
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

/**
 * Serves as both a Kotlin function type and a LiveData `Observer`, so one instance can be passed
 * to `observe`, `observeOnce` or a plain callback parameter. `caseIndex` fixes which branch of
 * `invoke` runs for this instance's whole life. `payload` is stored but no branch here reads it. A
 * value of the wrong runtime type for the chosen case throws `ClassCastException` at that branch's
 * cast.
 */
class ProductOutOfStockCallback(val fragment: ProductOutOfStockFragment,
    val caseIndex: Int, val payload: Any? = null) : (Any?) -> Unit, Observer<Any?> {

        /**
         * Forwards LiveData deliveries to `invoke`, so observer and function use share the same
         * dispatch.
         */
        override fun onChanged(value: Any?) = invoke(value)

        override fun invoke(p1: Any?) {
            // Matches the index against the named constants in order; any index that matches none
            // falls to the final `else`, which treats the value as a `ProductUpdateState`.
            when (caseIndex) {
                ProductOutOfStockFragmentUiStateActionHandler.UPDATE_UI_STATE -> {
                    // A nullable cast, so a null emission is allowed and ends in the `else ->
                    // Unit` branch along with any non-Success state.
                    val productDetailResultState = p1 as ProductOutOfStockViewModel.ProductDetailResultState?
                    when (productDetailResultState) {
                        is ProductOutOfStockViewModel.ProductDetailResultState.Success -> {
                            val productInfo = productDetailResultState.productData
                            // Refreshes the out-of-stock view model on every Success emission, not
                            // only the first.
                            fragment.productOutOfStockViewModel.refresh()
                            // Registers a fresh callback with index 9 through `observeOnce`, so
                            // this listener ends after one delivery. Each later Success registers
                            // another one-shot listener.
                            fragment.productViewModel.updateStateLiveData.observeOnce(
                                fragment.viewLifecycleOwner,
                                ProductOutOfStockCallback(fragment, 9)
                            )
                            // `_binding` is null once the fragment's view is gone; the safe call
                            // then skips all view binding and observer setup below.
                            fragment._binding?.productDetails?.apply {
                                // Formats the price with the `set_price` string resource; the
                                // subtitle combines brand, price and size in the
                                // `cart_product_details` resource.
                                priceView.text =
                                    fragment.getString(R.string.set_price, productInfo.price)
                                titleView.text = productInfo.title
                                subtitleView.text = fragment.getString(
                                    R.string.cart_product_details,
                                    productInfo.brand,
                                    productInfo.price,
                                    productInfo.size
                                )
                                // Glide is bound to the fragment's context, so the image request
                                // follows that lifecycle.
                                Glide.with(fragment.requireContext())
                                    .load(productInfo.image.url)
                                    .into(productImage)

                                // Clears earlier observers first, so repeated Success states do
                                // not stack several `ProductDetailCallback` observers on the same
                                // LiveData.
                                fragment.productOutOfStockViewModel.productDetailLiveData.removeObservers(fragment.viewLifecycleOwner)
                                // The new observer captures the current `productInfo`, so later
                                // detail emissions are handled against this product.
                                fragment.productOutOfStockViewModel.productDetailLiveData.observe(
                                    fragment.viewLifecycleOwner,
                                    Observer(ProductDetailCallback(1, fragment, productInfo))
                                )
                                // Replaces any previous click listener on the add button; the
                                // listener gets index 11 and the binding scope (`this`) along with
                                // the product.
                                addButton.setOnClickListener(
                                    ProductOutOfStockClickListeners.AddButtonClickListener(11, fragment, this, productInfo)
                                )
                            }
                        }
                        else -> Unit
                    }
                }
                // Handles the system back press by returning the fragment's navigation to its
                // default destination.
                ProductOutOfStockFragmentUiStateActionHandler.BACK_PRESSED -> {
                    val callback = p1 as OnBackPressedCallback
                    fragment.popBackStackToDefault()
                }

                // Routes coupon taps from the list; a null or unlisted handler type does nothing.
                ProductOutOfStockFragmentUiStateActionHandler.UI_ACTION_HANDLER -> {
                    val couponClickHandler = p1 as CouponHelper.CouponClickHandler?

                    when (couponClickHandler) {
                        is CouponHelper.CouponClickHandler.HandleCouponState -> {
                            // `return` leaves `invoke` entirely when the coupon or its id is
                            // missing, so no navigation or clip call happens.
                            val couponCarouselItem = couponClickHandler.coupon ?: return

                            val couponId = couponCarouselItem.couponId ?: return
                            val couponClipState = couponCarouselItem.clipState
                            // An unclipped coupon is clipped through the view model with the row
                            // position; either clipped state opens coupon details instead. Any
                            // other clip state is ignored.
                            if (couponClipState == CouponClipState.UnClipped) {
                                fragment.productOutOfStockViewModel.clipCoupon(couponClickHandler.position, couponId)
                            } else if (couponClipState == CouponClipState.ClippedWithoutProducts || couponClipState == CouponClipState.ClippedWithProducts) {
                                fragment.navigateToUri(
                                    DeeplinkConstant.couponDetailsUri(couponId),
                                    null
                                )
                            }
                        }
                        is CouponHelper.CouponClickHandler.NavigateToBsmmDetails -> {
                            // Null tier data passes through `asNonNullString`, so the bmsm-details
                            // directions always get non-null description and units arguments.
                            fragment.navigateWithDirections(
                                ProductResultsFragmentDirections.bmsmDetails(
                                    couponClickHandler.bmsmPodGroupID,
                                    couponClickHandler.bmsmTiers?.description.asNonNullString(),
                                    couponClickHandler.bmsmTiers?.units?.toString().asNonNullString()
                                )
                            )
                        }
                        is CouponHelper.CouponClickHandler.NavigateToCouponDetails -> {
                            // Navigates only when a coupon id is present.
                            couponClickHandler.couponId?.let {
                                fragment.navigateToUri(
                                    DeeplinkConstant.couponDetailsUri(it),
                                    null
                                )
                            }
                        }
                        is CouponHelper.CouponClickHandler.NavigateToLogin -> {
                            // Opens login by deep link, with no extra navigation options.
                            fragment.navigateToUri(
                                DeeplinkConstant.loginUri(),
                                null
                            )
                        }
                        is CouponHelper.CouponClickHandler.NavigateToLoyaltyCardCreate -> {
                            val mainActivityViewModel = fragment.mainActivityViewModel
                            // Reads first and last name from the activity view model's LiveData
                            // values and email from the session profile; each may be null and is
                            // passed through `asNonNullString`.
                            fragment.navigateWithDeepLinkParams(
                                mainActivityViewModel.firstName.value.asNonNullString(),
                                mainActivityViewModel.lastName.value.asNonNullString(),
                                mainActivityViewModel.userSession.userProfile?.email.asNonNullString(),
                            )
                        }
                        else -> Unit
                    }
                }
                // Handles the result of a clip request started from the coupon branch above.
                ProductOutOfStockFragmentUiStateActionHandler.COUPON_CLIP_RESULT -> {
                    // Expects a `Pair` of row position and new clip state. Going through `Number`
                    // accepts either an `Int` or a `Long` position.
                    val couponPair = p1 as Pair<*, *>
                    val index = (couponPair.first as Number).toInt()
                    val couponClipState = couponPair.second as CouponClipState

                    // The row at `index` must be a `ProductItem`. Any other row type, or an index
                    // outside the list, throws here.
                    val item: ProductListViewModel.DataItem.ProductItem =
                        fragment.productOOSAdapter.currentList[index] as ProductListViewModel.DataItem.ProductItem

                    // Collapses the two clipped states into one flag. For example,
                    // `ClippedWithProducts` gives true, while `UnClipped` gives false.
                    val fulFillState =
                        if (couponClipState == CouponClipState.ClippedWithoutProducts || couponClipState == CouponClipState.ClippedWithProducts)
                            true
                        else false

                    // Computes fulfillment for the coupon on this row from the adapter's coupon
                    // list, falling back to an empty id when the row has no coupon.
                    val couponFulfillmentList =
                        CouponHelper.resolveCouponFulfillment(
                            fragment.productOOSAdapter.couponsList,
                            item.coupon?.couponId ?: "",
                            couponClipState
                        )
                    // Submits a new list rather than mutating the adapter's list. The coupon id
                    // here comes from `item.product.coupon?.coupon`, not from `item.coupon` used
                    // above.
                    fragment.productOOSAdapter.submitList(
                        CouponHelper.updateProductCouponState(
                            fragment.productOOSAdapter.currentList,
                            item.product.coupon?.coupon?.couponId,
                            fulFillState,
                            couponClipState,
                            couponFulfillmentList
                        )
                    )

                    // The follow-up pop-up appears only after a coupon becomes clipped.
                    if (fulFillState) {
                        fragment.showQualtricsCouponOnActionPopUp()
                    }
                }
                // Applies the result of adding a product to, or removing it from, the shopping
                // list.
                ProductOutOfStockFragmentUiStateActionHandler.SHOPPING_LIST_ITEM_STATE -> {
                    val shoppingListState = p1 as AddShoppingListItemState?
                    if (fragment._binding != null) {
                        when (shoppingListState) {
                            is AddShoppingListItemState.Success -> {
                                // A position inside the adapter list means a grid row changed. Any
                                // other position falls to `setFavoriteIcon`, which updates the
                                // favourite state shown by the fragment.
                                if (shoppingListState.pos.isValidIndex(fragment.productOOSAdapter.currentList
                                    )
                                ) {
                                    val favorite = shoppingListState.isAdded
                                    // Copies the list, replaces one row and publishes the copy
                                    // through the view model's `productList`, rather than
                                    // submitting to the adapter directly.
                                    fragment.productOutOfStockViewModel.productList.value =
                                        fragment.productOOSAdapter.currentList
                                            .toMutableList()
                                            .also {
                                                if (shoppingListState.pos.isValidIndex(fragment.productOOSAdapter.currentList
                                                    )
                                                ) {
                                                    val shoppingProductItem =
                                                        fragment.productOOSAdapter.currentList[shoppingListState.pos]
                                                    if (shoppingProductItem is ProductListViewModel.DataItem.ProductItem) {
                                                        // Only `ProductItem` rows are replaced. For example,
                                                        // `pos = 2` with `isAdded = true` sets row 2 to
                                                        // `AddShoppingList`, while other rows keep their
                                                        // state.
                                                        it[shoppingListState.pos] =
                                                            if (favorite)
                                                                shoppingProductItem.copy(
                                                                    shoppingListState = ShoppingListState.AddShoppingList
                                                                )
                                                            else
                                                                shoppingProductItem.copy(
                                                                    shoppingListState = ShoppingListState.RemoveShoppingList
                                                                )
                                                    }
                                                }
                                            }
                                } else {
                                    // `setFavoriteIcon` is given the success result's `isAdded`
                                    // value directly.
                                    fragment.setFavoriteIcon(shoppingListState.isAdded)
                                }
                                // The snackbar text follows `isAdded` in both the row and the icon
                                // case.
                                if (shoppingListState.isAdded) {
                                    (fragment.requireActivity() as MainActivity).showSnackbarWithAction(
                                        fragment.getString(R.string.shopping_list_alert_product_added)
                                    )
                                } else {
                                    (fragment.requireActivity() as MainActivity).showSnackbarWithAction(
                                        fragment.getString(R.string.shopping_list_alert_product_removed)
                                    )
                                }
                            }
                            is AddShoppingListItemState.Failure -> {
                                // On failure the icon is set back to the opposite of the attempted
                                // state, but only when the adapter list has rows. The error
                                // message is shown in every failure case.
                                if (fragment.productOOSAdapter.currentList.size > 0)
                                    fragment.setFavoriteIcon(!shoppingListState.isAdded)
                                (fragment.requireActivity() as MainActivity).showMessage(
                                    shoppingListState.error
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                // Submits the given list unchanged; the cast is unchecked, so a wrong element type
                // would only fail later, when a row is read.
                ProductOutOfStockFragmentUiStateActionHandler.PRODUCT_LIST -> {
                    val dataItems = p1 as List<ProductListViewModel.DataItem>
                    fragment.productOOSAdapter.submitList(dataItems)
                }
                // Rebuilds every product row's shopping-list state from the view model's current
                // `shoppingList.itemIds`.
                ProductOutOfStockFragmentUiStateActionHandler.SHOPPING_LIST_INFO -> {
                    val shoppingListInfo =
                        p1 as GetShoppingListInfoQuery.ShoppingListInfo?
                    val productOutOfStockViewModel = fragment.productOutOfStockViewModel
                    // Update the shopping list state of each product
                    fragment.productOOSAdapter.currentList.toMutableList().apply {
                        // Iterates the adapter's unchanged list while writing into the mutable
                        // copy, so indexes in the copy and the source stay aligned.
                        fragment.productOOSAdapter.currentList.forEachIndexed { productIndex, productItem ->
                            if (productItem is ProductListViewModel.DataItem.ProductItem) {
                                if (productOutOfStockViewModel.shoppingList.itemIds.contains(
                                        productItem.product.id
                                    )
                                )
                                    // Membership decides the state. For example, if `itemIds`
                                    // holds product "A" but not "B", row A becomes
                                    // `AddShoppingList` and row B becomes `RemoveShoppingList`.
                                    this[productIndex] = productItem.copy(
                                        shoppingListState = ShoppingListState.AddShoppingList
                                    )
                                else
                                    this[productIndex] = productItem.copy(
                                        shoppingListState = ShoppingListState.RemoveShoppingList
                                    )

                            } else Timber.e("when updateShoppingListProduct, it is not a ProductItem")
                            productOutOfStockViewModel.productList.value = this
                        }
                    }

                }
                //PRODUCT LIST
                ProductOutOfStockFragmentUiStateActionHandler.SIMILAR_PRODUCTS -> {
                    // A non-null cast, so a null emission here throws rather than being ignored.
                    val productResultState =
                        p1 as ProductOutOfStockViewModel.ProductResultState
                    when (productResultState) {
                        is ProductOutOfStockViewModel.ProductResultState.Loading -> {
                            // Only the Loading state shows the progress bar; each other state
                            // hides it.
                            fragment._binding?.progressBar?.root?.visibility = View.VISIBLE
                        }
                        is ProductOutOfStockViewModel.ProductResultState.Success -> {
                            fragment.hideProgressBar()

                            // The fetched products replace the adapter list before the view model
                            // refresh runs.
                            fragment.productOOSAdapter.submitList(
                                productResultState.products
                            )
                            fragment.productOutOfStockViewModel.refresh()
                        }
                        is ProductOutOfStockViewModel.ProductResultState.NoProducts -> {
                            // An empty result logs, hides the progress bar and shows the
                            // no-products card.
                            Timber.e("Error NoProducts when fetching QualifyingProductList")
                            fragment.hideProgressBar()
                            fragment._binding?.noProductCard?.root?.visibility =
                                View.VISIBLE

                        }
                        is ProductOutOfStockViewModel.ProductResultState.Errors -> {
                            // Errors are logged and the progress bar is hidden; no message is
                            // shown to the user.
                            Timber.e("Error when fetching QualifyingProductList")
                            fragment.hideProgressBar()

                        }
                    }
                }
                // Applies a coupon clip or unclip coming from a single row or column of the
                // product grid.
                ProductOutOfStockFragmentUiStateActionHandler.ROW_FULFILL_STATE -> {
                    val fulfillState = p1 as FulFillState
                    val productListSize = fragment.productOOSAdapter.currentList.size
                    val index = fulfillState.position
                    val column = fulfillState.columnIndex
                    val position = fulfillState.position
                    val isClipped = fulfillState.isClipped
                    // Acts only when the position is below the list size.
                    if (productListSize > index) {
                        val item = fragment.productOOSAdapter.currentList[index]
                        if (item is ProductListViewModel.DataItem.ProductItem) {
                            // A regular coupon takes precedence over a bmsm coupon when a row has
                            // both.
                            val couponCarouselHomeItem =
                                item.coupon ?: item.bmsmCoupon
                            if (couponCarouselHomeItem != null) {
                                // Sponsored products keep their ids in `couponsList`, others in
                                // `clippedCouponsList`; `toggleStringInList` adds or removes the
                                // coupon id according to `isClipped`.
                                val clipIdsRef =
                                    if (item.product.isSponsored == true) fragment.productOOSAdapter.couponsList
                                    else fragment.productOOSAdapter.clippedCouponsList
                                CouponHelper.toggleStringInList(fulfillState.couponId, clipIdsRef, isClipped)
                                // First rebuilds the list for this position and column with the
                                // clip flag, then applies coupon fulfillment on top, passing
                                // whether the product has a bmsm offer.
                                fragment.productOOSAdapter.submitList(
                                    CouponHelper.applyProductCouponFulfillment(
                                        fragment.productOutOfStockViewModel.buildProductList(
                                            position = position,
                                            column = column,
                                            currentList = fragment.productOOSAdapter.currentList,
                                            fulFillState = isClipped
                                        ),
                                        couponCarouselHomeItem,
                                        isClipped,
                                        item.product.hasBmsm
                                    )
                                )
                            }
                            else {
                                // A row without any coupon still gets its list rebuilt with the
                                // clip flag.
                                fragment.productOOSAdapter.submitList(
                                    fragment.productOutOfStockViewModel.buildProductList(
                                        position = position,
                                        column = column,
                                        currentList = fragment.productOOSAdapter.currentList,
                                        fulFillState = isClipped
                                    )
                                )
                            }
                            // Every fulfill state except the one marked last also forces a rebind
                            // of that row, beyond the rebuilt-list submission.
                            if(! fulfillState.isLast)
                                fragment.productOOSAdapter.notifyItemChanged(position)
                        }
                    }
                }
                //UpdateState
                else -> {
                    // Fallback for any other index, for example the 9 registered above. A null
                    // state matches the `null -> Unit` case, and the cart is still refreshed
                    // afterward.
                    val updateState =
                        p1 as ProductViewModel.ProductUpdateState?
                    when (updateState) {
                        is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess -> {
                            // The quantity-success data gives the cart message flag, and the
                            // position and column used below.
                            val data = updateState.cartItemUpdateData
                            // Shows the cart update with the service-location text resolved from
                            // the current location id; the final argument is passed as false.
                            showCartUpdate(
                                data.shouldShowCartMessage(),
                                fragment.activity as MainActivity,
                                getServiceLocationText(
                                    fragment.requireContext(),
                                    fragment.mainActivityViewModel.serviceLocationId
                                ),
                                fragment.mainActivityViewModel.serviceLocationId,
                                false
                            )
                            // Only updates that came from the bmsm product list rebuild the grid.
                            // The rebuild uses `fulFillState = false`, and an empty list is left
                            // alone.
                            when (updateState.cartItemUpdateData.sourceType) {
                                AddToCartSourceType.BASE_PRODUCT_LIST_BSMM -> {
                                    val mList = fragment.productOOSAdapter.currentList
                                    if (mList.isNotEmpty()) {
                                        val newList =
                                            fragment.productOutOfStockViewModel.buildProductList(
                                                position = data.position,
                                                column = data.columnIndex,
                                                currentList = mList,
                                                fulFillState = false
                                            )
                                        fragment.productOOSAdapter.submitList(newList)
                                    }
                                }
                                else -> Unit
                            }
                        }
                        is ProductViewModel.ProductUpdateState.QuantityReachedMax -> {
                        }
                        is ProductViewModel.ProductUpdateState.QuantityUpdateError -> {
                            // On a quantity error the fragment rolls its own cart handling forward
                            // with the same update data.
                            fragment.handleCartItemUpdate(updateState.cartItemUpdateData)
                        }
                        is ProductViewModel.ProductUpdateState.ProductRestriction -> {
                            // Takes the store name from the location repository; it is nullable
                            // and passed to the sheet as is.
                            val locationRepoImpl =
                                fragment.productOutOfStockViewModel.locationRepo
                            val serviceLocation =
                                locationRepoImpl.serviceLocationData?.storeName

                            // Shows the restriction sheet first, then handles the cart item
                            // update, so both happen for every restriction state.
                            ProductRestrictionBottomSheetFragment(
                                serviceLocation,
                                false
                            ).show(
                                fragment.parentFragmentManager,
                                fragment.fragmentName
                            )
                            fragment.handleCartItemUpdate(
                                updateState.cartItemUpdateData
                            )
                        }
                        is ProductViewModel.ProductUpdateState.CancelOrderDialog -> {
                            (fragment.activity as MainActivity).showCancelOrderConfirmation(
                                0,
                                fragment.productViewModel,
                                true,
                                updateState.cartItemUpdateData,
                                CancelOrderCallback(
                                    7,
                                    fragment, updateState

                                )
                            )
                        }

                        // Matched without `is`, so this state is compared as a single object.
                        ProductViewModel.ProductUpdateState.HapticFeedback -> {
                            Utility.performHapticFeedback(fragment.requireContext())
                        }
                        is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet -> {
                            // Show add to order modal
                            val data = updateState.cartItemUpdateData
                            // Opens the add-to-order dialog with the current orders and the item's
                            // cart data. Null coupon and bmsm ids are passed through
                            // `asNonNullString`.
                            AddToOrderDialogFragment.show(
                                fragment.orderStatusViewModel.currentOrders,
                                data.productId.toString(),
                                data.couponId.asNonNullString(),
                                data.bmsmId.asNonNullString(),
                                data.previousQuantity,
                                data.position,
                                data.quantity,
                                data.imageUrl,
                                data.productName,
                                data.size,
                                data.price,
                                null,
                                data.regularPrice,
                                fragment.parentFragmentManager,
                                fragment.getAddToOrderListeners(
                                    updateState.cartItemUpdateData
                                )
                            )
                        }

                        is ProductViewModel.ProductUpdateState.SendEpsilonEvent -> {
                            // Send epsilon event
                            fragment.epsilonViewModel.b(
                                updateState.eventName,
                                fragment.requireActivity().packageName,
                                Utility.getAppVersionName(
                                    fragment.requireActivity()
                                ),
                                Utility.getAppVersionCode(fragment.requireActivity())
                            )
                        }

                        is ProductViewModel.ProductUpdateState.SnackBarMessage -> {
                            // The cart item update is handled before any message is shown, for
                            // both message types.
                            fragment.handleCartItemUpdate(
                                updateState.cartItemUpdateData
                            )
                            val type = updateState.type
                            val message = updateState.message
                            // The type "ALERT" gets a modal dialog with the raw message. Every
                            // other type gets an activity message, and an empty message falls back
                            // to the default add-to-cart text.
                            if (type == "ALERT") {
                                AlertDialogHelper.showAlertDialog(
                                    fragment.requireContext(),
                                    message
                                )
                            } else {
                                (fragment.activity as MainActivity).showMessage(
                                    message.takeIf { it.isNotEmpty() }
                                        ?: fragment.getString(R.string.default_add_to_cart_alert_message)
                                )
                            }
                        }

                        // A null update state performs no action, but the cart refresh below still
                        // runs.
                        null -> Unit
                    }
                    // Runs after every update state in this branch, including the max-quantity and
                    // null cases.
                    fragment.mainActivityViewModel.refreshCart()
                }

            }
        }

    }
