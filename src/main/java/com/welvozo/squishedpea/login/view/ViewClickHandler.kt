/*
 * Routes clicks from many screens, adapters and bindings through one View.OnClickListener. Each
 * instance holds an integer handlerId and an untyped target, both fixed at construction. onClick
 * switches on the id, casts the target to the type that branch expects and runs that branch's
 * action. The actions include popping the back stack, sending analytics events, toggling view
 * visibility, calling adapter callbacks, posting an onboarding navigation event and showing a
 * sort-option popup. The code that creates a listener must pair each id with the matching target
 * type, or the cast throws ClassCastException when the view is clicked.
 */
package com.welvozo.squishedpea.login.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.CardBonusDetailsInfoBinding
import com.welvozo.squishedpea.databinding.ItemOrderStatusFlyBuyPreferenceBinding
import com.welvozo.squishedpea.databinding.ItemShoppingListCouponTileBinding
import com.welvozo.squishedpea.databinding.ItemShoppingListProductTileBinding
import com.welvozo.squishedpea.databinding.ItemShoppingListWeeklyAdTileBinding
import com.welvozo.squishedpea.databinding.QuestionsListItemBinding
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.methodselector.view.MethodSelectorDialog
import com.welvozo.squishedpea.methodselector.view.PickupAddContactFragment
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.orderstatus.view.CurrentOrdersFragment
import com.welvozo.squishedpea.payment.view.ApplySnapPinPadEntryFragment
import com.welvozo.squishedpea.registration.view.CreateAccountSuccessFragment
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.view.BonusOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.CharityDonationFragment
import com.welvozo.squishedpea.rewards.view.GasSavingsFragment
import com.welvozo.squishedpea.rewards.view.RewardsExpirationFragment
import com.welvozo.squishedpea.rewards.view.RewardsUnauthenticatedFragment
import com.welvozo.squishedpea.rewards.view.SavingsHistoryFragment
import com.welvozo.squishedpea.rewards.view.SpecialOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.adapter.SavingsHistoryAdapter
import com.welvozo.squishedpea.rewards.view.adapter.ShopAndEarnOfferTileAdapter
import com.welvozo.squishedpea.save.view.CouponDetailsFragment
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragment
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import com.welvozo.squishedpea.save.view.adapter.CouponProductAdapter
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShopSalesProductListAdapter
import com.welvozo.squishedpea.shop.view.adapter.SortOptionCheckListener
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.formatValue
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.MainActivity
import java.util.Locale

/**
 * Shared click listener for several screens; handlerId selects the action run on target.
 */
