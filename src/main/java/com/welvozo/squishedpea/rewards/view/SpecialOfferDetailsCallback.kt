/*
 * Handles observed values for a SpecialOfferDetailsFragment through one function object, with
 * caseIndex choosing how the untyped argument is cast and handled. Index 0 reacts to product
 * quantity updates with feedback, list patches, analytics, sheets, dialogs and snackbars. Index 1
 * applies shopping list add or remove results to a row. Index 2 opens an out-of-stock deep link.
 * Indexes 3 and 4 feed product lists to the adapter, and any other index re-checks shopping list
 * status. All branches work on the fragment's own adapter, binding and view models, and
 * requireContext needs the fragment attached.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.core.view.isVisible
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.listing.view.ProductRestrictionBottomSheetFragment
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOfferDetailsViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.getServiceTypeLabel
import com.welvozo.squishedpea.utils.orEmptyString
import com.welvozo.squishedpea.utils.showAddToCartFeedback
import com.welvozo.squishedpea.view.MainActivity

/**
 * Each instance is fixed to one fragment and one caseIndex at construction, so the same class
 * serves as a different observer for each index.
 */
class SpecialOfferDetailsCallback(val fragment: SpecialOfferDetailsFragment, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null state matches no branch below, and the last branch only throws for
                // non-null states, so null just refreshes the cart state.
                val state = p1 as ProductViewModel.ProductUpdateState?
                fragment.run {
                    // Each handled state, including the empty QuantityReachedMax and
                    // SendEpsilonEvent branches, falls through to refreshCartState at the end of
                    // this block.
                    if (state is ProductViewModel.ProductUpdateState.QuantityUpdateSuccess) {
                        val quantityUpdateData = state.cartItemUpdateData

                        // Feedback is shown for every successful quantity update, whatever its
                        // source; the service type label and active order number come from the
                        // main activity view model.
                        showAddToCartFeedback(
                            quantityUpdateData.isItemAdded(),
                            activity as MainActivity,
                            requireContext().getServiceTypeLabel(
                                mainActivityViewModelLazy.value.serviceLocationRepository.serviceLocationState.serviceType
                            ),
                            mainActivityViewModelLazy.value.orderManager.getActiveOrderNumber(),
                            false
                        )

                        // Only updates from a special offer list item patch this screen's list;
                        // other sources get the feedback above but no list change.
                        when (quantityUpdateData.addToCartSource) {
                            AddToCartSourceType.SPECIAL_OFFER_LIST_ITEM -> {
                                val dataList = specialOfferProductAdapter.currentList
                                // Guards against a stale position: it must still index the
                                // adapter's current list and point at a product row. For example,
                                // position 5 with a 3-item list is ignored.
                                if (isValidIndex(
                                        quantityUpdateData.position, dataList
                                    ) && dataList[quantityUpdateData.position] is ProductListViewModel.DataItem.ProductItem
                                ) {
                                    // The view model returns a list with the new quantity applied
                                    // at that position, and that list replaces the adapter's
                                    // contents.
                                    val newList = specialOfferDetailsViewModel.updateProductQuantity(
                                        quantityUpdateData.position,
                                        quantityUpdateData.quantity,
                                        dataList,
                                        false
                                    )

                                    specialOfferProductAdapter.submitList(newList)
                                    // Reads the row back from the new list with a safe cast, so
                                    // analytics sees the updated item and nothing is logged if
                                    // that slot is not a product.
                                    val item =
                                        newList[quantityUpdateData.position] as? ProductListViewModel.DataItem.ProductItem
                                    item?.let { itemData ->
                                        val title = getString(2132019944)
                                        // The event carries the order id from the order status
                                        // view model along with fixed string resources.
                                        specialOfferDetailsViewModel.logAddToCartEvent(
                                            itemData,
                                            title,
                                            (orderStatusViewModelLazy.value).orderStatusData.getOrderId(),
                                            getString(2132019943),
                                            getString(2132019938)
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    } else if (state is ProductViewModel.ProductUpdateState.ProductRestriction) {
                        // The restriction sheet gets the current service location's restriction
                        // details, or null when no location is set.
                        val data = specialOfferDetailsViewModel.serviceLocationRepository.serviceLocationState.serviceLocation
                        ProductRestrictionBottomSheetFragment(
                            data?.restrictionDetails, false
                        ).show(parentFragmentManager, fragmentName)
                        // The error snackbar is shown in addition to the sheet.
                        showErrorSnackbar(state.errorMessage)
                    } else if (state is ProductViewModel.ProductUpdateState.QuantityReachedMax) {

                    } else if (state is ProductViewModel.ProductUpdateState.QuantityUpdateError) {
                        showErrorSnackbar(state.errorMessage)
                    } else if (state is ProductViewModel.ProductUpdateState.CancelOrderDialog) {
                        (activity as MainActivity).showCancelOrderConfirmation(
                            0,
                            productViewModel,
                            true,
                            state.product,
                            {
                                // The callback handed to the activity's cancel-order dialog passes
                                // the original state back to the product view model.
                                productViewModel.onCancelOrderConfirmed(state)
                            }
                        )
                    } else if (state == ProductViewModel.ProductUpdateState.HapticFeedback) {
                        Utility.performHapticFeedback(requireContext())
                    } else if (state is ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet) {
                        val product = state.cartItemUpdateData
                        // Unpacks the update data into the add-to-order sheet, along with the
                        // order manager's modifiable orders and listeners built from the same
                        // data.
                        AddToOrderDialogFragment.show(
                            mainActivityViewModelLazy.value.orderManager.modifiableOrders,
                            product.productId.orEmptyString(),
                            product.productUpc,
                            product.productImageUrl,
                            product.productName,
                            product.position,
                            product.quantity,
                            product.itemSize,
                            product.itemUnit,
                            product.itemBrand,
                            product.itemCategory,
                            product.itemVariant,
                            product.itemPrice,
                            parentFragmentManager,
                            getAddToOrderListeners(state.cartItemUpdateData)
                        )
                    } else if (state is ProductViewModel.ProductUpdateState.SendEpsilonEvent) {

                    } else if (state is ProductViewModel.ProductUpdateState.SnackBarMessage) {
                        // The snackbar always shows first. A type of exactly "ALERT" then opens a
                        // dialog with the message, and any other type shows an activity message,
                        // using a string resource when the message is empty.
                        showErrorSnackbar(state.errorMessage)
                        val data = state.type
                        if ((data == "ALERT")) {
                            AlertDialogHelper.showAlertDialog(
                                requireContext(), state.message
                            )
                        } else {
                            (activity as MainActivity).showMessage(
                                state.message.ifEmpty { getString(2132019915) }
                            )
                        }
                    } else if (state != null) {
                        // Any other non-null state throws, which keeps this chain as strict as an
                        // exhaustive when; refreshCartState is then not reached.
                        throw NoWhenBranchMatchedException()
                    }

                    (mainActivityViewModelLazy.value).refreshCartState()
                }

            }
            1 -> {
                // A null state falls to the else branch and throws NoWhenBranchMatchedException.
                val state = p1 as AddShoppingListItemState?
                fragment.run {
                    when (state) {
                        is AddShoppingListItemState.InProgress -> _binding?.progressbar?.progressBar?.isVisible =
                            true

                        is AddShoppingListItemState.Success -> {
                            // If the position no longer indexes the list, nothing changes and the
                            // progress bar stays visible, because it is only hidden inside this
                            // check.
                            if (isValidIndex(state.position, specialOfferProductAdapter.currentList)) {
                                // Publishes a copy of the adapter's list to qualifyingProducts
                                // with one row's shoppingListState changed; the adapter itself is
                                // not resubmitted in this branch.
                                specialOfferDetailsViewModel.qualifyingProducts.value =
                                    specialOfferProductAdapter.currentList.toMutableList()
                                        .apply {
                                            val modifiedProduct =
                                                specialOfferProductAdapter.currentList[state.position]
                                            if (modifiedProduct is ProductListViewModel.DataItem.ProductItem) {
                                                // Added maps to AddShoppingList and removed maps to
                                                // RemoveShoppingList; non-product rows are copied
                                                // unchanged.
                                                this[state.position] =
                                                    if (state.isAdded) modifiedProduct.copy(shoppingListState = ShoppingListState.AddShoppingList) else modifiedProduct.copy(
                                                        shoppingListState = ShoppingListState.RemoveShoppingList
                                                    )
                                            }
                                        }

                                // The row is read from the adapter's current list, not from the
                                // copy above, to choose the snackbar and the analytics strings.
                                specialOfferProductAdapter.currentList[state.position].apply {
                                    if (this is ProductListViewModel.DataItem.ProductItem) {
                                        // Both branches log the same event with the same first two
                                        // string resources; they differ only in the last string
                                        // and in the snackbar text.
                                        if (state.isAdded) {
                                            (activity as MainActivity).showSnackbarWithAction(
                                                getString(2132018566)
                                            )

                                            /** Log the shopping list analytics event */
                                            specialOfferDetailsViewModel.logShoppingListEvent(
                                                productData,
                                                state.position,
                                                getString(2132020094),
                                                getString(2132019943),
                                                getString(2132019946)
                                            )

                                        } else {
                                            (activity as MainActivity).showSnackbarWithAction(
                                                getString(2132018571)
                                            )

                                            /** Log the shopping list analytics event */
                                            specialOfferDetailsViewModel.logShoppingListEvent(
                                                productData,
                                                state.position,
                                                getString(2132020094),
                                                getString(2132019943),
                                                getString(2132019936)
                                            )
                                        }
                                    }
                                }
                                _binding?.progressbar?.progressBar?.isVisible = false
                            }
                        }
                        is AddShoppingListItemState.Failure -> {
                            (activity as MainActivity).showMessage(state.message)
                            // Failure hides the progress bar whatever the position, unlike
                            // Success.
                            _binding?.progressbar?.progressBar?.isVisible = false
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Opens the product out-of-stock deep link for the given UPC.
            2 -> {
                // The cast is to a non-null String, so a null argument throws a
                // NullPointerException.
                val upc = p1 as String
                fragment.run {
                    navigateToUri(
                        DeeplinkConstant.productOutOfStockUri(upc, false), null
                    )
                }
            }
            3 -> {
                // A null result falls to the else branch and throws NoWhenBranchMatchedException.
                val result = p1 as SpecialOfferDetailsViewModel.ProductResultState?
                fragment.run {
                    when (result) {
                        is SpecialOfferDetailsViewModel.ProductResultState.Loading -> {
                            // Loading only shows the skeleton; hideLoadingCard in each of the
                            // other branches is what clears the loading view.
                            _binding?.layQualifyingProductLoading?.productSkeletonLoadingView?.isVisible =
                                true
                        }
                        is SpecialOfferDetailsViewModel.ProductResultState.Success -> {
                            hideLoadingCard()
                            specialOfferProductAdapter.submitList(result.items)
                            // Success is the only result that also refreshes shopping list status,
                            // and it does so after the items are submitted.
                            specialOfferDetailsViewModel.refreshShoppingListStatus(result.items)
                        }
                        is SpecialOfferDetailsViewModel.ProductResultState.NoProducts -> {
                            hideLoadingCard()
                            // NoProducts and Errors still submit the items they carry, so that
                            // list replaces whatever the adapter showed.
                            specialOfferProductAdapter.submitList(result.items)
                        }
                        is SpecialOfferDetailsViewModel.ProductResultState.Errors -> {
                            hideLoadingCard()
                            specialOfferProductAdapter.submitList(result.items)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            4 -> {
                // The element type is not checked at runtime, so a list of the wrong element type
                // only fails when an element is read.
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<ProductListViewModel.DataItem>?
                fragment.run {
                    specialOfferProductAdapter.submitList(list)
                }
            }
            else -> {
                // Any index other than 0 to 4, negative ones included, ignores its argument and
                // re-checks shopping list status for the rows the adapter currently holds.
                fragment.run {
                    specialOfferDetailsViewModel.refreshShoppingListStatus(specialOfferProductAdapter.currentList)
                }
            }
        }
        // Every branch that completes returns Unit; the Any? return type only satisfies the
        // function interface.
        return Unit
    }
}
