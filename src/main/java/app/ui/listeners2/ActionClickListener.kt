/*
 * Routes clicks from many screens through one View.OnClickListener. The integer action picks a
 * branch, and target is cast to the object that branch works on. The branch then dismisses a sheet
 * or dialog, pops or navigates the back stack, updates a view model, toggles view visibility or
 * logs analytics. An instance keeps only its two constructor values and reads the target's state
 * when the click happens, not when it is built. The caller must pair each action number with a
 * target of the matching type, because every branch casts without checking first.
 */
package app.ui.listeners2

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import consent.internal.common.base.events.model.UiEvent
import consent.internal.common.base.view.fragment.OtBottomSheetFragment
import consent.internal.common.base.view.fragment.OtDialogFragment
import consent.internal.common.base.view.fragment.OtVendorConsentFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.AlternateIdPhoneEditFragment
import com.welvozo.squishedpea.account.view.EditEmailAndPasswordFragment
import com.welvozo.squishedpea.account.view.EditPhoneNumberFragment
import com.welvozo.squishedpea.account.view.MyOrdersFragment
import com.welvozo.squishedpea.account.view.UpdateLoyaltyAccountFragment
import com.welvozo.squishedpea.account.view.UserInformationAndSettingsFragment
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.maintenancemode.view.MaintenanceModeFragment
import com.welvozo.squishedpea.checkout.view.FlyBuyCheckoutFragment
import com.welvozo.squishedpea.customviews.AccountSetupBottomSheetFragment
import com.welvozo.squishedpea.customviews.CartFeeBottomSheetFragment
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.databinding.CardDeliProductDetailWeightBinding
import com.welvozo.squishedpea.databinding.FragmentDeliSearchBinding
import com.welvozo.squishedpea.databinding.FragmentSavingsDialogBinding
import com.welvozo.squishedpea.deli.landingscreen.view.DeliLandingPageFragment
import com.welvozo.squishedpea.deli.order.currentorder.view.DeliUpdateOrderFragment
import com.welvozo.squishedpea.deli.order.orderconfirmation.view.DeliOrderConfirmationFragment
import com.welvozo.squishedpea.deli.order.orderconfirmation.viewmodel.DeliOrderConfirmationViewModel
import com.welvozo.squishedpea.deli.search.view.DeliSearchFragment
import com.welvozo.squishedpea.deli.search.viewmodel.DeliSearchViewModel
import com.welvozo.squishedpea.deli.storesearch.view.DeliStoreSearchFragment
import com.welvozo.squishedpea.home.ui.ContentHomeDialog
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.view.BarcodeScanInvalidDialog
import com.welvozo.squishedpea.listing.view.BmsmDetailFragment
import com.welvozo.squishedpea.listing.view.ProductBarCodeInfoBottomSheet
import com.welvozo.squishedpea.listing.view.ProductOutOfStockFragment
import com.welvozo.squishedpea.listing.view.ProductSearchFragmentDirections
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.UtilityKt
import com.welvozo.squishedpea.utils.extension.navigateToDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

/**
 * Each instance is fixed to one action and one target. A target of the wrong type for its action
 * throws on the cast at the first click. A null target throws the same way, because every cast is
 * to a non-null type.
 */
