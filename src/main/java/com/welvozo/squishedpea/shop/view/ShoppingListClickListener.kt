/*
 * Routes clicks on the shopping list screen to one action, chosen by the caseIndex passed at
 * construction, so one class serves many buttons. Each instance is bound to a single index. On
 * click it works on the owning ShoppingListFragment through apply, using the fragment's view
 * model, binding, bottom sheet and navigation helpers. Branches set flags on
 * shoppingListViewModel, open dialogs or a popup menu, navigate or share, and any index outside 0
 * to 15 toggles the empty state. The listener keeps no state of its own, so the fragment and its
 * binding must still be alive when a click arrives.
 */
package com.welvozo.squishedpea.shop.view

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.view.CartMenuItemListener
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class ShoppingListClickListener(val fragment: ShoppingListFragment, val caseIndex: Int): View.OnClickListener {

    override fun onClick(view: View) {

        // Each branch runs inside fragment.apply, so unqualified names such as
        // shoppingListViewModel, _binding and navigateWithDirections resolve to the fragment's
        // members.
        when (caseIndex) {

            0 -> {
                // Close the updated shopping list bottom sheet
                fragment.apply {

                    bottomSheetBehavior?.let {
                        // The sheet is collapsed and its header hidden only when the sheet is
                        // fully expanded. In any other state, or with no bottom sheet, nothing
                        // changes, but the click is still logged below.
                        if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                            it.state = BottomSheetBehavior.STATE_COLLAPSED
                            _binding?.bottomSheetShopListUpdated?.headerView?.visibility = View.GONE
                        }
                    }

                    // This is logged on every click of this button, whatever state the sheet was
                    // in.
                    AnalyticsHelper.logClick(
                        category = "x", action = "x",
                        label = "shopping list - updated shopping list modal"
                    )

                }

            }
            1 -> {
                // Add Products
                fragment.apply {
                    // The flag is set before navigating, so it is already on the view model when
                    // the search destination opens. Index 7 goes to the same destination without
                    // setting it.
                    shoppingListViewModel.addProductItemClicked = true

                    val directions =
                        ShoppingListFragmentDirections.actionToDefaultProductSearch()
                    navigateWithDirections(directions)

                }

            }
            2 -> {
                // Add Weekly Deals
                fragment.apply {
                    shoppingListViewModel.addWeeklyDealsItemClicked = true
                    // The weekly ad type is stored on the storefront view model before the default
                    // storefront deeplink is opened with a null argument.
                    storefrontViewModel.weeklyAdType =
                        StorefrontViewModel.WeeklyAdType.THIS_WEEK_AD
                    val uri = DeeplinkConstant.storefrontDefaultUri(null)
                    navigateToUri(uri, null)

                }

            }
            3 -> {
                // Add Write-in button click
                fragment.apply {
                    // Indexes 3 and 4 run the same call.
                    showWriteInInput()

                }

            }
            4 -> {
                fragment.apply {
                    showWriteInInput()

                }

            }
            5 -> {
                // Add the selected items to the cart
                fragment.apply {
                    val viewModel = shoppingListViewModel
                    viewModel.addSelectedItemsToCart(viewModel.selectedProductItems, true)

                }

            }
            6 -> {
                fragment.apply {
                    // The list content is made visible before the write-in input is shown, whereas
                    // indexes 3 and 4 only show the input.
                    showShoppingListContent()
                    showWriteInInput()

                }

            }
            7 -> {
                fragment.apply {
                    val directions =
                        ShoppingListFragmentDirections.actionToDefaultProductSearch()
                    navigateWithDirections(directions)

                }

            }
            8 -> {
                // Filter Button
                fragment.apply {
                    // The dialog gets the view model directly and is shown on the fragment's
                    // childFragmentManager, so it belongs to this fragment.
                    val dialogFragment =
                        FilterOptionsMenuDialogFragment(shoppingListViewModel)
                    dialogFragment.show(
                        childFragmentManager,
                        "FilterOptionsMenuDialogFragment"
                    )

                }

            }
            9 -> {
                // Share Button
                fragment.apply {
                    // The title is share_org_title formatted with the app name. It is used both as
                    // EXTRA_TITLE and as the chooser heading.
                    val shareTitle = getString(
                        R.string.share_org_title,
                        getString(R.string.app_name)
                    )

                    val context = requireContext()
                    // The shared text is whatever toString returns for orgShoppingList, sent as
                    // plain text.
                    val shareText = shoppingListViewModel.orgShoppingList.toString()
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TITLE, shareTitle)
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    // createChooser makes the system show an app picker on each share instead of a
                    // remembered default app.
                    context.startActivity(Intent.createChooser(intent, shareTitle))
                }

            }
            10 -> {
                // Delete Button click
                fragment.apply {
                    val dialogFragment =
                        DeleteOptionsMenuDialogFragment(shoppingListViewModel)
                    dialogFragment.show(
                        childFragmentManager,
                        "FilterOptionsMenuDialogFragment"
                    )

                }

            }
            11 -> {
                // KebabMenu click
                fragment.apply {
                    // The menu is anchored to the kebab icon from the binding and aligned to its
                    // end edge, with no default style attribute and the PopupMenu style resource.
                    val popupMenu = PopupMenu(
                        requireContext(),
                        _binding?.ivKebabMenu,
                        Gravity.END,
                        0,
                        R.style.PopupMenu
                    )
                    popupMenu.inflate(R.menu.menu_kebab_shopping_list_options)
                    popupMenu.show()

                    // Items are addressed by position, so these indexes must match the order in
                    // menu_kebab_shopping_list_options. Item 0 is enabled when any of the four
                    // selection flags is set.
                    popupMenu.menu.getItem(0).isEnabled =
                        shoppingListViewModel.isProductSelected
                                || shoppingListViewModel.isCouponsItemSelected
                                || shoppingListViewModel.isWeeklyDealItemSelected
                                || shoppingListViewModel.isWriteInItemSelected
                    popupMenu.menu.getItem(1)
                        .setEnabled(shoppingListViewModel.savedQuantityMap.size > 0)
                    // This item is enabled when the two lists hold at least one item between them.
                    // For example, 0 selected plus 2 in orgSelectedProductItems gives 2, which
                    // enables it.
                    popupMenu.menu.getItem(2)
                        .setEnabled((shoppingListViewModel.selectedProductItems.size + shoppingListViewModel.orgSelectedProductItems.size) > 0)
                    popupMenu.menu.getItem(3).isEnabled =
                        shoppingListViewModel.isRemoveItemSelected

                    // The list is cleared each time the menu opens, so action ids from an earlier
                    // opening are not kept.
                    shoppingListViewModel.kebabMenuActionIds.clear()

                    // Items 2 and 3 are hidden for logged-out users, so the enabled state set
                    // above has no visible effect for them.
                    if (!Utility.isUserLoggedIn) {
                        popupMenu.menu.getItem(2).isVisible = false
                        popupMenu.menu.getItem(3).isVisible = false
                    }

                    // Inside apply, this is the fragment, which CartMenuItemListener receives
                    // together with the index 1.
                    popupMenu.setOnMenuItemClickListener(
                        CartMenuItemListener(
                            this,
                            1
                        )
                    )

                }

            }
            12 -> {
                // View Coupons
                fragment.apply {
                    shoppingListViewModel.viewAllCouponsClicked = true
                    val directions =
                        DeeplinkConstant.allCouponsUri()

                    navigateToUri(directions, null)

                }

            }
            13 -> {
                fragment.apply {
                    navigateBack()

                }

            }
            14 -> {
                // Expand Collapse Write Ins
                fragment.apply {
                    // The flag is flipped and then the section is redrawn, so each click
                    // alternates between expanded and collapsed.
                    shoppingListViewModel.isWriteInsExpanded =
                        !shoppingListViewModel.isWriteInsExpanded
                    updateWriteInsVisibility()

                }

            }
            15 -> {
                fragment.apply {
                    // Unlike index 0, this collapses the sheet whatever its current state and
                    // leaves the header view as it is.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                }

            }
            else -> {
                fragment.apply {

                    // Any index not matched above, including negative ones, toggles the empty
                    // state.
                    shoppingListViewModel.toggleEmptyState()

                }

            }
        }
    }
}
