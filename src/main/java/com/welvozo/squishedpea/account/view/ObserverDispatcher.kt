/*
 * Gathers the LiveData observer and callback bodies of many screens (account, cart, checkout,
 * deli, FlyBuy, home and product detail) into one Function1, so a single class can stand in for
 * many lambdas. The integer selector fixed at construction picks the private handler that invoke
 * runs; receiver and argument hold the captured objects that handler casts to the types it
 * expects, and the emitted value arrives as p1. The casts run on every call, so a dispatcher whose
 * selector does not match its captured objects throws ClassCastException on its first emission.
 * Several handlers reset a view model's status LiveData to a neutral value after acting, and some
 * build further selector-driven callbacks.
 */
package com.welvozo.squishedpea.account.view

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageProxy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.common.Barcode
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.account.viewmodel.NotificationSettingsViewModel
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.account.viewmodel.UserInformationAndSettingsViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.network.MultipleLiveEvent
import com.welvozo.squishedpea.capabilities.BarcodeScannerServiceWithoutUI
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.utils.CartUtil
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.checkout.view.CheckoutActionDispatcher
import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.checkout.view.FlyBuyCheckoutFragment
import com.welvozo.squishedpea.common.cms.data.model.CMSResourceBundleData
import com.welvozo.squishedpea.customviews.AccountDeletionNoticeBottomSheet
import com.welvozo.squishedpea.customviews.buttons.OnAddToCartButtonClickListenerHelper
import com.welvozo.squishedpea.databinding.CheckoutPaymentMethodBinding
import com.welvozo.squishedpea.databinding.FragmentAltIdPhoneEditBinding
import com.welvozo.squishedpea.databinding.FragmentBrandCardDetailsBinding
import com.welvozo.squishedpea.databinding.FragmentBrandCardEditBinding
import com.welvozo.squishedpea.databinding.FragmentCheckoutConfirmationBinding
import com.welvozo.squishedpea.databinding.FragmentDeliLandingPageBinding
import com.welvozo.squishedpea.databinding.FragmentDeliOrderSummaryBinding
import com.welvozo.squishedpea.databinding.FragmentDeliOrderConfirmationBinding
import com.welvozo.squishedpea.databinding.FragmentDeliStoreSearchBinding
import com.welvozo.squishedpea.databinding.FragmentEditEmailAndPasswordBinding
import com.welvozo.squishedpea.databinding.FragmentFlyBuyCheckoutBinding
import com.welvozo.squishedpea.databinding.FragmentMyOrdersBinding
import com.welvozo.squishedpea.databinding.FragmentUserInformationAndSettingsBinding
import com.welvozo.squishedpea.databinding.LayoutFlybuyBottomSheetAllsetBinding
import com.welvozo.squishedpea.deli.DeliActivity
import com.welvozo.squishedpea.deli.landingscreen.view.DeliLandingPageFragment
import com.welvozo.squishedpea.deli.landingscreen.viewmodel.DeliLandingPageViewModel
import com.welvozo.squishedpea.deli.model.dataclass.Store
import com.welvozo.squishedpea.deli.order.currentorder.view.DeliOrderSummaryFragment
import com.welvozo.squishedpea.deli.order.orderconfirmation.view.DeliOrderConfirmationFragment
import com.welvozo.squishedpea.deli.storesearch.view.DeliStoreSearchFragment
import com.welvozo.squishedpea.deli.storesearch.viewmodel.DeliStoreSearchViewModel
import com.welvozo.squishedpea.flybuy.view.FlyBuyDialogFragment
import com.welvozo.squishedpea.flybuy.viewmodel.FlyBuyViewModel
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.home.ui.HeroBannerLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.listing.view.ProductQuantityClickHandler
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorData
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData
import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.methodselector.data.dataclass.UserPreferredData
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.UserPreferenceKey
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.welvozo.squishedpea.utils.asText
import com.welvozo.squishedpea.utils.toIdString
import com.welvozo.squishedpea.utils.extension.isValid
import com.welvozo.squishedpea.utils.extension.stringFromResource
import com.welvozo.squishedpea.utils.formatPrice
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.navigateToDestination
import com.welvozo.squishedpea.utils.extension.withFallback
import com.welvozo.squishedpea.view.MainActivity
import com.radiusnetworks.flybuy.sdk.data.customer.fromCustomer
import timber.log.Timber

/**
 * Shared observer and callback body; [selector] picks which screen's handling runs,
 * [receiver] and [argument] are the values it captured.
 */