class ActionClickListener(val action : Int, val target : Any?)
    : View.OnClickListener {

    /**
     * The clicked view is read only by branch 9 and by the else branch, and the else branch
     * requires it to be non-null.
     */
    override fun onClick(view: View?) {
        run {
            // Each numbered branch ends by returning from onClick, either through also { return }
            // or a plain return, so nothing runs after the when. Branch 13 simply reaches the end
            // of the method.
            when (action) {

                0 -> {
                    target as OtVendorConsentFragment
                    with(target) {
                        // Stores the switch's current checked state for this vendor under the
                        // general list mode. The switch styling and the UI event below then
                        // reflect that same state.
                        headlessSdk.updateVendorConsent(
                            "general",
                            vendorId,
                            consentSwitch.isChecked
                        )
                        if (consentSwitch.isChecked) {
                            showCheckedState(consentSwitch)
                        } else {
                            showUncheckedState(consentSwitch)
                        }

                        // optString gives an empty string when the vendor JSON has no
                        // VendorCustomId, so the event is still sent with that as its item id.
                        val vendorCustomId = vendorJson.optString("VendorCustomId")
                        val sdkListUIEvent = UiEvent(15)
                        sdkListUIEvent.itemId = vendorCustomId
                        // Consent status is encoded as 1 for checked and 0 for unchecked, read
                        // from the same switch as the update above.
                        sdkListUIEvent.consentStatus = if (consentSwitch.isChecked) 1 else 0
                        sdkListUIEvent.listMode = "general"
                        // With no UI event listener set, the elvis branch logs an error instead of
                        // sending the event, and the consent update above still stands.
                        uiEventListener?.onUiEvent(sdkListUIEvent)
                        ?: OTLogger.a(
                            Log.ERROR, "OneTrust",
                            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                        )
                    }.also { return }
                }

                // otBottomSheetFragment
                1 -> {
                    target as OtBottomSheetFragment
                    with(target){
                        this.dismiss()
                    }.also{return}
                }

                // dismissDialog
                2 -> {
                    target as OtDialogFragment
                    with(target) {
                        this.dismiss()
                        // The dialog is dismissed first, and only then is the optional action
                        // callback told with code 6.
                        actionCallback?.onAction(6)
                    }.also{return}
                }

                // material-datepicker
                3 -> {
                    target as MaterialDatePicker<*>
                    // The local helper member looks up a private field of MaterialDatePicker by
                    // name and makes it accessible. It throws NoSuchFieldException when the name
                    // is absent. Both helpers act on this picker, because with(target) makes it
                    // this.
                    with(target) {
                        // The library's private members, which the minifier named P0 (confirmButton),
                        // o().l2() (dateSelector.isSelectionComplete), N0 (headerToggleButton), C0
                        // (inputMode), s (updateToggleContentDescription) and r (startPickerFragment):
                        // reached by their names in material 1.4.0.
                        fun member(name: String) = MaterialDatePicker::class.java.getDeclaredField(name).apply { isAccessible = true }
                        // call invokes the first declared method with the given name. If overloads
                        // share a name, whichever comes first in declaredMethods is used, and a
                        // name with no match throws NoSuchElementException.
                        fun call(name: String, vararg args: Any) = MaterialDatePicker::class.java.declaredMethods
                            .first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)
                        val confirmButton = member("confirmButton").get(this) as android.widget.Button
                        val headerToggleButton = member("headerToggleButton").get(this) as com.google.android.material.internal.CheckableImageButton
                        // Confirm is enabled only when the current selection is complete, so a
                        // half-entered date cannot be confirmed across the mode switch.
                        confirmButton.isEnabled = (member("dateSelector").get(this) as com.google.android.material.datepicker.DateSelector<*>).isSelectionComplete
                        headerToggleButton.toggle()
                        // Flips the input mode: text becomes calendar, and any other value
                        // becomes text.
                        member("inputMode").setInt(this,
                            if (member("inputMode").getInt(this) == MaterialDatePicker.INPUT_MODE_TEXT) MaterialDatePicker.INPUT_MODE_CALENDAR else MaterialDatePicker.INPUT_MODE_TEXT)
                        // The content description is updated after the toggle, so it describes the
                        // button's new checked state.
                        call("updateToggleContentDescription", headerToggleButton)
                        // The picker fragment is restarted last, after inputMode has been flipped,
                        // so the restart sees the new mode.
                        call("startPickerFragment")
                    }.also{return}
                }

                // AlternateIdPhoneEditFragment
                4 -> {
                    target as AlternateIdPhoneEditFragment
                    with(target) {
                        // Pops back to the default destination, then logs a Cancel click tagged
                        // with the alternate-id screen name built below.
                        popBackStackToDefault()
                        val screenOptions = AnalyticsHelper.buildScreenName(
                            ScreenName.MyAccount,
                            Category.LoyaltyCardNumberAltId, Component.AltId
                        )
                        AnalyticsHelper.logClick(
                            null, null, null, null, "Cancel", "Rewards Card Details",
                            null, null, null, null, screenOptions, null, null, "account", null
                        )
                    }.also{return}
                }

                // EditEmailAndPasswordFragment
                5 -> {
                    target as EditEmailAndPasswordFragment
                    with(target) {
                        // The category is the simple name of the settings class, not of this
                        // fragment.
                        val category = UtilityKt.textOf(UserInformationAndSettingsFragment::class.simpleName)
                        // The close click is logged before the back stack is popped, using the
                        // fragment's analyticsScreenName(true).
                        AnalyticsHelper.logClick(
                            null, null, null, null,
                            "Close".lowercase(),
                            category, null, null, null, null,
                            analyticsScreenName(true), null, null, "account", null
                        )
                        popBackStackToDefault()
                    }.also{return}
                }

                6 -> {
                    target as EditPhoneNumberFragment
                    with(target) {
                        popBackStackToDefault()
                    }.also{return}
                }

                // MyOrdersFragment
                7 -> {
                    target as MyOrdersFragment
                    with(target) {
                        navigateToUri(DeeplinkConstant.productSearchUri(), null)
                    }.also{return}
                }

                // UpdateLoyaltyAccountFragment
                8 -> {
                    target as UpdateLoyaltyAccountFragment
                    with(target) {
                        val accountBinding = binding
                        val etDoorNumber = UtilityKt.textOf(accountBinding.etDoorNumber.editableText)
                        val etFullName = UtilityKt.textOf(accountBinding.etFullName.editableText)
                        val etPhoneNumber = UtilityKt.textOf(accountBinding.etPhoneNumber.editableText)
                        val etStreetName = UtilityKt.textOf(accountBinding.etStreetName.editableText)
                        // Apartment or unit is the only optional field here. A null editable text
                        // gives null, while every other field goes straight through textOf.
                        val etAptOrUnitNo = accountBinding.etAptOrUnitNo.editableText?.let { UtilityKt.textOf(it) }
                        val etCity = UtilityKt.textOf(accountBinding.etCity.editableText)
                        val etState = UtilityKt.textOf(accountBinding.etState.editableText)
                        val etZipCode = UtilityKt.textOf(accountBinding.etZipCode.editableText)

                        // Passes the guest enrollment data from the nav args, then the form values
                        // in a fixed positional order (name, phone, door, street, apartment, city,
                        // state, zip) and an empty final argument. Swapping two of these would
                        // still compile, so keep the order when editing.
                        viewModel.updateLoyaltyAccount(
                            navArgs.value.guestEnrollmentData, etFullName, etPhoneNumber, etDoorNumber,
                            etStreetName, etAptOrUnitNo, etCity, etState, etZipCode, ""
                        )
                    }.also{return}
                }

                // MaintenanceModeFragment
                9 -> {
                    target as MaintenanceModeFragment
                    // Delegates to the companion's retry handler, passing along both the fragment
                    // and the clicked view.
                    MaintenanceModeFragment.onRetryClick(target, view)
                    return
                }

                //CartFragment
                10 -> {
                    target as Snackbar
                    with(target) {
                        dismiss()
                    }.also{return}
                }

                //SavingsDialogFragment
                11 -> {
                    target as FragmentSavingsDialogBinding
                    with(target) {
                        // Logs the learn-more click before the layout changes.
                        AnalyticsHelper.logClick(
                            "learn more about cart savings", null, null, null,
                            "Learn More", "Savings (cart) - learn more", null, null, null, null, "Savings (cart)",
                            null, null, "order", null
                        )

                        // swap the disclaimer for the savings breakdown
                        tvDisclaimer.visibility = View.GONE
                        // The change goes one way only: nothing here hides the breakdown again, so
                        // repeated clicks leave it shown and log each time.
                        componentLayout.llSavingsFactor.visibility = View.VISIBLE
                    }.also {return}
                }

                //FlyBuyCheckoutFragment
                12 -> {
                    target as FlyBuyCheckoutFragment
                    with(target){
                        navigateToConfirmation()
                    }.also{return}
                }

                //AccountSetupBottomSheetFragment
                13 -> {
                    target as AccountSetupBottomSheetFragment
                    with(target) {
                        val action = getString(2132019195)
                        // binding!! throws a NullPointerException if the sheet's binding is null
                        // at click time.
                        val zipCode = UtilityKt.textOf(binding!!.etZipCode.text)
                        val selectedStoreType = getString(2132018757)
                        // The selected store id falls back to an empty string when the store info
                        // has none.
                        val selectedStoreId = storeInfo.storeId ?: ""
                        val selectedStoreName = storeInfo.storeName()
                        val title = getString(2132018518)
                        // Service types other than pickup, delivery and deli fresh map to an empty
                        // label rather than failing.
                        val selectedServiceType = when (serviceType) {
                            ServiceType.PICKUP -> getString(R.string.cart_continue_shopping)
                            ServiceType.DELIVERY -> getString(R.string.method_title_delivery)
                            ServiceType.DELIFRESH -> getString(R.string.cart_continue_shopping_service_2)
                            else -> ""
                        }
                        requireNotNull(selectedServiceType)

                        // zipCode and store id Event
                        val storeId = AnalyticsHelper.padWithZero(userProfile.store.storeNumber)
                        // The ecommerce event carries the entered zip code as customEvar3,
                        // alongside the store, the service type label and the padded store number.
                        MainActivityAnalyticsHelper.logEcommerce(
                            EcommerceParam(
                                selectedStoreType, selectedStoreId, selectedStoreName, title,
                                customEvar3 = zipCode,
                                serviceType = selectedServiceType,
                                storeNumber = storeId
                            )
                        )

                        // Preferred fulfilment type for the click event
                        val selectedFulfilmentType = when (serviceType) {
                            ServiceType.PICKUP -> getString(2132017698)
                            ServiceType.DELIVERY -> getString(2132017697)
                            ServiceType.DELIFRESH -> getString(2132017699)
                            else -> ""
                        }
                        requireNotNull(selectedFulfilmentType)

                        // The click event puts the zip code in the position the other branches use
                        // for a screen name.
                        AnalyticsHelper.logClick(
                            selectedFulfilmentType, null, null, null, action,
                            "Choose a Store", null, null, null, null, zipCode, null, null, "account", null
                        )
                        // Dismissal comes last, after both analytics events have read the binding
                        // and the store info.
                        dismiss()
                    }
                }

                //CartFeeBottomSheetFragment
                14 -> {
                    target as CartFeeBottomSheetFragment
                    with(target) {
                        dismiss()
                    }.also{return}
                }

                //CheckoutButton
                15 -> {
                    target as CheckoutButton
                    with(target){
                        // Forwards the click to the button's own listener together with its
                        // current checkoutState. Nothing happens if no listener is set.
                        onClickListener?.invoke(this, checkoutState)
                    }.also{return}
                }

                //DeliLandingPageFragment
                16 -> {
                    target as DeliLandingPageFragment
                    with(target){
                        // Navigates by destination id, with null passed as the second argument.
                        navigateToDestination(R.id.deli_search_fragment, null)
                    }.also{return}
                }

                //DeliUpdateOrderFragment
                17 -> {
                    target as DeliUpdateOrderFragment
                    with(target) {
                        // Navigates to store selection by destination id, the same way as branch
                        // 16.
                        navigateToDestination(R.id.store_selection_fragment, null)
                    }.also{return}
                }

                //DeliOrderConfirmationFragment
                18 -> {
                    target as DeliOrderConfirmationFragment
                    with(target) {
                        val orderConfirmationViewModel = viewModel.value as DeliOrderConfirmationViewModel
                    }.also { return }
                }

                //DeliProductDetailsFragment
                19 -> {
                    target as CardDeliProductDetailWeightBinding
                    with(target) {
                        // Toggles between two states keyed on the collapse icon. For example, a
                        // click while the collapse icon is visible hides it and the button
                        // container and shows the expand icon. The next click reverses all three.
                        when (icDeliWeightCollapse.visibility == View.VISIBLE) {
                            true -> {
                                icDeliWeightCollapse.visibility = View.GONE
                                icWeightExpand.visibility = View.VISIBLE
                                layoutContainerBtnDeliWeight.visibility = View.GONE
                            }
                            false -> {
                                icWeightExpand.visibility = View.GONE
                                icDeliWeightCollapse.visibility = View.VISIBLE
                                layoutContainerBtnDeliWeight.visibility = View.VISIBLE
                            }
                        }
                    }.also{return}
                }

                //DeliSearchFragment
                20 -> {
                    target as FragmentDeliSearchBinding
                    with(target) {
                        searchView.searchEditText.clearFocus()
                    }.also{return}
                }

                //DeliSearchFragment
                21 -> {
                    target as DeliSearchFragment
                    with(target){
                        // searchState is assigned directly, so whatever observes it receives
                        // SearchClear. This branch does not touch the search text itself.
                        viewModel.searchState.value = DeliSearchViewModel.SearchState.SearchClear
                    }.also{return}
                }

                //DeliStoreSearchFragment
                22 -> {
                    target as DeliStoreSearchFragment
                    with(target){
                        fetchUserLocation()
                    }.also{return}
                }

                //ContentHomeDialog
                23 -> {
                    target as ContentHomeDialog
                    with(target){
                        // dialog is nullable, so the cancel is skipped when the fragment holds no
                        // Dialog.
                        dialog?.cancel()
                    }.also{return}
                }

                //PastPurchaseCarouselAdapter
                24 -> {
                    target as PastPurchaseCarouselAdapter
                    with(target){
                        // The view-all callback is optional, and with none set the click does
                        // nothing.
                        viewAllListener?.invoke()
                    }.also{return}
                }

                //BarcodeScanInvalidDialog
                25 -> {
                    target as BarcodeScanInvalidDialog
                    with(target){
                        // The dismiss callback runs before the dialog is cancelled.
                        dismissListener?.invoke()
                        dialog?.cancel()
                    }
                    // Here the return sits after with instead of inside also, with the same
                    // effect.
                    return
                }

                //BmsmDetailFragment
                26 -> {
                    target as BmsmDetailFragment
                    with(target){
                        showBmsmBottomSheet()
                    }.also{return}
                }

                //ProductBarCodeInfoBottomSheet
                27 -> {
                    target as ProductBarCodeInfoBottomSheet
                    with(target){
                        dismiss()
                    }.also{return}
                }

                //ProductOutOfStockFragment
                28 -> {
                    target as ProductOutOfStockFragment
                    with(target){
                        // Pops back first, then publishes the result under key_back_to_all_sales
                        // for a listener registered on that key.
                        popBackStackToDefault()
                        // The nav argument isFromAllSales is the value sent under the IsFromPDP
                        // bundle key.
                        val isFromPDP = productOutOfStockArgs.value.isFromAllSales

                        setFragmentResult(
                            "key_back_to_all_sales",
                            bundleOf("IsFromPDP" to isFromPDP)
                        )
                    }.also{return}
                }


                // ProductSearchFragment
                else -> {
                    // Any action without its own branch treats target as a search term string, and
                    // a non-String target throws here.
                    target as String
                    // Builds the directions action to the listing screen for that term, with the
                    // fixed source label suggested.
                    val action = ProductSearchFragmentDirections.actionToListing(target, "suggested")
                    // view!! makes a null view throw before any navigation is attempted.
                    val destNav = Navigation.findNavController(view!!).currentDestination
                    // Navigates only while the current destination is the product search fragment.
                    // A later tap after the listing has opened therefore does not fire this action
                    // from a destination that lacks it, where NavController would throw.
                    if (destNav?.id == R.id.productSearchFragment)
                        Navigation
                            .findNavController(view)
                            .navigate(action)
                }
            }
        }
    }
}
