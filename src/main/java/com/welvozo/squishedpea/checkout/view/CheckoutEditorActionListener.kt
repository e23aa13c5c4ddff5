/*
 * Reacts to the soft keyboard's action key by casting the stored fragment and binding to the pair
 * its index implies, then reading and writing that fragment's state directly. The casts run before
 * the action id is checked, so a mismatched pair throws ClassCastException on any editor action.
 * Done commits a tip or a note, and Search starts a zip code lookup.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.customviews.AddItemNoteBottomSheetFragment
import com.welvozo.squishedpea.databinding.AddItemNoteBottomSheetBinding
import com.welvozo.squishedpea.databinding.CheckoutDriverTipBinding
import com.welvozo.squishedpea.databinding.FragmentDeliveryStoreSearchBinding
import com.welvozo.squishedpea.store.view.DeliveryStoreSearchFragment
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import java.text.DecimalFormat

// Shared editor action handler; index selects the screen (driver tip, item note, store search).
class CheckoutEditorActionListener(
    val index: Int,
    val fragment: Fragment,
    val binding: ViewBinding
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        var handled = true
        when (index) {
            0 -> {
                val summaryFragment = fragment as CheckoutSummaryFragment
                val tipBinding = binding as CheckoutDriverTipBinding
                // Other action ids are ignored here but are still reported as handled by the
                // return below.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    summaryFragment.hideKeyboard()
                    val tipAmount = summaryFragment.driverTipAmount
                    summaryFragment.checkoutViewModel.updateDriverTip(CheckoutViewModel.DriverTipState.CustomValue(tipAmount))
                    summaryFragment.checkoutViewModel.driverTipLabel = summaryFragment.getString(2132017866)
                    val tipInput = tipBinding.etTipQty
                    // The tip is formatted with at most two decimals and no trailing zeros, so 5.5
                    // is announced as 5.5 and 5.0 as 5.
                    val formattedTip = DecimalFormat("#.##").format(summaryFragment.driverTipAmount)
                    AccessibilityHelper.announceForAccessibility(tipInput, summaryFragment.getString(2132018080, formattedTip))
                }
                return true
            }
            1 -> {
                val noteFragment = fragment as AddItemNoteBottomSheetFragment
                val noteBinding = binding as AddItemNoteBottomSheetBinding
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The error is read from the fragment's live binding, while the note text
                    // comes from the binding this listener holds.
                    val currentBinding = noteFragment._binding!!
                    // A field that still shows an error keeps the sheet open and nothing is saved.
                    if (currentBinding.tilNote.error == null) {
                        // The callback may be unset, in which case the sheet is dismissed without
                        // passing the note on.
                        noteFragment.onNoteSaved?.invoke(toStringOrEmpty(noteBinding.etNote.text))
                        noteFragment.dismiss()
                    }
                }
                return true
            }
            else -> {
                val searchFragment = fragment as DeliveryStoreSearchFragment
                val searchBinding = binding as FragmentDeliveryStoreSearchBinding
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The zip code is stored on the fragment before the empty check, so an emptied
                    // field also clears the stored value.
                    searchFragment.zipCode = toStringOrEmpty(searchBinding.etZipCode.text)
                    searchFragment.toolbarTitle = searchFragment.getString(R.string.lbl_search_a_new_address)
                    searchFragment.hideKeyboard()
                    // An empty zip code skips the search and resets the view instead.
                    if (searchFragment.zipCode.length > 0) {
                        // Ferry zip codes switch to ferry mode and start no store search.
                        if (searchFragment.ortecZipUtility.isFerryZipCode(searchFragment.zipCode)) {
                            searchFragment.showFerryMode()
                        } else {
                            searchFragment.deliveryViewModel.searchStores(
                                searchFragment.zipCode,
                                "D",
                                searchFragment.ortecZipUtility.isFerryZipCode(searchFragment.zipCode)
                            )
                        }
                    } else {
                        searchFragment.resetViewState()
                    }
                } else {
                    // Non-search actions return false so the TextView can apply its default
                    // handling.
                    handled = false
                }
                return handled
            }
        }
    }
}
