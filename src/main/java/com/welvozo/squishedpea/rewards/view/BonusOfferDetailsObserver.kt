/*
 * Routes each value observed by the bonus offer details screen through one Function1, with the
 * index it was built with choosing the branch and the expected value type. The offer branch stores
 * the offer, seeds the header row and offer id, then starts the fragment's other observers and a
 * refresh. Later branches rebuild or replace the adapter list, reflect shopping list and
 * qualifying product states, and open a deep link. The fallback branch handles cart update states
 * and, after any of them, reports the update finished to the main activity view model.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.GetShoppingListInfoQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.listing.view.ProductRestrictionBottomSheetFragment
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.viewmodel.BonusOfferDetailsViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.containsItem
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.formatCartMessage
import com.welvozo.squishedpea.utils.nullToEmpty
import com.welvozo.squishedpea.utils.showCartUpdate
import com.welvozo.squishedpea.view.MainActivity

/**
 * A value of the wrong type for its index fails its cast; indexes 3 and 5 cast to non-null types,
 * so a null value there throws too.
 */
class BonusOfferDetailsObserver(
    val fragment: BonusOfferDetailsFragment,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A null offer skips the whole branch, leaving loyaltyOffer, the header row and
                // offerId as they were.
                val offer = value as GetBonusOffersListQuery.LoyaltyOffersV2?
                if (offer != null) {
                    fragment.loyaltyOffer = offer
                    // The offer header is inserted once, at the top of the list.
                    if (fragment.bonusOfferDetailsViewModel.productItems
                            .none { it is ProductListViewModel.DataItem.BonusOfferHeader }
                    ) {
                        // Checking for an existing header first keeps repeated offer emissions
                        // from stacking headers; the list is resubmitted only when a header was
                        // just added.
                        fragment.bonusOfferDetailsViewModel.productItems.add(
                            0,
                            ProductListViewModel.DataItem.BonusOfferHeader(
                                fragment.loyaltyOffer
                            )
                        )

                        fragment.bonusOfferDetailsAdapter.submitList(
                            fragment.bonusOfferDetailsViewModel.productItems
                        )
                    }

                    // Set before observeViewModels and refresh run; the Show More action in
                    // BonusOfferDetailsAction reads it back to load products.
                    fragment.bonusOfferDetailsViewModel.offerId = offer.id

                    fragment.observeViewModels()

                    val loyaltyOffer = fragment.loyaltyOffer
                    if (loyaltyOffer != null) {
                        // Refreshes the view model for the newly set offer, then logs one
                        // view_promotion event for each offer received.
                        fragment.bonusOfferDetailsViewModel.refresh()

                        val siteLocation = fragment.getString(R.string.earn_more_screen_name)
                        val locationName =
                            fragment.bonusOfferDetailsViewModel.serviceLocationRepository.selectedLocation?.locationName
                        // The analytics item combines the offer with the selected location's name,
                        // passed through nullToEmpty when no location is selected.
                        val item = RewardsAnalyticsHelper.createRevOfferProductObject(
                            loyaltyOffer,
                            null,
                            locationName.nullToEmpty()
                        )
                        // The same item goes both into the params map and into the products list.
                        AnalyticsHelper.logEvent(
                            params = mapOf(
                                "content_type" to "earn more",
                                "site_location" to siteLocation,
                                "items" to item
                            ),
                            products = listOf(item),
                            event = "view_promotion"
                        )
                    }
                }
            }

            // suppressRefresh works as a one-shot skip: when it is set, this emission does not
            // rebind and the flag is cleared, so the next emission rebinds as usual.
            1 -> {
                // The list's content is never read; the cast only checks the type, and the
                // emission serves as a signal.
                value as List<*>?
                if (!fragment.mainActivityViewModel.suppressRefresh) {
                    fragment.bonusOfferDetailsViewModel.bindAdapter(fragment.bonusOfferDetailsAdapter)
                } else
                    fragment.mainActivityViewModel.suppressRefresh = false
            }

            2 -> {
                // Replaces the adapter contents with the emitted list and touches nothing else; a
                // null value is passed straight to submitList.
                @Suppress("UNCHECKED_CAST")
                fragment.bonusOfferDetailsAdapter.submitList(value as List<ProductListViewModel.DataItem>?)
            }

            3 -> {
                // InProgress shows the progress bar and Success and Failure both hide it; each
                // access is skipped when _binding is null.
                when (val state = value as AddShoppingListItemState) {
                    is AddShoppingListItemState.InProgress -> fragment._binding?.progressBar?.root?.visibility =
                        View.VISIBLE

                    is AddShoppingListItemState.Success -> {
                        val viewModel = fragment.bonusOfferDetailsViewModel
                        val currentList = fragment.bonusOfferDetailsAdapter.currentList
                        // Only this copy is edited; the adapter's current list is not modified
                        // here.
                        val items = currentList.toMutableList()
                        // state.position must be a valid index into the adapter's current list;
                        // the row found there is the one whose shopping list state changes, with
                        // isAdded choosing both the new state and the snackbar text.
                        val item = currentList[state.position]
                        // Rows that are not products, such as the offer header, are left
                        // unchanged, yet the copy is still posted to the view model's
                        // dataItemsLiveData below.
                        if (item is ProductListViewModel.DataItem.ProductItem) {
                            if (state.isAdded) {
                                items[state.position] =
                                    item.copy(shoppingListState = ShoppingListState.AddShoppingList)
                            } else {
                                items[state.position] =
                                    item.copy(shoppingListState = ShoppingListState.RemoveShoppingList)
                            }
                        }
                        viewModel.dataItemsLiveData.value = items

                        if (state.isAdded) {
                            (fragment.activity as MainActivity).showSnackbarWithAction(fragment.getString(R.string.shopping_list_item_added))
                        } else {
                            (fragment.activity as MainActivity).showSnackbarWithAction(fragment.getString(R.string.shopping_list_item_removed))
                        }

                        fragment._binding?.progressBar?.root?.visibility = View.GONE
                    }

                    is AddShoppingListItemState.Failure -> {
                        (fragment.activity as MainActivity).showMessage(state.message)
                        fragment._binding?.progressBar?.root?.visibility = View.GONE
                    }
                }
            }

            4 -> {
                // The shopping list info itself is not read; any emission, including null, rebinds
                // the adapter from the view model.
                value as GetShoppingListInfoQuery.ShoppingListInfo?
                fragment.bonusOfferDetailsViewModel.bindAdapter(fragment.bonusOfferDetailsAdapter)
            }

            5 -> {
                // Requires a non-null product id, which builds the out-of-stock deep link with
                // false as its second argument; null is passed as the second navigateToUri
                // argument.
                val productId = value as String
                fragment.navigateToUri(
                    DeeplinkConstant.productOutOfStockUri(productId, false),
                    null
                )
            }

            6 -> {
                // Loading shows the qualifying-products card without touching the list; every
                // other state hides the card and submits the items that state carries, so Success,
                // NoProducts and Errors differ only in the items they bring.
                when (val state = value as BonusOfferDetailsViewModel.ProductResultState) {
                    is BonusOfferDetailsViewModel.ProductResultState.Loading -> {
                        fragment._binding?.qualifyingProductLoadingCard?.loadingContainer?.visibility =
                            View.VISIBLE
                    }

                    is BonusOfferDetailsViewModel.ProductResultState.Success -> {
                        fragment.hideQualifyingLoadingCard()
                        fragment.bonusOfferDetailsAdapter.submitList(state.items)
                    }

                    is BonusOfferDetailsViewModel.ProductResultState.NoProducts -> {
                        fragment.hideQualifyingLoadingCard()
                        fragment.bonusOfferDetailsAdapter.submitList(state.items)
                    }

                    is BonusOfferDetailsViewModel.ProductResultState.Errors -> {
                        fragment.hideQualifyingLoadingCard()
                        fragment.bonusOfferDetailsAdapter.submitList(state.items)
                    }
                }
            }

            else -> {
                // A null value matches the null branch, and like every other state it still
                // reaches onUpdateFinished at the end.
                when (val state = value as ProductViewModel.ProductUpdateState?) {
                    is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess -> {
                        val cartItemUpdate = state.cartItemUpdateData
                        val isAddition: Boolean = cartItemUpdate.isAddition()

                        // The cart message is built from the cart repository's current item count,
                        // passed along with whether the change was an addition and whether active
                        // orders exist.
                        showCartUpdate(
                            isAddition,
                            fragment.activity as MainActivity,
                            fragment.requireContext()
                                .formatCartMessage(fragment.mainActivityViewModel.cartRepository.cartInfo.itemCount),
                            fragment.mainActivityViewModel.orderRepository.hasActiveOrders(),
                            false
                        )

                        // Only updates sourced from the product list patch this screen's rows;
                        // other source types only show the cart update.
                        when (state.cartItemUpdateData.sourceType) {
                            AddToCartSourceType.ProductList -> {
                                // The list is patched only when it is non-empty and contains the
                                // updated product id; updateItems receives that id, the new
                                // quantity and the current list, and its result is submitted.
                                fragment.bonusOfferDetailsAdapter.currentList.let { currentList ->
                                    if (currentList.isNotEmpty() && cartItemUpdate.productId.containsItem(
                                            currentList
                                        )
                                    ) {
                                        fragment.bonusOfferDetailsAdapter.submitList(
                                            fragment.bonusOfferDetailsViewModel.updateItems(
                                                cartItemUpdate.productId,
                                                cartItemUpdate.quantity,
                                                currentList,
                                                false
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }

                    is ProductViewModel.ProductUpdateState.ProductRestriction -> {
                        // serviceLocation may be null, in which case the restriction sheet gets a
                        // null state code.
                        val serviceLocation =
                            fragment.bonusOfferDetailsViewModel.serviceLocationRepository.locationInfo.serviceLocation
                        ProductRestrictionBottomSheetFragment(
                            serviceLocation?.stateCode,
                            false
                        ).show(
                            fragment.parentFragmentManager,
                            fragment.fragmentName
                        )
                        // After the sheet is shown, the same update data goes to
                        // handleCartItemUpdate, as in the error and snackbar states.
                        fragment.handleCartItemUpdate(state.cartItemUpdateData)
                    }

                    is ProductViewModel.ProductUpdateState.QuantityUpdateError -> {
                        fragment.handleCartItemUpdate(state.cartItemUpdateData)
                    }

                    is ProductViewModel.ProductUpdateState.SendEpsilonEvent ->
                        fragment.epsilonViewModelLazy.value.b(
                            state.eventName,
                            fragment.requireActivity().packageName,
                            Utility.getVersionName(fragment.requireActivity()),
                            Utility.getDeviceId(fragment.requireActivity())
                        )

                    is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet -> {
                        // Every product detail for the sheet comes from the update data, with the
                        // product name passed through nullToEmpty, and the fragment builds the
                        // listeners from that same data.
                        val cartItemUpdateData = state.cartItemUpdateData
                        AddToOrderDialogFragment.show(
                            fragment.mainActivityViewModel.orderRepository.activeOrders,
                            cartItemUpdateData.productName.nullToEmpty(),
                            cartItemUpdateData.imageUrl,
                            cartItemUpdateData.brandName,
                            cartItemUpdateData.price,
                            cartItemUpdateData.productId,
                            cartItemUpdateData.quantity,
                            cartItemUpdateData.unitPrice,
                            cartItemUpdateData.unitOfMeasure,
                            cartItemUpdateData.size,
                            cartItemUpdateData.categoryName,
                            cartItemUpdateData.sizeDescription,
                            cartItemUpdateData.regularPrice,
                            fragment.parentFragmentManager,
                            fragment.getAddToOrderListeners(state.cartItemUpdateData)
                        )
                    }

                    is ProductViewModel.ProductUpdateState.CancelOrderDialog -> {
                        (fragment.activity as MainActivity).showCancelOrderConfirmation(
                            0,
                            fragment.productViewModelLazy.value,
                            true,
                            state.orderId
                        ) {
                            // onCancelOrderConfirmed runs only inside the confirmation callback,
                            // not when this branch is handled.
                            fragment.onCancelOrderConfirmed(state)
                        }
                    }

                    is ProductViewModel.ProductUpdateState.SnackBarMessage -> {
                        fragment.handleCartItemUpdate(state.cartItemUpdateData)
                        // A type of exactly ALERT opens a dialog with the raw message; any other
                        // type shows the message through MainActivity, after handleCartItemUpdate
                        // has already run.
                        when (state.type == "ALERT") {
                            true -> AlertDialogHelper.showAlertDialog(
                                fragment.requireContext(),
                                state.message
                            )

                            else -> (fragment.activity as MainActivity).showMessage(
                                state.message.ifEmpty {
                                    // An empty message is replaced with the general failure text
                                    // here, while the ALERT path shows the message even when
                                    // empty.
                                    fragment.getString(R.string.general_failure_responses)
                                }
                            )
                        }
                    }

                    ProductViewModel.ProductUpdateState.HapticFeedback -> {
                        Utility.performHapticFeedback(fragment.requireContext())
                    }

                    is ProductViewModel.ProductUpdateState.QuantityReachedMax -> Unit

                    null -> {}
                }
                // Runs after every branch of the state when, including those that do nothing, such
                // as QuantityReachedMax and null.
                fragment.mainActivityViewModel.onUpdateFinished()
            }
        }
    }
}
