/*
 * Handles the keyboard action key for several text fields, choosing the behaviour by kind and
 * casting target to the type that kind expects. The fields are the checkout phone field, the
 * quantity steppers of the two add to cart buttons, and the deli and store search boxes. The phone
 * and stepper kinds react to Send or Done and log any other action, while the search kinds react
 * only to Search. Only a handled search returns true; every other path returns false, so the event
 * is not reported as consumed.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton
import com.welvozo.squishedpea.customviews.buttons.AddToCartTileButton
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText
import com.welvozo.squishedpea.deli.storesearch.view.DeliStoreSearchFragment
import com.welvozo.squishedpea.store.view.StoreSearchFragment
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.utils.extension.hideKeyboard

import timber.log.Timber

class EditorActionHandler(val kind: Int, val target: Any) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                // target is cast before the action is checked, so a target of the wrong type
                // throws for any key.
                val fragment = target as CheckoutSummaryFragment
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                    val editTextValue = (v as? PhoneNumberEditText)?.getUnformattedNumber()
                    // A null stored number compares as an empty string, so an unchanged value
                    // sends no update.
                    if (editTextValue != (fragment.checkoutViewModel.phoneNumber.value ?: "")) {
                        fragment.checkoutViewModel.updatePhoneNumber(editTextValue)
                    }
                } else
                    Timber.a("Error occurred on setOnEditorActionListener")
            }
            1 -> {
                val button = target as AddToCartButton
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    (v as EditText).text?.toSafeString()?.let { editTextValue ->
                        if (editTextValue.isEmpty()) {
                            // Clearing the field resets it to 1 without calling any listener or
                            // showing loading.
                            button.binding.stepper.quantityEditText.setText(1.toSafeString())
                        } else {
                            try {
                                // Text that does not parse throws and is only logged by the catch
                                // below, so no quantity change is sent.
                                val finalValue = editTextValue.toInt()
                                // Loading is shown only after the text has parsed, and before any
                                // listener is told.
                                button.setStepperLoading(true)
                                val currentValue = button.currentQuantity
                                // A lower entry, such as 5 down to 3, goes to onQuantityChanged.
                                // An equal or higher one, such as 5 to 5 or 5 to 8, goes to
                                // onQuantityEntered.
                                if (currentValue > finalValue) {
                                    button.clickListeners?.onQuantityChanged(currentValue, finalValue)
                                } else {
                                    button.clickListeners?.onQuantityEntered(currentValue, finalValue)
                                }
                            } catch (e: Exception) {
                                Timber.a("Error occurred when User Is Adding/Subtracting Quantity")
                            }
                        }
                    }
                } else
                    Timber.a("Error occurred on setOnEditorActionListener")
            }
            2 -> {
                val tileButton = target as AddToCartTileButton
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    (v as EditText).text?.toSafeString()?.let { editTextValue ->
                        if (editTextValue.isEmpty()) {
                            tileButton.binding.stepper.quantityEditText.setText(1.toSafeString())
                        } else {
                            try {
                                val finalValue =
                                    editTextValue.toInt()
                                tileButton.setStepperLoading(true)
                                val previous = tileButton.currentQuantity
                                // This is the same split as kind 1, except that the tile's
                                // onQuantityEntered takes a third argument, passed as false.
                                if (previous > finalValue) tileButton.listeners?.onQuantityChanged(
                                    previous,
                                    finalValue
                                )
                                else tileButton.listeners?.onQuantityEntered(previous, finalValue, false)
                                // Normalises the text after the listener has run, so "007" becomes
                                // "7". Non-numeric text throws before the listener runs and is
                                // only logged by the catch below.
                                tileButton.binding.stepper.quantityEditText.setText(editTextValue.toInt().toString())
                            } catch (e: Exception) {
                                Timber.a("Error occurred when User Is Adding/Subtracting Quantity")
                            }
                        }
                    }
                } else Timber.a("Error occurred on setOnEditorActionListener")
            }
            3 -> {
                val fragment = target as DeliStoreSearchFragment
                // Only the Search action runs the deli store query, then hides the keyboard and
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val txt = (v as EditText).text.toSafeString()
                    fragment.viewModel.searchStores(txt)
                    fragment.hideKeyboard()
                    return true
                }
            }
            else -> {
                val fragment = target as StoreSearchFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query and the search type label are stored on the fragment before the
                    // search, which also passes the fragment's mode argument.
                    fragment.searchQuery = v.text.toSafeString()
                    fragment.searchType = fragment.getString(R.string.lbl_search_a_new_address)
                    fragment.viewModel.searchStores(fragment.args.mode, v.text.toSafeString())
                    fragment.hideKeyboard()
                    return true
                }
            }
        }
        // This is reached by every non-search kind and by any action a branch does not handle.
        return false
    }

}