class ObserverDispatcher(
    val selector: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Selectors 0 to 28 each map to one handler. Any other value, negative ones included, reaches
     * configureAddToCartButton, so a bad selector does not fail here but at that handler's casts.
     * Only selector 8 yields a value callers can use; every other branch runs a Unit function, so
     * invoke returns Unit for them.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> onAlternateIdStatus(p1)
            1 -> onLoyaltyCardStatus(p1)
            2 -> bindLoyaltyProfile(p1)
            3 -> onEmailValidityChanged(p1)
            4 -> onPhoneSettingsStatusChanged(p1)
            5 -> onOrderHistoryChanged(p1)
            6 -> onStatusChanged(p1)
            7 -> onAccountDeletionStatusChanged(p1)
            8 -> onLiveEventChanged(p1)
            9 -> onBarcodesDetected(p1)
            10 -> observeUpdateClip(p1)
            11 -> observeNewItemComment(p1)
            12 -> observePromoCode(p1)
            13 -> appendWithSpace(p1)
            14 -> onResourceBundleChanged(p1)
            15 -> onSnapPaymentLabelChanged(p1)
            16 -> onPhoneValidityChanged(p1)
            17 -> onCheckoutCarTypeSelected(p1)
            18 -> onCheckoutCarColorSelected(p1)
            19 -> onCartCountChanged(p1)
            20 -> onLandingStatusChanged(p1)
            21 -> onOrderSummaryUpdated(p1)
            22 -> onStoreDataChanged(p1)
            23 -> onSearchStateChanged(p1)
            24 -> onDialogCarTypeSelected(p1)
            25 -> onDialogCarColorSelected(p1)
            26 -> onUserPreferredDataChanged(p1)
            27 -> onCustomerCreateState(p1)
            28 -> setHeroBanner(p1)
            else -> configureAddToCartButton(p1)
        }
    }

    /**
     * Receiver must be the alternate-ID edit binding and argument its fragment. The when is an
     * expression over all three statuses, so each branch runs its side effects first and then
     * yields the progress bar visibility: VISIBLE only while InProgress, GONE after Failure or
     * Success. Adding a status to the view model breaks compilation here until a branch returns a
     * visibility for it.
     */
    private fun onAlternateIdStatus(value: Any?) {
        val binding = receiver as FragmentAltIdPhoneEditBinding
        val fragment = argument as AlternateIdPhoneEditFragment
        val status = value as UpdateLoyaltyViewModel.UpdateAlternateIdStatus
        val progressBar = binding.progressBar.progressBar

        progressBar.visibility = when (status) {
            UpdateLoyaltyViewModel.UpdateAlternateIdStatus.InProgress -> View.VISIBLE
            UpdateLoyaltyViewModel.UpdateAlternateIdStatus.Failure -> {
                Timber.e("Failure when updating phone number")
                // requireActivity throws IllegalStateException if the fragment is detached when
                // Failure arrives. The OK button uses DismissClickListener(0) as its click
                // handler.
                val errorDialog = AlertDialog.Builder(fragment.requireActivity())
                    .setMessage(R.string.please_try_after_some_time)
                    .setTitle(R.string.oops_something_went_wrong)
                    .setPositiveButton(R.string.okay, DismissClickListener(0))
                    .create()
                errorDialog.show()
                View.GONE
            }
            UpdateLoyaltyViewModel.UpdateAlternateIdStatus.Success -> {
                (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.changes_saved_successfully))
                // On Success the confirmation is shown on the hosting MainActivity and then the
                // fragment pops back to its default destination. The analytics event is sent after
                // navigation, still using the fragment reference.
                fragment.popBackStackToDefault()

                MyAccountAnalyticsHelper.trackAccountAction(
                    "save new alternate ID/Phone",
                    "rewards",
                    "success",
                    AnalyticsHelper.buildSiteLocation(
                        ScreenName.MyAccount,
                        Category.LoyaltyCardNumberAltId,
                        component = Component.AltId,
                    ),
                )
                View.GONE
            }
        }
    }

    /**
     * Same layout as onAlternateIdStatus, but the statuses are matched with is checks, so they are
     * types and Failure carries the message shown to the user. The cast of requireActivity to
     * MainActivity throws if the fragment is hosted elsewhere.
     */
    private fun onLoyaltyCardStatus(value: Any?) {
        val binding = receiver as FragmentBrandCardEditBinding
        val fragment = argument as BrandCardAndAltIdFragment
        val status = value as UpdateLoyaltyViewModel.UpdateLoyaltyCardStatus
        val progressBar = binding.progressLayout.progressBar

        progressBar.visibility = when (status) {
            is UpdateLoyaltyViewModel.UpdateLoyaltyCardStatus.InProgress -> View.VISIBLE
            is UpdateLoyaltyViewModel.UpdateLoyaltyCardStatus.Failure -> {
                Timber.e("Failure when updating loyalty card")
                (fragment.requireActivity() as MainActivity).showMessage(status.message)
                View.GONE
            }
            is UpdateLoyaltyViewModel.UpdateLoyaltyCardStatus.Success -> {
                (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.card_linked))
                fragment.popBackStackToDefault()
                MyAccountAnalyticsHelper.trackAccountAction(
                    fragment.getString(R.string.analytics_action_update_rewards_card),
                    "rewards",
                    fragment.getString(R.string.analytics_result_success),
                    AnalyticsHelper.buildSiteLocation(
                        ScreenName.MyAccount,
                        Category.LoyaltyCardNumberAltId,
                    ),
                )

                // The new card number is read from fragment._binding through safe calls, not from
                // the captured binding. The Firebase user property is written only when the number
                // differs from the navigation argument. For example, an argument of 1234 and an
                // entered 5678 sets the property to 5678, while equal values skip the write.
                if (fragment.args.loyaltyCardNumber != fragment._binding?.etNumber?.editableText.asText()) {
                    val propertyName = fragment.getString(R.string.user_property_loyalty_card)
                    Firebase.analytics.setUserProperty(
                        propertyName,
                        fragment._binding?.etNumber?.editableText.asText()
                    )
                }
                View.GONE
            }
        }
    }

    /**
     * Fills the card details screen from a loyalty profile query result that may be null. Every
     * field goes through orEmpty, so a null result, profile or address leaves all text views empty
     * rather than throwing.
     */
    private fun bindLoyaltyProfile(value: Any?) {
        val binding = receiver as FragmentBrandCardDetailsBinding
        val fragment = argument as BrandCardDetailsFragment
        val loyaltyProfile = value as LoyaltyProfileQuery.Data?
        val profile = loyaltyProfile?.loyaltyProfile
        val address = profile?.address

        val altId = address?.phone
        // A null or empty phone counts as "no alternate ID": the add button shows and both
        // alternate-ID rows hide. Any other value shows the rows instead.
        if (altId.isNullOrEmpty()) {
            binding.btnAddAlternateIdPhone.visibility = View.VISIBLE
            binding.tvAltIdPhoneNumber.visibility = View.GONE
            binding.tvAltIdPhoneNumberEdit.visibility = View.GONE
        } else {
            binding.btnAddAlternateIdPhone.visibility = View.GONE
            binding.tvAltIdPhoneNumber.visibility = View.VISIBLE
            binding.tvAltIdPhoneNumberEdit.visibility = View.VISIBLE
        }
        // The card number comes from the navigation arguments, not from the query result, so it is
        // shown even when the profile is null.
        binding.tvCardNumber.text = fragment.args.cardNumber

        binding.tvAltIdPhoneNumber.text = address?.phone.orEmpty()
        binding.tvEmail.text = profile?.email.orEmpty()
        binding.tvName.text = fragment.getString(
            R.string.full_name_placeholder,
            address?.firstName.orEmpty(),
            address?.lastName.orEmpty()
        )

        // Missing address parts become empty strings but are still passed to the format. Whatever
        // separators the placeholder string holds therefore still appear when parts are blank.
        binding.tvAddress.text = fragment.getString(
            R.string.address_mode_placeholder,
            address?.addressLine1.orEmpty(),
            address?.city.orEmpty(),
            address?.state.orEmpty(),
            address?.zip.orEmpty(),
        )
    }

    /**
     * Here receiver is the fragment and argument the binding, the reverse of most other handlers,
     * so a dispatcher for selector 3 must be built in that order. A true value clears the field
     * error and enables submit; false sets the error text and disables submit.
     */
    private fun onEmailValidityChanged(value: Any?) {
        val fragment = receiver as EditEmailAndPasswordFragment
        val binding = argument as FragmentEditEmailAndPasswordBinding
        val isValid = value as Boolean
        binding.tilEmail.error = if (isValid) null else fragment.getString(R.string.invalid_password_update)
        binding.submitBtn.isEnabled = isValid
    }

    /**
     * Success and Failure first set updateStatus back to DoNothing, so a later re-observation does
     * not replay the result. Setting the value from inside the observer dispatches DoNothing to
     * this same observer, and the empty DoNothing branch absorbs that emission.
     */
    private fun onPhoneSettingsStatusChanged(value: Any?) {
        val fragment = receiver as EditPhoneNumberFragment
        val viewModel = argument as NotificationSettingsViewModel
        val status = value as NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus

        when (status) {
            NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.InProgress -> {
                fragment.setProgressVisible(true)
            }
            is NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.Success -> {
                viewModel.updateStatus.value =
                    NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.DoNothing
                fragment.setProgressVisible(false)
                fragment.popBackStackToDefault()
            }
            is NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.Failure -> {
                viewModel.updateStatus.value =
                    NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.DoNothing
                val errorMessage = status.message
                // The failure dialog shows the status message under a generic title. Its OK button
                // uses DismissClickListener(6), and it is built from requireContext rather than
                // requireActivity.
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.oops_something_went_wrong)
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.okay, DismissClickListener(6))
                    .show()
                fragment.setProgressVisible(false)
            }
            NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.DoNothing -> {
            }
        }
    }

    /**
     * The unchecked cast to List<Nothing>? lets the list go to the adapter's submitList whatever
     * its element type. A wrong element type does not fail here; it surfaces in the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onOrderHistoryChanged(value: Any?) {
        val binding = receiver as FragmentMyOrdersBinding
        val fragment = argument as MyOrdersFragment
        val result = value as List<Nothing>?
        val recyclerView = binding.orderHistoryList
        val emptyOrdersLayout = binding.layoutEmptyOrders.clEmptyOrder
        // Shows the order history, or the empty state when there are no orders
        if (!result.isNullOrEmpty()) {
            emptyOrdersLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            fragment.orderHistoryListAdapter.submitList(result)
        } else {
            recyclerView.visibility = View.GONE
            emptyOrdersLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors onPhoneSettingsStatusChanged for the notification settings screen. The fragment's
     * own setLoading and showErrorDialog do the visible work, and the same reset to DoNothing
     * keeps Success and Failure from replaying.
     */
    private fun onStatusChanged(value: Any?) {
        val fragment = receiver as NotificationSettingsFragment
        val viewModel = argument as NotificationSettingsViewModel
        val status = value as NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus

        when (status) {
            NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.InProgress -> {
                fragment.setLoading(true)
            }
            is NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.Success -> {
                viewModel.updateStatus.value =
                    NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.DoNothing
                fragment.setLoading(false)
                fragment.popBackStackToDefault()
            }
            is NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.Failure -> {
                viewModel.updateStatus.value =
                    NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.DoNothing
                fragment.showErrorDialog(status.message)
                fragment.setLoading(false)
            }
            NotificationSettingsViewModel.UpdateEmailAndTextSettingsStatus.DoNothing -> {
            }
        }
    }

    /**
     * Drives the account deletion flow from the view model's status. Both notice bottom sheets are
     * shown through parentFragmentManager with distinct tags and hide the progress bar first. The
     * delete-account navigation passes the view model's deleteAccountUrl and a notice string.
     */
    private fun onAccountDeletionStatusChanged(value: Any?) {
        val binding = receiver as FragmentUserInformationAndSettingsBinding
        val fragment = argument as UserInformationAndSettingsFragment
        val newStatus = value as UserInformationAndSettingsViewModel.AccountDeletionStatus

        // Initialize is the idle state and is ignored before the progress bar is touched. The
        // empty Initialize branch below is only there to keep the when exhaustive.
        if (newStatus == UserInformationAndSettingsViewModel.AccountDeletionStatus.Initialize) return
        val progressBar = binding.progressBar

        when (newStatus) {
            UserInformationAndSettingsViewModel.AccountDeletionStatus.Initialize -> {
            }
            UserInformationAndSettingsViewModel.AccountDeletionStatus.InProgress -> {
                progressBar.visibility = View.VISIBLE
            }
            UserInformationAndSettingsViewModel.AccountDeletionStatus.HasPendingOrder -> {
                progressBar.visibility = View.GONE
                AccountDeletionNoticeBottomSheet(
                    fragment.getString(R.string.deleting_your_account_is_not_currently_allowed),
                    fragment.getString(R.string.your_account_has_a_pending_order)
                ).show(fragment.parentFragmentManager, "PendingOrderNoticeBottomSheet")
            }
            UserInformationAndSettingsViewModel.AccountDeletionStatus.HasNewAndUnusedSubscription -> {
                progressBar.visibility = View.GONE
                AccountDeletionNoticeBottomSheet(
                    fragment.getString(R.string.recurring_order_managed),
                    fragment.getString(R.string.contact_retailer_to_delete_recurring_order)
                ).show(fragment.parentFragmentManager, "SubscriptionNoticeBottomSheet")
            }
            UserInformationAndSettingsViewModel.AccountDeletionStatus.NavigateToDeleteAccount -> {
                progressBar.visibility = View.GONE
                fragment.navigateWithDirections(
                    NavGraphDirections.actionGlobalDeleteAccount(
                        fragment.userInformationViewModel.deleteAccountUrl,
                        fragment.getString(R.string.your_account_has_an_active_flybuy_or_wallet)
                    )
                )
                // After navigating, the status goes back to Initialize, so coming back to this
                // screen does not navigate again. The early return above absorbs that reset
                // emission.
                fragment.userInformationViewModel.accountDeletionStatus.value =
                    UserInformationAndSettingsViewModel.AccountDeletionStatus.Initialize
            }
        }
    }

    /**
     * Forwards value to the wrapped observer through MultipleLiveEvent and returns its result, the
     * only handler whose result is used.
     */
    private fun onLiveEventChanged(value: Any?): Any? {
        val liveEvent = receiver as MultipleLiveEvent<*>
        val observer = argument as Observer<*>
        return MultipleLiveEvent.notifyObserver(liveEvent, observer, value)
    }

    /**
     * A null list fails at the !! with a NullPointerException, and an empty list does nothing.
     * Only the first detected barcode is reported. Its rawValue may be null, and it goes to the
     * listener together with a bitmap built from the captured camera frame.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onBarcodesDetected(value: Any?) {
        val barcodeScannerServiceWithoutUI = receiver as BarcodeScannerServiceWithoutUI
        val cameraImage = argument as ImageProxy
        val list = value as List<Barcode>?
        val barcode = list!!.firstOrNull()
        barcode?.let {
            val barcodeText = it.rawValue
            val cameraBitMap = cameraImage.toBitmap()
            barcodeScannerServiceWithoutUI.listener.onBarcodeScanned(barcodeText, cameraBitMap)
        }
    }

    /**
     * The value pairs an adapter position with a coupon clip state; a null pair is ignored. For
     * example, (3, ClippedWithProducts) with an Item at index 3 tracks a "success" clip at
     * position 3, updates that item's coupon, redraws row 3 and then shows the coupon pop-up.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeUpdateClip(value: Any?) {
        val cartAdapter = receiver as CartAdapter
        val fragment = argument as CartFragment
        val pair = value as Pair<Int, CouponClipState>?

        pair?.let { clipPair ->
            val (position, clipState) = clipPair

            // Coupon Items - Products
            if (position.isValid(cartAdapter.currentList) && cartAdapter.currentList[position] is CartItem.Item) {

                (cartAdapter.currentList[position] as CartItem.Item).let {
                    // No analytics are sent while Loading. UnClipped reports "fail", and every
                    // other non-loading state reports "success", along with the position and the
                    // session's store ID.
                    if (clipState != CouponClipState.Loading) {
                        CartAnalyticsHelper.trackCouponClip(
                            "clip",
                            it,
                            "coupon",
                            AnalyticsHelper.buildSiteLocation(ScreenName.Cart),
                            if (clipState == CouponClipState.UnClipped) "fail" else "success",
                            position,
                            fragment.cartViewModel.session.storeInfo.storeId,
                            true,
                        )
                    }

                    // The item's own clip state is set first. Its coupon list is then rebuilt from
                    // the adapter's couponItems through CouponHelper, keyed by the coupon ID or an
                    // empty string when the ID is null.
                    it.coupon?.clipState = clipState

                    // Update the coupon list through the coupon helper
                    it.coupon?.couponList = CouponHelper.updateCouponClipState(
                        cartAdapter.couponItems,
                        it.coupon?.couponId.orEmpty(),
                        clipState
                    )

                    // notifyItemChanged redraws only this row, because the list itself was changed
                    // in place rather than resubmitted.
                    cartAdapter.notifyItemChanged(position)
                }
            }

            // This check sits outside the position check, so either clipped state shows the pop-up
            // even when the position no longer points at a cart item.
            if (clipState == CouponClipState.ClippedWithProducts || clipState == CouponClipState.ClippedWithoutProducts) {
                fragment.showQualtricsCouponOnActionPopUp()
            }
        }
    }

    /**
     * Attaches a note to the cart row whose product ID equals the item's itemId converted with
     * toIdString. indexOfFirst gives -1 when no row matches, and the row is only touched when
     * isValid accepts the index. The row's ID is checked again after getItemAt before the note is
     * stored in itemNotes, keyed by itemId, and copied onto the row.
     */
    private fun observeNewItemComment(value: Any?) {
        val fragment = receiver as CartFragment
        val item = argument as CartItem.Item
        val comment = value as String
        val adapter = fragment.adapter

        val index = adapter.currentList.indexOfFirst { cartItem ->
            cartItem is CartItem.Item && cartItem.product.id == item.itemId.toIdString()
        }

        if (index.isValid(adapter.currentList)) {
            (adapter.getItemAt(index) as? CartItem.Item)?.let { cartItem ->
                if (cartItem.product.id == item.itemId.toIdString()) {
                    adapter.itemNotes.put(item.itemId, comment)
                    cartItem.note = comment
                    adapter.notifyItemChanged(index)
                }
            }
        }

        // The view model is updated even when no visible row matched, keyed by item.product.id
        // rather than itemId.
        fragment.cartViewModel.updateItemNote(comment, item.product.id)
    }

    /**
     * Toggles the promo button between its remove and apply forms. Only isUserPromo == true counts
     * as applied, so a null flag shows the apply form.
     */
    private fun observePromoCode(value: Any?) {
        val button = receiver as MaterialButton
        val fragment = argument as CartFragment
        val applyAdjustment = value as GetPromoCodeForCurrentOrderQuery.Adjustment

        button.apply {
            if (applyAdjustment.isUserPromo == true) {
                text = stringFromResource(R.string.remove, this)
                contentDescription = stringFromResource(R.string.remove, this)
                // The drawable slots are left, top, right, bottom, so the close icon sits at the
                // right; the apply branch passes all zeros to clear it. Totals are refreshed with
                // the redeem code only when cartTotals already holds a value and the totals
                // adapter exists.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)

                // To update total price
                fragment.cartViewModel.cartTotals.value?.let { result ->
                    fragment.cartTotalsAdapter?.updateItems(applyAdjustment.redeemCode.orEmpty(), result)
                }
            } else {
                text = stringFromResource(R.string.apply, this)
                contentDescription = stringFromResource(R.string.accessibility_apply, this)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Appends the receiver text, one space and the argument text onto the builder passed in as the
     * value, so spans already in the builder are kept. For example, "Total" and "3 items" append
     * "Total 3 items".
     */
    private fun appendWithSpace(value: Any?) {
        val text = receiver as String
        val appendText = argument as String
        val builder = value as SpannableStringBuilder
        builder.append(text)
        builder.append(" ")
        builder.append(appendText)
    }

    /**
     * The checkout service type falls back to ServiceType.B when it is null. The split bundle text
     * is then bound as HTML into the payment disclaimer view. A null bundle is passed straight on
     * to CartUtil.
     */
    private fun onResourceBundleChanged(value: Any?) {
        val fragment = receiver as CheckoutConfirmationFragment
        val binding = argument as FragmentCheckoutConfirmationBinding
        val bundleData = value as CMSResourceBundleData?

        val pair = CartUtil.splitBundleText(
            bundleData,
            fragment.serviceLocation.serviceType ?: ServiceType.B
        )

        CartUtil.bindHtmlText(
            fragment, binding.layoutPaymentMethod.tvPaymentDisclaimer, pair, fragment.getString(R.string.view_asset_utils)
        )
    }

    /**
     * The applied-amount and balance rows are always made visible. The refunded rows show only
     * when the refunded amount is above 0.0, but their text is set either way. The amounts come
     * from checkoutViewModel and the label from the emitted value, which may be null.
     */
    private fun onSnapPaymentLabelChanged(value: Any?) {
        val binding = receiver as CheckoutPaymentMethodBinding
        val fragment = argument as CheckoutConfirmationFragment
        val paymentLabel = value as String?

        val snapApplied = binding.txtPaymentMethodSnapApplied
        snapApplied.visibility = View.VISIBLE
        val snapAppliedAmount = binding.txtSnapAppliedAmount
        snapAppliedAmount.visibility = View.VISIBLE
        snapAppliedAmount.text =
            fragment.getString(2132018139, fragment.checkoutViewModel.snapAppliedAmount.formatPrice())
        snapApplied.text = fragment.getString(2132018151, paymentLabel)

        val snapRefunded = binding.txtPaymentMethodSnapRefunded
        snapRefunded.visibility = if (fragment.checkoutViewModel.snapRefundedAmount > 0.0) View.VISIBLE else View.GONE
        snapRefunded.text = fragment.getString(2132018154, paymentLabel)
        val snapRefundedAmount = binding.txtSnapRefundedAmount
        snapRefundedAmount.visibility =
            if (fragment.checkoutViewModel.snapRefundedAmount > 0.0) View.VISIBLE else View.GONE
        snapRefundedAmount.text =
            fragment.getString(2132019891, fragment.checkoutViewModel.snapRefundedAmount.formatPrice())

        val snapBalance = binding.txtPaymentMethodSnapBalance
        snapBalance.visibility = View.VISIBLE
        snapBalance.text = fragment.getString(2132018152, paymentLabel)
        val snapBalanceAmount = binding.txtSnapBalanceAmount
        snapBalanceAmount.visibility = View.VISIBLE
        snapBalanceAmount.text =
            fragment.getString(2132018139, fragment.checkoutViewModel.snapBalanceAmount.formatPrice())
    }

    private fun onPhoneValidityChanged(value: Any?) {
        val binding = receiver as FragmentFlyBuyCheckoutBinding
        val fragment = argument as FlyBuyCheckoutFragment
        val isValid = value as Boolean

        val phoneLayout = binding.tilPhoneNumber
        if (isValid) {
            // The error is cleared only when one is present, so a valid emission on an already
            // clean field does not reassign the error.
            if (phoneLayout.error != null) {
                phoneLayout.error = null
            }
        } else {
            phoneLayout.error = fragment.getString(2132019169)
        }

        // The save button's state comes from the phone field itself, not from value. The click
        // listener is reattached on every emission. Nothing happens here once the binding is gone.
        fragment._binding?.let { currentBinding ->
            val isPhoneValid = currentBinding.phoneNumberEdit.isValidNumber
            val saveButton = currentBinding.btnSave
            saveButton.isEnabled = isPhoneValid
            saveButton.setOnClickListener { fragment.navigateToConfirmation() }
        }
    }

    /**
     * The vehicle text joins the color adapter's current selection, or an empty string, with the
     * chosen type through two_place_holder. For example, a selected "Red" and type "SUV" give the
     * two strings "Red" and "SUV". The true flag tells showSelection that a type, not a color,
     * changed.
     */
    private fun onCheckoutCarTypeSelected(value: Any?) {
        val fragment = receiver as FlyBuyCheckoutFragment
        val colorAdapter = argument as FlyBuyCarColorAdapter
        val carType = value as FlyBuyCarTypeData

        val vehicleText = fragment.getString(
            R.string.two_place_holder,
            colorAdapter.selectedItem()?.name.orEmpty(),
            carType.carType
        )
        fragment.showSelection(vehicleText, true, carType.isSelected)
    }

    /**
     * Mirror of onCheckoutCarTypeSelected: the color comes from the value and the type from the
     * type adapter's selection. The false flag marks a color change.
     */
    private fun onCheckoutCarColorSelected(value: Any?) {
        val fragment = receiver as FlyBuyCheckoutFragment
        val typeAdapter = argument as FlyBuyCarTypeAdapter
        val carColor = value as FlyBuyCarColorData

        val vehicleText = fragment.getString(
            R.string.two_place_holder,
            carColor.name,
            typeAdapter.selectedItem()?.carType.orEmpty()
        )
        fragment.showSelection(vehicleText, false, carColor.isSelected)
    }

    /**
     * Only argument is used. The count may be null and is passed on unchanged to
     * DeliActivity.updateCartCount.
     */
    private fun onCartCountChanged(value: Any?) {
        val countView = argument as TextView
        val count = value as Int?
        DeliActivity.updateCartCount(count, countView)
    }

    /**
     * Applies the landing page status to the deli screen. The Specials and PastOrders branches go
     * through fragment._binding, so they do nothing once the view is gone, and they hide their
     * section's title, list and "view all" link. CurrentOrder writes through both _binding and the
     * captured binding.
     */
    private fun onLandingStatusChanged(value: Any?) {
        val fragment = receiver as DeliLandingPageFragment
        val binding = argument as FragmentDeliLandingPageBinding
        val landingStatus = value as DeliLandingPageViewModel.LandingStatus

        when (landingStatus) {
            is DeliLandingPageViewModel.LandingStatus.CurrentOrder -> {
                fragment._binding?.let { b ->
                    b.layoutOrderStatus.let { current ->
                        current.orderStatusLayout.visibility = View.VISIBLE
                        current.tvOrderItems.text = fragment.getString(R.string.n_items, null, "null - null")
                    }
                }

                binding.tvStoreName.text =
                    fragment.getString(2132018591, fragment.viewModel.selectedStore?.name)
                binding.layoutOrderStatus.orderStatusLayout.visibility = View.VISIBLE

                val pastOrderTitle = binding.txtDeliLandingPastOrder
                // The cast requires the past-order title to sit directly inside a
                // ConstraintLayout. Setting layoutParams again makes the view request a new
                // layout, which applies the new top margin.
                val params = pastOrderTitle.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = fragment.resources.getDimension(2131166248).toInt()
                pastOrderTitle.layoutParams = params
            }
            is DeliLandingPageViewModel.LandingStatus.Specials -> {
                fragment._binding?.let { b ->
                    b.txtDeliLandingSpecial.visibility = View.GONE
                    b.rvDeliLandingSpecialList.visibility = View.GONE
                    b.txtDeliLandingSpecialViewAll.visibility = View.GONE
                }
            }
            is DeliLandingPageViewModel.LandingStatus.PastOrders -> {
                fragment._binding?.let { b ->
                    b.txtDeliLandingPastOrder.visibility = View.GONE
                    b.rvDeliLandingPastOrderList.visibility = View.GONE
                    b.txtDeliLandingPastOrderViewAll.visibility = View.GONE
                }
            }
            is DeliLandingPageViewModel.LandingStatus.HasStore -> {
                // Without a selected store the user is sent on to pick one
                if (landingStatus.store?.id.isNullOrEmpty()) {
                    fragment.navigateToDestination(2131365103, null)
                }
            }
        }
    }

    private fun onOrderSummaryUpdated(value: Any?) {
        val fragment = receiver as DeliOrderSummaryFragment
        val binding = argument as FragmentDeliOrderSummaryBinding
        // The cast only enforces that value is a Boolean; a different type throws.
        value as Boolean

        // Order details are set up before the cart list refreshes and the phone error is
        // updated.
        fragment.setUpOrderDetails()
        // Every visible cart row is rebound. If the list has no adapter yet, the refresh is
        // skipped.
        binding.rvCartItems.adapter?.notifyDataSetChanged()
        fragment.updatePhoneErrorVisibility()
    }

    /**
     * The value is a Store serialized as JSON. A null value is ignored, and a null result from
     * Gson skips the address. Malformed JSON makes Gson throw JsonSyntaxException, which this
     * handler does not catch.
     */
    private fun onStoreDataChanged(value: Any?) {
        val binding = receiver as FragmentDeliOrderConfirmationBinding
        val fragment = argument as DeliOrderConfirmationFragment
        val storeJson = value as String?

        if (storeJson != null) {
            val store = Gson().fromJson(storeJson, Store::class.java)
            if (store != null) {
                binding.layoutStoreInfo.tvStoreAddress.text = fragment.getString(
                    R.string.note_your_store_address, store.name, store.address, store.city, store.state
                )
            }
        }
    }

    /**
     * DONE and EMPTY each set all four views, so they fully define the screen. ERROR navigates
     * away without touching any view. IN_PROGRESS only shows the progress bar and leaves the list
     * and messages as they were. A null state falls into the else branch and changes nothing.
     */
    private fun onSearchStateChanged(value: Any?) {
        val binding = receiver as FragmentDeliStoreSearchBinding
        val fragment = argument as DeliStoreSearchFragment
        val state = value as DeliStoreSearchViewModel.SearchState?

        val dontSeeStore = binding.txtDeliStoreSearchDontSeeStore
        val storeNone = binding.txtDeliStoreSearchStoreNone
        val storeList = binding.rvDeliStoresList
        val progressLayout = binding.progressBar

        when (state) {
            DeliStoreSearchViewModel.SearchState.DONE -> {
                storeList.visibility = View.VISIBLE
                progressLayout.progressBar.visibility = View.GONE
                storeNone.visibility = View.GONE
                dontSeeStore.visibility = View.VISIBLE
            }
            DeliStoreSearchViewModel.SearchState.EMPTY -> {
                progressLayout.progressBar.visibility = View.GONE
                storeList.visibility = View.GONE
                storeNone.visibility = View.VISIBLE
                dontSeeStore.visibility = View.GONE
            }
            DeliStoreSearchViewModel.SearchState.ERROR -> {
                fragment.navigateToDestination(2131362918, null)
            }
            DeliStoreSearchViewModel.SearchState.IN_PROGRESS -> {
                progressLayout.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Analytics fire only when the emitted type is selected, labelled as the selected color, a
     * space and the type, for example "Blue Sedan". The vehicle text is updated on every emission,
     * deselection included.
     */
    private fun onDialogCarTypeSelected(value: Any?) {
        val fragment = receiver as FlyBuyDialogFragment
        val colorAdapter = argument as FlyBuyCarColorAdapter
        val carType = value as FlyBuyCarTypeData

        val carTypeName = carType.carType
        if (carType.isSelected) {
            fragment.trackVehicleChange(
                "flybuy - change vehicle selection",
                colorAdapter.selectedItem()?.name.orEmpty() + " " + carTypeName
            )
        }
        val vehicleText = fragment.getString(
            R.string.two_place_holder,
            colorAdapter.selectedItem()?.name.orEmpty(),
            carTypeName
        )
        fragment.updateVehicleText(vehicleText)
    }

    /**
     * Mirror of onDialogCarTypeSelected with color and type swapped. Tracking still needs
     * isSelected, and the text always refreshes.
     */
    private fun onDialogCarColorSelected(value: Any?) {
        val fragment = receiver as FlyBuyDialogFragment
        val typeAdapter = argument as FlyBuyCarTypeAdapter
        val carColor = value as FlyBuyCarColorData

        val carColorName = carColor.name
        if (carColor.isSelected) {
            fragment.trackVehicleChange(
                "flybuy - change color selection",
                carColorName + " " + typeAdapter.selectedItem()?.carType.orEmpty()
            )
        }
        val vehicleText = fragment.getString(
            R.string.two_place_holder,
            carColorName,
            typeAdapter.selectedItem()?.carType.orEmpty()
        )
        fragment.updateVehicleText(vehicleText)
    }

    /**
     * Resolves the vehicle for the FlyBuy sheet. For example, an empty saved type, a customer type
     * "Truck" and a saved color "Red" resolve to "Truck" and "Red". The resolved values are then
     * preselected in both lists, even when they are empty.
     */
    private fun onUserPreferredDataChanged(value: Any?) {
        val fragment = receiver as FlyBuyDialogFragment
        val binding = argument as LayoutFlybuyBottomSheetAllsetBinding
        val userPreferredData = value as UserPreferredData

        // Saved preferences win; otherwise fall back to the FlyBuy customer's vehicle
        val customer = FlyBuyHelper.getCustomer()
        var carType = userPreferredData.pickupCarType
        if (carType.isEmpty()) {
            carType = customer?.carType ?: ""
        }
        val pickupCarColor = userPreferredData.pickupCarColor
        val carColor = if (pickupCarColor.isEmpty()) {
            customer?.carColor ?: ""
        } else {
            pickupCarColor
        }

        val carTypeList = binding.rvCarType
        val selectedCarType = (carTypeList.adapter as FlyBuyCarTypeAdapter).selectedItem()
        val carColorList = binding.rvCarColor
        val selectedCarColor = (carColorList.adapter as FlyBuyCarColorAdapter).selectedItem()

        // The "no vehicle" state needs both saved preferences empty and no selection in either
        // adapter. Values from the FlyBuy customer alone do not count, so a customer vehicle with
        // no saved preferences still shows this state.
        if (userPreferredData.pickupCarType.isEmpty() && pickupCarColor.isEmpty() &&
            selectedCarType == null && selectedCarColor == null
        ) {
            binding.tvVehicleTitle.text = fragment.getString(2132017473)
            binding.layoutCarDetails.visibility = View.GONE
            binding.tvVehicleInfo.visibility = View.VISIBLE
        } else {
            binding.tvCarTypeAndColor.text = fragment.getString(
                R.string.two_place_holder,
                carColor.withFallback(selectedCarColor?.name.orEmpty()),
                carType.withFallback(selectedCarType?.carType.orEmpty())
            )
            binding.layoutCarDetails.visibility = View.VISIBLE
            binding.tvVehicleInfo.visibility = View.GONE
        }

        (carTypeList.adapter as FlyBuyCarTypeAdapter).selectItem(carType, carTypeList)
        (carColorList.adapter as FlyBuyCarColorAdapter).selectItem(carColor, carColorList)
    }

    /**
     * Syncs the FlyBuy customer with saved preferences. The values go to preferenceUpdates through
     * postValue, which delivers them on the main thread and keeps only the last of several posts
     * made before delivery. CustomerEmpty is ignored.
     */
    private fun onCustomerCreateState(value: Any?) {
        val userPreferredData = receiver as UserPreferredData
        val viewModel = argument as FlyBuyViewModel
        val state = value as FlyBuyHelper.FlyBuyCustomerCreateState

        val preferenceUpdates = viewModel.preferenceUpdates
        val pickupPhoneNumber = userPreferredData.pickupPhoneNumber
        val user = viewModel.user

        when (state) {
            FlyBuyHelper.FlyBuyCustomerCreateState.Error -> {
                // On Error, the user's phone number becomes the saved pickup phone only when no
                // pickup phone is saved yet.
                if (pickupPhoneNumber.isEmpty() && user.phoneNumber.isNotEmpty()) {
                    preferenceUpdates.postValue(
                        listOf(UserPreferenceUpdateData(UserPreferenceKey.PICKUP_PHONE_NUMBER, user.phoneNumber))
                    )
                }
            }
            is FlyBuyHelper.FlyBuyCustomerCreateState.Success -> {
                // The API token is always saved on Success. Name, car type and car color are
                // copied into customerInfo only where the customer's value is blank and a saved
                // value exists, and each copy sets hasChanges.
                val customer = state.customer
                preferenceUpdates.postValue(
                    listOf(UserPreferenceUpdateData(UserPreferenceKey.PICKUP_CUSTOMER_TOKEN, customer.apiToken))
                )

                // Fill in what the FlyBuy customer lacks from the user's saved details
                val customerInfo = fromCustomer(customer)
                var hasChanges = false
                if (customer.name.isEmpty() && user.fullName.isNotEmpty()) {
                    customerInfo.name = user.fullName
                    hasChanges = true
                }
                if (customer.carType.isNullOrEmpty()) {
                    val pickupCarType = userPreferredData.pickupCarType
                    if (pickupCarType.isNotEmpty()) {
                        customerInfo.carType = pickupCarType.withFallback("")
                        hasChanges = true
                    }
                }
                if (customer.carColor.isNullOrEmpty()) {
                    val pickupCarColor = userPreferredData.pickupCarColor
                    if (pickupCarColor.isNotEmpty()) {
                        customerInfo.carColor = pickupCarColor.withFallback("")
                        hasChanges = true
                    }
                }
                val phone = customer.phone
                // If the customer already has a phone, or no pickup phone is saved, the update is
                // skipped unless something else changed. Otherwise the pickup phone is copied and
                // the update always runs. The return leaves the whole handler, not just this
                // branch.
                if (!phone.isNullOrEmpty() || pickupPhoneNumber.isEmpty()) {
                    if (!hasChanges) return
                } else {
                    customerInfo.phone = pickupPhoneNumber.withFallback(user.phoneNumber)
                }

                // The update is keyed by the profile's customer ID, or an empty string when the
                // profile is null. Its result goes to ResultDispatcher(14, viewModel).
                FlyBuyHelper.updateCustomer(
                    customerInfo,
                    user.profile?.customerId.orEmpty(),
                    viewModel.appContext,
                    ResultDispatcher(14, viewModel)
                )
            }
            FlyBuyHelper.FlyBuyCustomerCreateState.CustomerEmpty -> {
            }
        }
    }

    /**
     * The list is submitted to the captured HeroBannerAdapter. The carousel group is then shown,
     * its progress bar hidden, and rvHeroBanner is given fragment.swapSaveAdapter. Every emission
     * replaces that list's adapter and builds a new HeroBannerLayoutManager.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setHeroBanner(value: Any?) {
        val heroBannerAdapter = receiver as HeroBannerAdapter
        val fragment = argument as HomeFragment
        val list = value as List<Nothing>
        heroBannerAdapter.submitList(list)

        fragment._binding?.contentHome?.carouselHeroBanner?.let { heroBanner ->
            heroBanner.heroBannerGroup.visibility = View.VISIBLE
            heroBanner.progressBarHeroBanner.visibility = View.GONE
        }
        fragment._binding?.contentHome?.rvHeroBanner?.apply {
            adapter = fragment.swapSaveAdapter
            layoutManager = HeroBannerLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            // A null itemAnimator turns off the list's change and move animations.
            itemAnimator = null
        }
    }

    /**
     * Fills the helper's three click slots for this product. Increase and decrease use
     * ProductQuantityClickHandler with selectors 0 and 1, and add-to-cart uses
     * CheckoutActionDispatcher(6). Each emission overwrites the handlers set by the previous one.
     */
    private fun configureAddToCartButton(value: Any?) {
        val fragment = receiver as ProductDetailFragment
        val product = argument as ProductData
        val helper = value as OnAddToCartButtonClickListenerHelper

        helper.onIncreaseClick = ProductQuantityClickHandler(fragment, product, 0)
        helper.onDecreaseClick = ProductQuantityClickHandler(fragment, product, 1)
        helper.onAddToCartClick = CheckoutActionDispatcher(6, fragment, product)
    }
}
