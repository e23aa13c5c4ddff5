/*
 * Lets one class stand in for the shopping list screen's no-argument lambdas, with the index
 * picking the body. The factory branches return viewModelFactory. Indices 6 to 8 each return a new
 * ShoppingListAdapter per call, sharing the fragment's remoteConfig and coupon expiration helper
 * but differing in list type. Index 10 validates and adds a typed write-in entry, and index 11
 * opens product search. Any other index opens the sort screen with the current sort value, and
 * every action branch returns Unit.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.shop.view.adapter.ShoppingListAdapter
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.showKeyboard
import java.util.regex.Pattern

/**
 * No-argument callbacks of the shopping list screen; [index] selects which one runs.
 * Indices 0 to 5 and 9 supply the view model factory, 6 to 8 build the list adapters.
 */
class ShoppingListFragmentAction(
    private val fragment: ShoppingListFragment,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                fragment.viewModelFactory
            }
            1 -> {
                fragment.viewModelFactory
            }
            2 -> {
                fragment.viewModelFactory
            }
            3 -> {
                fragment.viewModelFactory
            }
            4 -> {
                fragment.viewModelFactory
            }
            5 -> {
                fragment.viewModelFactory
            }
            6 -> {
                // A fresh adapter is built on every invocation, so a caller that invokes this
                // twice gets two separate adapters.
                ShoppingListAdapter(
                    fragment.remoteConfig,
                    fragment.couponExpirationDateHelper,
                    ShoppingListAdapter.ShoppingListType.PRODUCT
                )
            }
            7 -> {
                ShoppingListAdapter(
                    fragment.remoteConfig,
                    fragment.couponExpirationDateHelper,
                    ShoppingListAdapter.ShoppingListType.COUPON
                )
            }
            8 -> {
                ShoppingListAdapter(fragment.remoteConfig,fragment.couponExpirationDateHelper , ShoppingListAdapter.ShoppingListType.WEEKLYADS)
            }
            9 -> {
                fragment.viewModelFactory
            }
            10 -> {
                // The text is trimmed at both ends only, so inner spaces survive: "  2 eggs "
                // becomes "2 eggs".
                val editTextValue = fragment._binding?.editAddWriteIn?.text.toStringOrEmpty()
                    .trim()
                    .toString()

                // Input that is empty after trimming, such as "   ", shows the snackbar and adds
                // nothing.
                if (editTextValue.isEmpty()) {
                    val message = fragment.getString(R.string.please_search_valid_item)
                    fragment.showSnackBar(message)
                } else {
                    // The pattern matches any character outside ASCII letters, digits and space,
                    // so "milk 2%" is rejected because of the percent sign and "Milk 2" is
                    // accepted; accented letters are rejected as well.
                    val pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
                    val matcher = pattern.matcher(editTextValue)
                    val isSpecialCharSearched = matcher.find()

                    if (isSpecialCharSearched) {
                        val message = fragment.getString(R.string.please_search_valid_item)
                        fragment.showSnackBar(message)
                    } else {
                        fragment.shoppingListViewModel.addMyEntry(editTextValue)
                        // After a successful add, showKeyboard is called with the fragment's root
                        // view; requireView throws if the fragment has no view.
                        fragment.showKeyboard(fragment.requireView())
                    }
                }
                Unit
            }
            11 -> {
                fragment.navigateWithDirections(
                    ShoppingListFragmentDirections.actionToDefaultProductSearch()
                )
                Unit
            }
            else -> {
                // If there is no sort value, or its rawValue is null, nothing happens and Unit is
                // still returned.
                val currentSortValue = fragment
                    .shoppingListViewModel
                    .sortShoppingListLiveData
                    .value

                currentSortValue?.let { sortMode ->
                    sortMode.rawValue?.let { sortParamValue ->
                        fragment.navigateWithDirections(
                            ShoppingListFragmentDirections.ActionToShoppingListFilterConfigFragment(
                                sortParamValue
                            )
                        )
                    }
                }
                Unit
            }
        }
    }
}
