/*
 * Routes clicks from many screens through one View.OnClickListener. A caller builds an instance
 * with an integer selector and two untyped arguments, and onClick casts those arguments back to
 * the types that selector's branch expects before acting. The branches toggle list sections,
 * forward taps to adapter callbacks, validate and submit forms, start payment and benefit flows,
 * open confirmation dialogs and expand or collapse filter panels. Some branches attach further
 * listeners, including new instances of this class, so one click can wire up the next step of a
 * flow. The three constructor values never change, and each branch reads and writes state held by
 * the fragment, adapter or binding passed in.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.click.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.GetStoresQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.deli.storesearch.view.adapter.DeliStoresSearchAdapter
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.view.CartDialogClickListener2
import com.welvozo.squishedpea.databinding.CardCouponDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CardWeeklyAdDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CouponCarouselBinding
import com.welvozo.squishedpea.databinding.FragmentBonusOfferDetailsBinding
import com.welvozo.squishedpea.databinding.FragmentCharityDonationBinding
import com.welvozo.squishedpea.databinding.FragmentGasSavingsBinding
import com.welvozo.squishedpea.databinding.FragmentGasSavingsReedeemSuccessBinding
import com.welvozo.squishedpea.databinding.FragmentPaymentAddNewCardBinding
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding
import com.welvozo.squishedpea.databinding.LayoutBrandFilterBinding
import com.welvozo.squishedpea.databinding.LayoutCategoriesFilterBinding
import com.welvozo.squishedpea.databinding.LayoutNutritionFilterBinding
import com.welvozo.squishedpea.databinding.LayoutPickupAndShippingFilterBinding
import com.welvozo.squishedpea.databinding.LayoutSustainabilityFilterBinding
import com.welvozo.squishedpea.databinding.ToolbarRewardsBasicBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.payment.data.model.ChaseEncryption
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.view.ApplySnapBenefitFragment
import com.welvozo.squishedpea.payment.view.PaymentAddNewCardFragment
import com.welvozo.squishedpea.payment.view.PaymentSnapInformationFragment
import com.welvozo.squishedpea.payment.view.DialogDismissClickListener
import com.welvozo.squishedpea.payment.view.DialogButtonListener
import com.welvozo.squishedpea.registration.view.CreateAccountFragment
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.view.BonusOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.CharityDonationFragment
import com.welvozo.squishedpea.rewards.view.DonationHistoryFragment
import com.welvozo.squishedpea.rewards.view.GasSavingsFragment
import com.welvozo.squishedpea.rewards.view.GasSavingsRedeemSuccessFragment
import com.welvozo.squishedpea.rewards.view.RewardsUnauthenticatedFragment
import com.welvozo.squishedpea.rewards.view.ShopAndEarnHowItWorksDialog
import com.welvozo.squishedpea.save.data.model.CouponCategoryItem
import com.welvozo.squishedpea.save.data.model.PublicationLoadingState
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.save.view.FragmentCallback
import com.welvozo.squishedpea.save.view.SaveFragment
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragment
import com.welvozo.squishedpea.save.view.adapter.CouponCategoryAdapter
import com.welvozo.squishedpea.save.view.adapter.CouponProductAdapter
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdRecentlySearchAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdsClipCouponAdapter
import com.welvozo.squishedpea.shop.view.AllSalesSortFilterConfigurationFragment
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.toCurrencyString
import java.util.Locale

// Shared click listener; clickType selects which screen action runs with the two captured arguments.
class DispatchingClickListener(
    val clickType: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : View.OnClickListener {

    /**
     * Builds the recent-search listener with selector 23. The arguments are swapped so that the
     * query becomes firstArg and the adapter secondArg, which matches the casts in branch 23.
     */
    constructor(adapter: WeeklyAdRecentlySearchAdapter, query: String?) : this(23, query, adapter)

    /**
     * Android calls this on the main thread for each click. The clicked view is used by branches
     * 9, 19, 20 and 21: for its parent when inflating, for its context when reading strings, for
     * accessibility announcements, or to pass on to a callback.
     */
    override fun onClick(view: View) {
        // Each branch casts firstArg and secondArg to fixed types, so a listener built with the
        // wrong pair for its clickType throws ClassCastException only when clicked. Any type
        // without its own branch, including 16, 29 and anything above 30, falls through to the
        // brand-filter branch.
        when (clickType) {
            0 -> {
                val type = firstArg as String?
                val adapter = secondArg as PaymentMethodsSectionAdapter
                // A null type skips the callback. A null tracking callback on the adapter is also
                // a no-op, because of the safe call.
                if (type != null) {
                    adapter.onTrackInstacartClick?.invoke(type)
                }
            }
            1 -> {
                val adapter = firstArg as SubstitutionsOutOfStocksListAdapter
                val tvHeader = secondArg as TextView
                // The flag is flipped before the drawable is chosen, so the icon shows the new
                // state. Now visible shows ic_collapse, now hidden shows ic_expand. Both go in the
                // right-hand slot, and zeros leave the other slots empty.
                adapter.outOfStocksVisible = !adapter.outOfStocksVisible
                tvHeader.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (adapter.outOfStocksVisible)
                        R.drawable.ic_collapse
                    else
                        R.drawable.ic_expand, 0
                )
                // The full rebind lets every row be redrawn against the flipped flag, not only the
                // header.
                adapter.notifyDataSetChanged()
            }
            2 -> {
                val adapter = firstArg as SubstitutionsOutOfStocksListAdapter
                val holder = secondArg as SubstitutionsOutOfStocksListAdapter.SubstitutionsHeaderViewHolder
                // Works like branch 1, but flips the substitutions flag and updates the header
                // through the holder's binding instead of a separately passed TextView.
                adapter.substitutionsVisible = !adapter.substitutionsVisible
                holder.binding.tvHeader.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (adapter.substitutionsVisible)
                        R.drawable.ic_collapse
                    else
                        R.drawable.ic_expand, 0
                )
                adapter.notifyDataSetChanged()
            }
            3 -> {
                val fragment = firstArg as ApplySnapBenefitFragment
                val cardNumber = secondArg as Int?
                AnalyticsHelper.logClick(
                    actionText = "enter SNAP pin intent",
                    leadingText = "Enter Pin",
                    sectionDetail = "SNAP Pin Modal",
                    section = "Apply SNAP Benefits",
                    from = "order"
                )
                // The overlay is shown before pin entry starts. When _binding is null, this line
                // does nothing, but pin entry below still runs.
                fragment._binding?.loadingOverlay?.visibility = View.VISIBLE
                // cardNumber!! throws NullPointerException when the listener was built with a null
                // card number. By then the analytics click has already been logged.
                fragment.viewModel.startSnapPinEntry(cardNumber!!)
            }
            4 -> {
                val fragment = firstArg as PaymentAddNewCardFragment
                val binding = secondArg as FragmentPaymentAddNewCardBinding
                val expiryDate = binding.expiryEditText.text.toSafeString()
                val cardHolderName = binding.firstNameEditText.text.toSafeString()
                // The server URL and merchant id are read from remote config on each click. If
                // getVpProtect returns null, the let block is skipped and no protect call is made.
                val chaseFrontEndServerUrl = fragment.remoteConfig.chaseFrontEndServerUrl
                val chaseMerchantId = fragment.remoteConfig.chaseMerchantId
                // Only the expiry date and card holder name are passed here; results come back
                // through fragment.vpCallBack.
                ChaseEncryption().getVpProtect(chaseFrontEndServerUrl, chaseMerchantId)
                    ?.let {
                        it.discardSettings()
                        it.protectEmbeddedModeWithPANandCVV(
                            expiryDate,
                            cardHolderName,
                            fragment.vpCallBack
                        )
                    }
                // The progress bar is made visible whether or not the let block ran.
                binding.progressBar.visibility = View.VISIBLE
            }
            5 -> {
                val fragment = firstArg as PaymentSnapInformationFragment
                val card = secondArg as PaymentMethodDetails
                // Builds a confirmation dialog from the fragment's activity. The positive button
                // passes the fragment and the card to CartDialogClickListener2 with mode 1, and
                // the negative button uses DialogButtonListener with mode 2.
                val builder = AlertDialog.Builder(fragment.requireActivity())
                builder.setTitle(R.string.remove_card)
                builder.setMessage(R.string.are_you_sure_to_remove_card)
                builder.setPositiveButton(R.string.remove, CartDialogClickListener2(fragment, card, 1))
                builder.setNegativeButton(R.string.cancel, DialogButtonListener(2))
                builder.create().show()
            }
            6 -> {
                val fragment = firstArg as CreateAccountFragment
                val binding = secondArg as FragmentSignUpBinding
                // A request is sent only when all four view-model validity flags are true.
                // Otherwise the else branch sets field errors and nothing is submitted.
                if (fragment.createAccountViewModel.isFirstNameValid
                    && fragment.createAccountViewModel.isLastNameValid
                    && fragment.createAccountViewModel.isEmailValid
                    && fragment.createAccountViewModel.isPasswordValid
                ) {
                    // The names are read through text, and the email and password through
                    // editableText, all turned into strings with toSafeString.
                    fragment.createAccountViewModel.createAccount(
                        binding.etFirstName.text.toSafeString(),
                        binding.etLastName.text.toSafeString(),
                        binding.etEmail.editableText.toSafeString(),
                        binding.etPassword.editableText.toSafeString()
                    )
                } else {
                    // Errors are set on fragment._binding, not on the captured binding, so no
                    // error appears once the fragment's binding is null. Each field is checked on
                    // its own, so several errors can show at once, and nothing here clears an
                    // earlier error.
                    fragment._binding?.let { binding ->
                        if (binding.etEmail.editableText == null || binding.etEmail.editableText.length == 0)
                            binding.layoutEmail.error =
                                fragment.getString(R.string.error_email_cannot_be_empty)
                        else if (!fragment.createAccountViewModel.isEmailValid)
                            binding.layoutEmail.error =
                                fragment.getString(R.string.error_invalid_email)

                        // The name fields only get an emptiness check here, with no separate
                        // invalid-format message.
                        if (binding.etFirstName.editableText == null || binding.etFirstName.editableText.length == 0)
                            binding.layoutFirstName.error =
                                fragment.getString(R.string.error_first_name_cannot_be_empty)

                        if (binding.etLastName.editableText == null || binding.etLastName.editableText.length == 0)
                            binding.layoutLastName.error =
                                fragment.getString(R.string.error_last_name_cannot_be_empty)

                        // Uses the same order as the email check: the empty message wins, and the
                        // invalid-password text is used only for non-empty input.
                        if (binding.etPassword.editableText == null || binding.etPassword.editableText.length == 0)
                            binding.layoutPassword.error =
                                fragment.getString(R.string.error_password_cannot_be_empty)
                        else if (!fragment.createAccountViewModel.isPasswordValid)
                            binding.layoutPassword.error =
                                fragment.getString(R.string.invalid_password_error_snack)
                    }
                }
            }
            7 -> {
                val binding = firstArg as FragmentBonusOfferDetailsBinding
                val fragment = secondArg as BonusOfferDetailsFragment
                // The sheet container is made visible first. The behavior is then expanded only
                // from STATE_COLLAPSED, and any other state, such as already expanded, is left as
                // it is.
                binding.bottomsheetBinding.vgBonusBottomsheet.visibility = View.VISIBLE
                val bottomSheetBehavior = fragment.bottomSheetBehavior
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            8 -> {
                val fragment = firstArg as CharityDonationFragment
                val toolbarBinding = secondArg as ToolbarRewardsBasicBinding
                // Goes back first, then logs the click. The leading text appends the toolbar
                // title, so a title of X gives "Rewards - Redeem Points-X".
                fragment.popBackStackToDefault()
                RewardsAnalyticsHelper.trackClick(
                    actionText = fragment.getString(R.string.back_string),
                    section = fragment.getString(2132017591),
                    sectionDetail = "",
                    completeSection = fragment.getString(2132017591),
                    leadingText = "Rewards - Redeem Points-" + toolbarBinding.titleView.text
                )
            }
            9 -> {
                val fragment = firstArg as CharityDonationFragment
                val binding = secondArg as FragmentCharityDonationBinding
                // Inflates the dialog layout with the clicked view's parent as the root for layout
                // params, without attaching it (false). A null parent is allowed by the nullable
                // cast.
                val dialogView = LayoutInflater.from(fragment.requireActivity())
                    .inflate(2131558594, view.parent as ViewGroup?, false)
                // Each required child is looked up by id. A missing one throws
                // NullPointerException naming the resource, the same check a generated view
                // binding makes.
                val okBtn = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.okBtn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.okBtn)
                    )
                val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.cancelBtn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cancelBtn)
                    )
                val tvAvailablePoint = ViewBindings.findChildViewById<AppCompatTextView>(dialogView, 2131366221)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(2131366221)
                    )
                val tvPointTitle = ViewBindings.findChildViewById<AppCompatTextView>(dialogView, R.id.tvPointTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tvPointTitle)
                    )
                val builder =
                    AlertDialog.Builder(fragment.requireActivity())
                // The cast requires the inflated root to be a ConstraintLayout, or it throws
                // ClassCastException.
                builder.setView(dialogView as ConstraintLayout)
                // show() builds and displays the dialog at once. setCancelable(false) then stops
                // back presses and outside taps from closing it, so only the two buttons dismiss
                // it.
                val dialog = builder.show()
                dialog.setCancelable(false)
                // With no selected item, the elvis yields the Double 0.0 without toCurrencyString,
                // so the text gets "$0.0". A selected amount is formatted first.
                tvPointTitle.text =
                    fragment.getString(
                        R.string.redeem_item_remaining_pt_dialog,
                        "$" + (fragment.donationViewModel.selectedItem?.amount?.toCurrencyString() ?: 0.0)
                    )
                // The remaining balance is availableAmount minus the selected amount, or minus 0.0
                // when nothing is selected. For example, 25.0 available and a 10.0 item format
                // 15.0 after the "$".
                tvAvailablePoint.text =
                    fragment.getString(
                        R.string.redeem_item_remaining_pt_dialog_title,
                        "$" + (fragment.donationViewModel.availableAmount - (fragment.donationViewModel.selectedItem?.amount
                            ?: 0.0)).toCurrencyString()
                    )
                // OK gets selector 10 of this class with the dialog and fragment. Cancel goes to
                // ClickHandler type 15, which also receives the binding.
                okBtn.setOnClickListener(DispatchingClickListener(10, dialog, fragment))
                cancelBtn.setOnClickListener(ClickHandler(15, dialog, fragment, binding))
                // This event is logged when the dialog opens, not when either button is tapped.
                // Its fields read the selected item's amount and name through toSafeString.
                RewardsAnalyticsHelper.trackClick(
                    actionText = fragment.getString(R.string.confirm_redeem),
                    section = fragment.getString(2132017591),
                    sectionDetail = fragment.donationViewModel.selectedItem?.amount.toSafeString(),
                    completeSection = fragment.donationViewModel.selectedItem?.name.toSafeString(),
                    leadingText = "Rewards - Redeem Points-" + fragment._binding?.toolbarBinding?.titleText?.text.toSafeString()
                )
            }
            10 -> {
                val dialog = firstArg as AlertDialog
                val fragment = secondArg as CharityDonationFragment
                // Dismisses first, then logs with the selected item's amount and name, read again
                // from the view model at click time.
                dialog.dismiss()
                RewardsAnalyticsHelper.trackClick(
                    actionText = fragment.getString(R.string.rewards_donations_cancel_event),
                    section = fragment.getString(2132017591),
                    sectionDetail = fragment.donationViewModel.selectedItem?.amount.toSafeString(),
                    completeSection = fragment.donationViewModel.selectedItem?.name.toSafeString(),
                    leadingText = "Rewards - Redeem Points-" + fragment._binding?.toolbarBinding?.titleText?.text.toSafeString()
                )
            }
            11 -> {
                val dialog = firstArg as AlertDialog
                val fragment = secondArg as DonationHistoryFragment
                // Closes the dialog before leaving the screen, so it does not outlive the
                // navigation back.
                dialog.dismiss()
                fragment.popBackStackToDefault()
            }
            12 -> {
                val fragment = firstArg as GasSavingsFragment
                val binding = secondArg as FragmentGasSavingsBinding
                // Inflated with a null parent, so the root's layout params from XML are not
                // resolved against any parent at inflation time.
                val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_redeem_gas_savings, null)
                val okBtn = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.okBtn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.okBtn)
                    )
                val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.cancelBtn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cancelBtn)
                    )
                val tvPointTitle = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvPointTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tvPointTitle)
                    )
                val alreadyRedeemedThisWeek = ViewBindings.findChildViewById<TextView>(dialogView, R.id.alreadyRedeemedThisWeek)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.alreadyRedeemedThisWeek)
                    )
                val builder =
                    AlertDialog.Builder(fragment.requireActivity())
                // As in branch 9, the root must be a ConstraintLayout. The dialog can only be
                // dismissed through its buttons.
                builder.setView(dialogView as ConstraintLayout)
                val dialog = builder.show()
                dialog.setCancelable(false)
                // Points and discount come from redeemItem, and either may be null when passed as
                // format arguments.
                tvPointTitle.text = fragment.getString(
                    R.string.redeem_item_remaining_pt_dialog_title_gas_savings,
                    fragment.gasSavingsViewModel.redeemItem?.points,
                    fragment.gasSavingsViewModel.redeemItem?.discount
                )
                val selectedItem = fragment.gasSavingsViewModel.selectedItem.value
                // A selected item with more than 1500 points picks gas_savings_once_user_modal.
                // Exactly 1500, fewer, or no selected item picks the other text. For example, 2000
                // gives the first text and 1500 the second.
                if (selectedItem != null && selectedItem.points > 1500) {
                    alreadyRedeemedThisWeek.text =
                        fragment.getString(R.string.gas_savings_once_user_modal)
                } else {
                    alreadyRedeemedThisWeek.text =
                        fragment.getString(R.string.gas_savings_high_points_user_modal)
                }
                // The analytics values are read from selectedItem again, so a null item logs
                // through toSafeString. The section appends the toolbar title, which may be null.
                AnalyticsHelper.logClick(
                    actionText = "redeem button click",
                    itemValue = fragment.gasSavingsViewModel.selectedItem.value?.points.toSafeString(),
                    completeSection = fragment.gasSavingsViewModel.selectedItem.value?.label.toSafeString(),
                    section = "Rewards - Redeem Points - " + fragment._binding?.toolbar?.tvTitle?.text,
                    from = "gas"
                )
                // OK only dismisses, through DialogDismissClickListener mode 1. Cancel is
                // ClickHandler type 16 with the dialog, fragment and binding.
                okBtn.setOnClickListener(DialogDismissClickListener(dialog, 1))
                cancelBtn.setOnClickListener(ClickHandler(16, dialog, fragment, binding))
            }
            13 -> {
                val binding = firstArg as FragmentGasSavingsReedeemSuccessBinding
                val fragment = secondArg as GasSavingsRedeemSuccessFragment
                // Opens the store locator URL from remote config, using the locator view's context
                // and false as the third argument.
                Utility.openUrl(
                    binding.storeLocatorView.context,
                    fragment.remoteConfig.brandStoreLocatorUrl,
                    false
                )
            }
            14 -> {
                val fragment = firstArg as RewardsUnauthenticatedFragment
                val textView = secondArg as AppCompatTextView
                // Navigates to sign-in with true as the action argument, then logs. Both the link
                // and leading text are the tapped text view's current text.
                val action = NavGraphDirections.actionToSignIn(true)
                fragment.navigateWithDirections(action)
                AnalyticsHelper.logClick(
                    actionText = "sign in from rewards tab",
                    linkText = textView.text.toSafeString(),
                    leadingText = textView.text.toSafeString(),
                    section = RewardsUnauthenticatedFragment::class.simpleName.toSafeString()
                )
            }
            15 -> {
                val button = firstArg as Button
                val dialog = secondArg as ShopAndEarnHowItWorksDialog
                // Opens the support URL from the dialog's remote config, using the button's
                // context.
                Utility.openUrl(
                    button.context,
                    dialog.remoteConfig.customerSupportUrl,
                    false
                )
                // actionText becomes "contact customer support". Locale.ROOT keeps the lowercasing
                // the same whatever the device language is.
                AnalyticsHelper.logClick(
                    actionText = "Contact Customer Support".lowercase(Locale.ROOT),
                    leadingText = "Contact Customer Support",
                    section = "shop & earn tab - How it Works"
                )
            }
            17 -> {
                val failure = firstArg as PublicationLoadingState.Failure
                val fragment = secondArg as SaveFragment
                // The empty-publication case is detected by a substring match on the failure
                // message. A null message becomes an empty string and so takes the generic error
                // path.
                if (failure.message.orEmpty().contains("null or empty")) {
                    // In the empty case, only service type B binds the sheet. Other service types
                    // leave the sheet as it was.
                    if (fragment.viewModel.userRepository.selectedService.serviceType == ServiceType.B) {
                        // The button label depends on the featureShopAllSales remote flag. Either
                        // way, tapping it runs FragmentCallback mode 7 on the fragment.
                        val bottomSheetBtnText =
                            if (fragment.remoteConfig.featureShopAllSales)
                                fragment.getString(R.string.see_all_sales)
                            else fragment.getString(R.string.shop_more_ads)
                        WeeklyAdsUtils.bindBottomSheet(
                            title = fragment.getString(R.string.much_to_save),
                            subTitle = fragment.getString(R.string.check_back_for_more_sale_items),
                            hasAllSales = true,
                            bindingSaveBottomSheet = fragment._binding?.bottomSheet,
                            behavior = null,
                            fragment = fragment,
                            sfmlUrl = "",
                            publicationId = "",
                            validTo = null,
                            validFrom = null,
                            allSalesText = bottomSheetBtnText,
                            onAllSalesClick = { FragmentCallback(fragment, 7).invoke() }
                        )
                    }
                } else {
                    // Any other failure shows the generic error sheet, with hasAllSales false and
                    // no button text or callback.
                    WeeklyAdsUtils.bindBottomSheet(
                        title = fragment.getString(R.string.a_to_save),
                        subTitle = fragment.getString(R.string.oops_something),
                        hasAllSales = false,
                        bindingSaveBottomSheet = fragment._binding?.bottomSheet,
                        behavior = null,
                        fragment = fragment,
                        sfmlUrl = "",
                        publicationId = "",
                        validTo = null,
                        validFrom = null,
                        allSalesText = null,
                        onAllSalesClick = null
                    )
                }
            }
            18 -> {
                val binding = firstArg as CouponCarouselBinding
                val fragment = secondArg as SaveFragment
                // The carousel's progress bar is shown before the fetch is requested from the view
                // model.
                binding.progressLayout.progressBar.visibility = View.VISIBLE
                fragment.viewModel.fetchCouponCarousel()
            }
            19 -> {
                val binding = firstArg as CardWeeklyAdDetailsInfoBinding
                val fragment = secondArg as WeeklyAdDetailFragment
                // isOpen is true when the expand icon is showing, which means the disclaimer is
                // hidden. In that case the click hides the expand icon and shows the disclaimer
                // and collapse icon. Otherwise it does the reverse.
                val isOpen = binding.icWeeklyAdDetailsTcExpand.visibility == View.VISIBLE

                binding.icWeeklyAdDetailsTcExpand.visibility = if (isOpen) View.GONE else View.VISIBLE
                binding.tvWeeklyAdDetailsDisclaimer.visibility = if (isOpen) View.VISIBLE else View.GONE
                binding.icWeeklyAdDetailsTcCollapse.visibility = if (isOpen) View.VISIBLE else View.GONE

                // Accessibility announcement
                if (isOpen) {
                    // Only the change where the disclaimer is shown gets an announcement, which
                    // puts the disclaimer text into the expanded string. The reverse change is
                    // silent.
                    val description = fragment.resources.getString(
                        R.string.accessibility_expanded,
                        binding.tvWeeklyAdDetailsDisclaimer.text
                    )
                    view.announceForAccessibility(description)
                }
            }
            // Forwards the category item and the clicked view. A null onCategoryClick is a no-op.
            20 -> {
                    val adapter = firstArg as CouponCategoryAdapter
                    val item = secondArg as CouponCategoryItem
                    adapter.onCategoryClick?.invoke(item, view)
                }
            21 -> {
                    val binding = firstArg as CardCouponDetailsInfoBinding
                    val adapter = secondArg as CouponProductAdapter
                    // As in branch 19, isOpen is true while the expand icon shows, and then the
                    // terms text becomes visible.
                    val isOpen = binding.icCoupondDetailsInfoExpand.visibility == View.VISIBLE

                    // isOpen true picks the hide description and false the show description. It is
                    // announced on infoTitle before the visibility change below.
                    val description = if (isOpen) {
                        view.context.getString(R.string.customer_text_hint_content_desc_hide)
                    } else {
                        view.context.getString(R.string.customer_text_hint_content_desc_show)
                    }
                    binding.infoTitle.announceForAccessibility(description)

                    binding.icCoupondDetailsInfoExpand.visibility = if (isOpen) View.GONE else View.VISIBLE
                    binding.tvCouponDetailsTermCondDes.visibility = if (isOpen) View.VISIBLE else View.GONE
                    binding.icCoupondDetailsInfoCollapse.visibility = if (isOpen) View.VISIBLE else View.GONE

                    // Runs on every toggle, whether the terms are opening or closing, and passes
                    // a header holder over this binding.
                    adapter.onClipCouponClick?.invoke(adapter.CouponHeaderViewHolder(binding))
                }
            // Forwards the product. A null onItemClick is a no-op.
            22 -> {
                    val adapter = firstArg as SwapSaveAdapter
                    val data = secondArg as ProductData
                    adapter.onItemClick?.invoke(data)
                }
            // query!! throws when the listener was built with a null query. No row position is
            // known here, so NO_POSITION is passed with it.
            23 -> {
                    val adapter = secondArg as WeeklyAdRecentlySearchAdapter
                    val query = firstArg as String?
                    adapter.onItemClick?.invoke(
                        RecyclerView.NO_POSITION,
                        query!!
                    )
                }
            24 -> {
                    val holder = firstArg as WeeklyAdsClipCouponAdapter.CouponCardViewHolder
                    val adapter = secondArg as WeeklyAdsClipCouponAdapter
                }
            25 -> {
                    val binding = firstArg as LayoutNutritionFilterBinding
                    val fragment = secondArg as AllSalesSortFilterConfigurationFragment
                    // A visible panel collapses and its arrow is set to ic_expand_arrow_down. A
                    // hidden panel first calls fragment.hideFilterLists(), then becomes visible
                    // with the other arrow image.
                    if (binding.linearLayoutNutritionFilters.visibility == View.VISIBLE) {
                        // beginDelayedTransition must come before the visibility change so that
                        // AutoTransition records the start state under header and animates the
                        // change.
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutNutritionFilters.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        fragment.hideFilterLists()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutNutritionFilters.visibility = View.VISIBLE
                        binding.arrow.setImageResource(2131231112)
                    }
                }
            26 -> {
                    val binding = firstArg as LayoutCategoriesFilterBinding
                    val fragment = secondArg as AllSalesSortFilterConfigurationFragment
                    // Same collapse and expand sequence as branch 25, for the categories panel.
                    if (binding.linearLayoutCategoriesFilters.visibility == View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutCategoriesFilters.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        fragment.hideFilterLists()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutCategoriesFilters.visibility = View.VISIBLE
                        binding.arrow.setImageResource(2131231112)
                    }
                }
            27 -> {
                    val binding = firstArg as LayoutPickupAndShippingFilterBinding
                    val fragment = secondArg as AllSalesSortFilterConfigurationFragment
                    // Same sequence for the pickup-and-shipping panel. hideFilterLists runs only
                    // when opening.
                    if (binding.linearLayoutPickupAndShippingFilters.visibility == View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutPickupAndShippingFilters.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        fragment.hideFilterLists()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutPickupAndShippingFilters.visibility = View.VISIBLE
                        binding.arrow.setImageResource(2131231112)
                    }
                }
            28 -> {
                    val binding = firstArg as LayoutSustainabilityFilterBinding
                    val fragment = secondArg as AllSalesSortFilterConfigurationFragment
                    // Same sequence for the sustainability panel, with the transition again rooted
                    // at header.
                    if (binding.linearLayoutSustainabilityFilters.visibility == View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutSustainabilityFilters.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        fragment.hideFilterLists()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutSustainabilityFilters.visibility = View.VISIBLE
                        binding.arrow.setImageResource(2131231112)
                    }
                }
            // A deli store row: the adapter's listener gets the tapped store.
            30 -> {
                    val adapter = firstArg as DeliStoresSearchAdapter
                    val store = secondArg as GetStoresQuery.StoresV2
                    adapter.onItemClickListener?.invoke(store)
                }
            else -> {
                    val binding = firstArg as LayoutBrandFilterBinding
                    val fragment = secondArg as AllSalesSortFilterConfigurationFragment
                    // Same sequence for the brand panel. Since this is the else branch, any
                    // selector without its own branch must be built with a brand-filter binding
                    // and the sort-filter fragment.
                    if (binding.linearLayoutBrandFilters.visibility == View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutBrandFilters.visibility = View.GONE
                        binding.arrow.setImageResource(R.drawable.ic_expand_arrow_down)
                    } else {
                        fragment.hideFilterLists()
                        TransitionManager.beginDelayedTransition(binding.header, AutoTransition())
                        binding.linearLayoutBrandFilters.visibility = View.VISIBLE
                        binding.arrow.setImageResource(2131231112)
                    }
                }
        }
    }
}