class ViewClickHandler(
    val handlerId: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The branches cover ids 0 to 28. Any other id, including negative ones, reaches the final
     * else branch and is cast to the weekly-ad tile binding.
     */
    override fun onClick(v: View) {
        when (handlerId) {
            0 -> with(target as ForgotPasswordFragment) {
                popBackStackToDefault()
            }

            1 -> with(target as OtpVerificationFragment) {
                // The keyboard is hidden first, so it is gone before the resend runs.
                hideKeyboard()
                AnalyticsHelper.trackClickEvent(
                    linkName = "resend code",
                    linkDestination = "resend sign in otp",
                    screenName = "sign in otp",
                    siteSection = "analytics account"
                )
                resendCode()
                // The flag is set only after resendCode() returns, so if that call throws, the
                // flag keeps its old value.
                isCodeResent = true
            }

            2 -> with(target as MethodSelectorBottomSheet) {
                val screenName = ScreenName.SelectAMethod
                // The page name and the link destination are built from the same screen and the
                // same selected service type, so both fields record the same value.
                val pageName = AnalyticsHelper.buildScreenName(
                    screenName,
                    subScreen = viewModel.selectedServiceType().rawValue
                )
                AnalyticsHelper.trackClickEvent(
                    intent = " close select a method bottom sheet",
                    linkName = "Close (x)",
                    linkDestination = AnalyticsHelper.buildScreenName(
                        screenName,
                        subScreen = viewModel.selectedServiceType().rawValue
                    ),
                    screenName = pageName,
                    siteSection = "order"
                )
                // The close event is tracked before the sheet is dismissed.
                dismiss()
            }

            3 -> with(target as MethodSelectorDialog) {
                // The safe call means nothing happens when no dialog is attached.
                dialog?.cancel()
            }

            4 -> with(target as PickupAddContactFragment) {
                // This branch pops the back stack first and tracks the back click afterwards.
                // Branches 13 and 17 do the reverse.
                popBackStackToDefault()
                AnalyticsHelper.trackClickEvent(
                    linkName = "Back",
                    linkDestination = "Cart",
                    screenName = "Contact Information",
                    siteSection = "order"
                )
            }

            5 -> with(target as CurrentOrdersFragment) {
                popBackStackToDefault()
                AnalyticsHelper.trackClickEvent(
                    linkName = "Back",
                    linkDestination = "home tab",
                    screenName = "Current Orders",
                    siteSection = "account"
                )
            }

            6 -> with(target as ItemOrderStatusFlyBuyPreferenceBinding) {
                // The car-selection layout is shown in place of the change button.
                layoutFlybuyCarSelection.visibility = View.VISIBLE
                // INVISIBLE keeps the button's space in the layout, whereas GONE would let the
                // views around it shift.
                btnChange.visibility = View.INVISIBLE
            }

            7 -> with(target as ApplySnapPinPadEntryFragment) {
                popBackStackToDefault()
            }

            8 -> {
                with(target as CreateAccountSuccessFragment) {
                    // The event is tracked before the SDK check, so it is recorded on both
                    // navigation paths.
                    AnalyticsHelper.trackNavigationClick(
                        "continue after successful account creation",
                        "",
                        "onboarding",
                        AnalyticsHelper.buildScreenName(
                            ScreenName.Onboarding,
                            component = Component.Congratulations
                        )
                    )
                    // Android 13+ asks for the notification permission before the method selector
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        onboardingViewModel.navigationEvent.value =
                            Event(OnboardingLandingNavigation.ONBOARDING_NOTIFICATION_PERMISSION_FRAGMENT)
                    } else {
                        onboardingViewModel.navigationEvent.value =
                            Event(OnboardingLandingNavigation.ONBOARDING_METHOD_SELECTOR_FRAGMENT)
                    }
                }
            }

            9 -> with(target as BonusOfferDetailsFragment) {
                popBackStackToDefault()
            }

            10 -> with(target as CharityDonationFragment) {
                popBackStackToDefault()
                // The action and category labels are read from string resources referenced by raw
                // ids.
                val action = getString(2132019385)
                val category = getString(2132017591)
                // selectedItem may be null, and the safe calls then pass null into formatValue
                // instead of throwing.
                val amount = viewModel.selectedItem?.amount.formatValue()
                val title = viewModel.selectedItem?.title.formatValue()
                // The binding is read after the back stack is popped, so each step uses a safe
                // call; a cleared binding gives a null title.
                val toolbarTitle = _binding?.toolbarBinding?.titleText?.text
                RewardsAnalyticsHelper.trackRedeemClick(
                    action,
                    category,
                    amount,
                    title,
                    pageName = "Rewards - Redeem Points-" + toolbarTitle.formatValue()
                )
            }

            11 -> with(target as GasSavingsFragment) {
                popBackStackToDefault()
                // As in branch 10, the toolbar title is read through safe calls after the pop.
                val toolbarTitle = _binding?.toolbar?.tvTitle?.text
                RewardsAnalyticsHelper.trackRedeemClick(
                    "redeem flow - close button click",
                    "gas",
                    "",
                    "",
                    pageName = "Rewards - Redeem Points-" + toolbarTitle
                )
            }
            12 -> with(target as QuestionsListItemBinding) {
                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, and VISIBLE
                // becomes GONE.
                tvHowItWorksAnswer.visibility =
                    if (tvHowItWorksAnswer.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                // The icon is chosen from the visibility just set, so an opened answer gets the
                // collapse drawable and a closed one gets the expand drawable.
                val icon = if (tvHowItWorksAnswer.visibility == View.VISIBLE) R.drawable.rewards_faq_collapse else R.drawable.rewards_faq_expand
                // The icon is placed only in the end (right) drawable slot; 0 clears the other
                // three slots.
                tvHowItWorksQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            }

            13 -> with(target as RewardsExpirationFragment) {
                AnalyticsHelper.trackClickEvent(
                    linkName = "Back",
                    linkDestination = "MyRewards",
                    screenName = analyticsScreenName(),
                    siteSection = "Rewards".lowercase(Locale.ROOT)
                )
                popBackStackToDefault()
            }

            14 -> with(target as RewardsUnauthenticatedFragment) {
                (activity as MainActivity).showSignIn()
                AnalyticsHelper.trackClickEvent(
                    intent = "navigation intent",
                    linkName = "navigation",
                    screenName = "Rewards - Not Signed In"
                )
            }

            15 -> with(target as SavingsHistoryFragment) {
                popBackStackToDefault()
            }

            16 -> with(target as BottomSheetDialog) {
                dismiss()
            }

            17 -> with(target as SpecialOfferDetailsFragment) {
                AnalyticsHelper.trackClickEvent(
                    linkName = "Back",
                    linkDestination = "Special Offer",
                    screenName = "Special Offer Details",
                    siteSection = "Special Offer"
                )
                popBackStackToDefault()
            }

            18 -> with(target as CardBonusDetailsInfoBinding) {
                // The current state is captured once, and all three views are set from it. For
                // example, if the expand icon is visible, it becomes GONE while the terms text and
                // the collapse icon become VISIBLE.
                val isExpandVisible = icCoupondDetailsInfoExpand.visibility == View.VISIBLE
                // Otherwise the expand icon reappears and the text and collapse icon are hidden,
                // so the two icons are never shown at the same time.
                icCoupondDetailsInfoExpand.visibility = if (!isExpandVisible) View.VISIBLE else View.GONE
                tvCouponDetailsTermCondDes.visibility = if (isExpandVisible) View.VISIBLE else View.GONE
                icCoupondDetailsInfoCollapse.visibility = if (isExpandVisible) View.VISIBLE else View.GONE
            }

            19 -> with(target as SavingsHistoryAdapter) {
                // Nothing happens if no callback was assigned to the adapter.
                onInfoClick?.invoke()
            }

            20 -> with(target as ShopAndEarnOfferTileAdapter) {
                // This callback is called directly, without a null check.
                onViewAllClick()
            }

            21 -> with(target as CouponDetailsFragment) {
                popBackStackToDefault()
            }

            22 -> with(target as WeeklyAdDetailFragment) {
                // The fetch is repeated with the key the view model already holds, so no new key
                // is computed on click.
                weeklyAdDetailViewModel.fetchRelatedProducts(weeklyAdDetailViewModel.relatedProductsKey)
            }

            23 -> with(target as CouponListHorizontalAdapter) {
                // This callback is optional, like the other adapter callbacks in branches 19, 24
                // and 25.
                onViewAllClicked?.invoke()
            }

            24 -> with(target as CouponProductAdapter) {
                onRetryClick?.invoke()
            }

            25 -> with(target as PastPurchasesAdapter) {
                onResetAllFiltersClick?.invoke()
            }

            26 -> with(target as ShopSalesProductListAdapter.ShopProductSalesPageViewHolder) {
                // The layout is inflated by raw id with no parent, so its root is not attached to
                // any hierarchy until the popup hosts it.
                val popupView = LayoutInflater.from(binding.root.context).inflate(2131559125, null, false)
                // Required child views are verified before the popup is shown
                var missingId = R.id.rbRecentlyPurchased
                if (ViewBindings.findChildViewById<RadioButton>(popupView, R.id.rbRecentlyPurchased) != null) {
                    missingId = 2131364727
                    if (ViewBindings.findChildViewById<RadioButton>(popupView, 2131364727) != null) {
                        missingId = 2131364728
                        if (ViewBindings.findChildViewById<RadioButton>(popupView, 2131364728) != null) {
                            missingId = 2131364729
                            if (ViewBindings.findChildViewById<RadioButton>(popupView, 2131364729) != null) {
                                missingId = 2131364730
                                if (ViewBindings.findChildViewById<RadioButton>(popupView, 2131364730) != null) {
                                    missingId = 2131364777
                                    // The last required view is the radio group; it is the only
                                    // one that is kept and used.
                                    val radioGroup = ViewBindings.findChildViewById<RadioGroup>(popupView, 2131364777)
                                    if (radioGroup != null) {
                                        // The inflated root must be a MaterialCardView, otherwise
                                        // this cast throws ClassCastException.
                                        val cardView = popupView as MaterialCardView
                                        val popupWindow = PopupWindow(binding.root.context)
                                        popupWindow.contentView = cardView
                                        // Measuring with UNSPECIFIED specs lets the card report
                                        // its natural size before the popup is shown with
                                        // WRAP_CONTENT dimensions.
                                        popupWindow.contentView.measure(
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                        )
                                        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                        popupWindow.elevation = 20.0f
                                        // The popup gets a white background and is
                                        // outside-touchable and focusable, so it can take touches
                                        // itself and be dismissed by touches outside it.
                                        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                                        popupWindow.isOutsideTouchable = true
                                        popupWindow.isFocusable = true
                                        val adapter = parentAdapter
                                        // The saved option is checked before the listener is
                                        // attached, so this initial check does not reach
                                        // SortOptionCheckListener.
                                        radioGroup.check(adapter.selectedItemCountId)
                                        // The popup is anchored directly below the item-count
                                        // button, with zero x and y offsets.
                                        popupWindow.showAsDropDown(binding.btnItemCount, 0, 0)
                                        // The listener gets the adapter, this view holder and the
                                        // popup window, so the handling of a new choice can use
                                        // all three.
                                        radioGroup.setOnCheckedChangeListener(
                                            SortOptionCheckListener(adapter, this, popupWindow)
                                        )
                                        // Returning here is the only way to skip the exception
                                        // below.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup failed. For example, if rbRecentlyPurchased
                // exists but the next radio button does not, missingId is that second button's id,
                // and its resource name goes into the message.
                val resourceName = popupView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            27 -> with(target as ItemShoppingListCouponTileBinding) {
                // The tile click is forwarded to whatever listener imgCart has, so tapping the
                // tile acts like tapping the cart icon.
                imgCart.performClick()
            }

            28 -> with(target as ItemShoppingListProductTileBinding) {
                imgCart.performClick()
            }

            else -> with(target as ItemShoppingListWeeklyAdTileBinding) {
                // Catch-all branch: an id outside 0 to 28 is paired here with the weekly-ad tile
                // binding, and any other target type throws ClassCastException.
                imgCart.performClick()
            }
        }
    }
}
