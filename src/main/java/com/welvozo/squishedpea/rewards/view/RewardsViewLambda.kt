/*
 * A single Function0 covers many unrelated deferred calls: caseIndex picks the branch, and payload
 * is cast to the type that branch expects. Most branches return a fragment's viewModelFactory.
 * Others prime view-model product state, clear a search bar, toggle a filter menu, drive a filter
 * adapter callback, fetch the input method service or a React Native emitter module, or call a
 * gesture handler. A payload of the wrong type throws ClassCastException only when invoke runs.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.welvozo.squishedpea.customviews.PeapodSearchBar
import com.welvozo.squishedpea.rewards.viewmodel.BonusOfferDetailsViewModel
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOfferDetailsViewModel
import com.welvozo.squishedpea.save.view.CouponSortFilterFragment
import com.welvozo.squishedpea.save.view.WeeklyAdsFilterFragment
import com.welvozo.squishedpea.shop.view.AllSalesSortFilterConfigurationFragment
import com.welvozo.squishedpea.shop.view.FilterOptionsMenuDialogFragment
import com.welvozo.squishedpea.shop.view.SortFilterConfigurationFragment
import com.welvozo.squishedpea.shop.view.adapter.FilterOptionsMenuAdapter
import com.welvozo.squishedpea.timeslot.view.DeliveryAddressConfirmationFragment
import com.welvozo.squishedpea.view.TestScreenFragment
import com.belritra.datacapture.reactnative.core.utils.LazyEventEmitter
import com.belritra.datacapture.reactnative.core.utils.ReactNativeEventEmitter
import com.swmansion.gesturehandler.core.NativeViewGestureHandler

/**
 * Shared provider lambda: [caseIndex] selects what is produced or done with [payload].
 */
class RewardsViewLambda (val caseIndex: Int, val payload: Any?): Function0<Any> {

    /**
     * Nothing is cached, so every call re-runs its branch and repeats any side effect, such as
     * cases 7, 9 and 13.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            // Cases 0 to 6, 10 to 12, 14, 16 and 18 all return the cast fragment's
            // viewModelFactory and differ only in the fragment type.
            0 -> (payload as DonationHistoryFragment).viewModelFactory
            1 -> (payload as GasSavingsFragment).viewModelFactory
            2 -> (payload as GroceryDollarsFragment).viewModelFactory
            3 -> (payload as RewardsExpirationFragment).viewModelFactory
            4 -> (payload as SetupPayByBankFragment).viewModelFactory
            5 -> (payload as SpecialOfferFragment).viewModelFactory
            6 -> (payload as ViewAllBonusOffersFragment).viewModelFactory
            7 -> {
                val model = payload as BonusOfferDetailsViewModel
                // Returns the model's own product state, set to Loading. The product fetch is only
                // started here, not awaited; its result lands in that same state.
                val data = model.productResultState
                data.value = BonusOfferDetailsViewModel.ProductResultState.Loading
                model.fetchProducts(model.productIds)
                data
            }
            8 -> SpecialOfferDetailsViewModel.createProductResults(payload as SpecialOfferDetailsViewModel)
            9 -> {
                (payload as PeapodSearchBar).setSearchText("")
                // Unit is returned so this side-effect branch still meets invoke's non-null Any
                // return type.
                Unit
            }
            10 -> (payload as CouponSortFilterFragment).viewModelFactory
            11 -> (payload as WeeklyAdsFilterFragment).viewModelFactory
            12 -> (payload as AllSalesSortFilterConfigurationFragment).viewModelFactory
            13 -> {
                val fragment = payload as FilterOptionsMenuDialogFragment
                val menuView: View = fragment.binding.filterMenuContainer
                // Toggle the menu between visible and gone, then close the dialog
                menuView.visibility = if (menuView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // dialog is nullable, so dismiss is skipped when there is no dialog, while the
                // visibility toggle above still happens.
                fragment.dialog?.dismiss()
                Unit
            }
            14 -> (payload as SortFilterConfigurationFragment).viewModelFactory
            // Passes the adapter's selectedPosition and a notifyDataSetChanged callback to
            // onOptionSelected, leaving the refresh to that handler.
            15 -> {
                (payload as FilterOptionsMenuAdapter).run { onOptionSelected.invoke(selectedPosition) { notifyDataSetChanged() } }
                Unit
            }
            16 -> (payload as DeliveryAddressConfirmationFragment).viewModelFactory
            // The cast applies to the whole safe-call chain, so a null result throws rather than
            // returning null.
            17 -> (payload as View).context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            18 -> (payload as TestScreenFragment).viewModelFactory
            19 -> LazyEventEmitter.a((payload as LazyEventEmitter))
            20 -> (payload as ReactNativeEventEmitter).a.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            else -> {
                // Any other caseIndex calls d, a(false) and j on the handler, in that order.
                val handler = payload as NativeViewGestureHandler
                handler.d()
                handler.a(false)
                handler.j()
                Unit
            }
        }
    }
}
