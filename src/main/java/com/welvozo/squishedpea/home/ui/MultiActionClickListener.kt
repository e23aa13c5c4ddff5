/*
 * Routes taps from many screens through one View.OnClickListener. Each instance is built with an
 * integer actionId that picks a branch in onClick, plus two untyped objects, target and payload,
 * which that branch casts to the fragment, binding, adapter or helper it needs. Instances share no
 * state; a branch touches only the objects it was given and app-wide helpers such as
 * AnalyticsHelper, preference stores and navigation. A typical branch sends an analytics event,
 * changes view state, then calls a view model, an adapter callback or the nav controller. The
 * casts are unchecked at construction, so the types passed as target and payload must match what
 * the chosen branch expects, or the click throws ClassCastException.
 */
package com.welvozo.squishedpea.home.ui

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.elralix.model.CitrusBannerXData
import com.elralix.utils.CitrusUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressBinding
import com.welvozo.squishedpea.databinding.FragmentForgotPasswordBinding
import com.welvozo.squishedpea.databinding.FragmentLegacyRewardConfirmationBinding
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorScreenBinding
import com.welvozo.squishedpea.databinding.FragmentPickupContactInfoBinding
import com.welvozo.squishedpea.databinding.FragmentResetCredentialsBinding
import com.welvozo.squishedpea.databinding.ItemOrderStatusFlyBuyPreferenceBinding
import com.welvozo.squishedpea.databinding.LayoutBrandFilterBinding
import com.welvozo.squishedpea.databinding.LayoutCategoriesFilterBinding
import com.welvozo.squishedpea.databinding.LayoutNutritionFilterBinding
import com.welvozo.squishedpea.databinding.LayoutPickupAndShippingFilterBinding
import com.welvozo.squishedpea.databinding.LayoutSustainabilityFilterBinding
import com.welvozo.squishedpea.databinding.ProductListItemFooterBinding
import com.welvozo.squishedpea.databinding.ShopAndEarnOfferExpiryReminderBinding
import com.welvozo.squishedpea.databinding.ToolbarDialogBinding
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.home.ui.adapter.WeeklyAdAdapter
import com.welvozo.squishedpea.inappreview.view.InAppReviewFragment
import com.welvozo.squishedpea.legacyrewards.view.LegacyRewardConfirmationFragment
import com.welvozo.squishedpea.legacyrewards.viewmodel.LegacyRewardsViewModel
import com.welvozo.squishedpea.listing.data.datasource.local.RecentlyViewedItem
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.listing.view.SortFilterConfigurationFragment
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductImagesCarouselAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductViewPagerImageCarouselAdapter
import com.welvozo.squishedpea.listing.view.adapter.RecentlyViewedAdapter
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.view.adapter.SimpleSearchWordAdapter
import com.welvozo.squishedpea.login.view.ForgotPasswordFragment
import com.welvozo.squishedpea.login.view.ForgotPasswordFragmentArgs
import com.welvozo.squishedpea.login.view.OtpVerificationFragment
import com.welvozo.squishedpea.login.view.ResetCredentialsFragment
import com.welvozo.squishedpea.methodselector.view.DeliveryAddressFragment
import com.welvozo.squishedpea.methodselector.view.MethodSelectorScreenFragment
import com.welvozo.squishedpea.methodselector.view.MethodSelectorScreenFragmentDirections
import com.welvozo.squishedpea.methodselector.view.PickupAddContactFragment
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil
import com.welvozo.squishedpea.onboarding.view.OnboardingNotificationPermissionFragment
import com.welvozo.squishedpea.orderstatus.view.adapter.FlyBuyUserPreferenceAdapter
import com.welvozo.squishedpea.rewards.data.model.offerTitle
import com.welvozo.squishedpea.rewards.data.model.offerValue
import com.welvozo.squishedpea.rewards.data.model.toLoyaltyItem
import com.welvozo.squishedpea.rewards.viewmodel.ShopAndEarnDataItem
import com.welvozo.squishedpea.utils.CustomSnackbar
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import com.welvozo.squishedpea.view.MainActivity
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.review.ReviewFlowCompleteListener

// Click listener shared by several screens; actionId selects the behaviour,
// target and payload carry the objects that behaviour works on.
class MultiActionClickListener(
    val actionId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    /**
     * Dispatches on actionId alone. Values 0 through 28 each have a branch, and any other value,
     * including negatives, falls to the final else branch, which expects a
     * FlyBuyUserPreferenceAdapter and its item binding. Most branches cast target on their first
     * line, so a mismatched target fails before that branch does anything else.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Dismiss the Don't Wait reminder card
                val fragment = target as HomeFragment
                val binding = payload as ShopAndEarnOfferExpiryReminderBinding
                // Today's date is stored under the offer-expiry key before the card is hidden. The
                // core-ktx edit extension defaults to commit = false, so the write is applied
                // asynchronously and is not confirmed before the view changes.
                fragment.rewardsViewModel.sharedPreferences.edit {
                    putString("squishedpea.home.key_offer_expiry", DateTimeFormatter.getTodayDate())
                }
                // GONE rather than INVISIBLE, so the card also stops taking layout space until
                // something makes it visible again.
                binding.root.visibility = View.GONE
                AnalyticsHelper.sendClickEvent(
                    eventName = "don't wait shop & earn reminder - close",
                    fieldName = "Close (x)",
                    location = "home tab - don't wait shop & earn reminder"
                )
            }
            1 -> {
                // Open Loyalty offer details
                val fragment = target as HomeFragment
                val item = payload as ShopAndEarnDataItem.LoyaltyOfferItem
                val offer = item.loyaltyOffer
                // The format argument is the offer value and title joined by one space. For
                // example, a value of "2x" and a title of "Points" become "2x Points", which then
                // fills the tr_dont_wait_earn string.
                val offerTitle = fragment.getString(
                    R.string.tr_dont_wait_earn,
                    StringBuilder().append(offer.offerValue).append(" ")
                        .append(offer.offerTitle).toString()
                )
                val loyaltyItem = offer.toLoyaltyItem(offerTitle)
                // The result is set before navigating, under the "offeritem" request key with the
                // item stored in the "offerdetails" entry. This must come first so the result is
                // already waiting when the destination opens.
                fragment.setFragmentResult("offeritem", bundleOf("offerdetails" to loyaltyItem))
                // The URI has only the scheme app and the authority BonusOfferDetailsFragment,
                // with no path or query. The offer itself reaches the destination only through the
                // fragment result above.
                val uri = Uri.Builder().scheme("app").authority("BonusOfferDetailsFragment").build()
                fragment.navigateToUri(
                    deepLink = uri,
                    navOptions = null
                )
                // Tracking is requested after navigation and always passes position 0, along with
                // the fixed location, action, category and label strings shown.
                fragment.rewardsViewModel.trackLoyaltyOfferClick(
                    item,
                    0,
                    "home tab - don't wait shop & earn reminder",
                    "click",
                    "Shop & Earn",
                    "earn more"
                )
            }
            2 -> {
                // Open first flyer card
                val fragment = target as HomeFragment
                // Precondition: the list must not be empty, because first() throws
                // NoSuchElementException on an empty list. Each element is cast to WeeklyAdFlyer
                // only when it is taken.
                val currentAds = payload as List<*>
                // Only the first flyer is opened, and it is always shown as SingleAd, however many
                // flyers the list holds.
                fragment.onWeeklyAdFlyerClicked(
                    currentAds.first() as GetWeeklyAdFlyersQuery.WeeklyAdFlyer,
                    WeeklyAdAdapter.AdViewType.SingleAd
                )
            }
            3 -> {
                // Invoke the native in-app review flow
                val fragment = target as InAppReviewFragment
                val activity = payload as FragmentActivity
                // A new ReviewManager is created from the activity on every tap. It is stored on
                // the fragment before the request starts, so the fragment holds the instance this
                // request belongs to.
                val reviewManager = ReviewManagerFactory.create(activity)
                fragment.reviewManager = reviewManager
                reviewManager.requestReviewFlow()
                    .addOnCompleteListener(ReviewFlowCompleteListener(fragment, activity, view))
                // The flag is set and the dialog is cancelled right after the request starts,
                // without waiting for it to complete. dialog?.cancel() does nothing when the
                // fragment has no dialog.
                fragment.getViewModel().reviewRequested = true
                fragment.dialog?.cancel()
            }
            4 -> {
                // Show progress and submit the legacy reward upgrade
                val binding = target as FragmentLegacyRewardConfirmationBinding
                val fragment = payload as LegacyRewardConfirmationFragment
                // The progress bar is shown before the upgrade call is made. This branch never
                // hides it again.
                binding.progressLayout.progressBar.visibility = View.VISIBLE
                (fragment.viewModel.value as LegacyRewardsViewModel).upgradeRewardPreference(
                    (fragment.viewModel.value as LegacyRewardsViewModel).userProfile?.cardNumber
                        .toSafeString()
                )
            }
            5 -> {
                // Dismiss the snackbar and open its deeplink
                val snackbar = target as CustomSnackbar
                val fragment = payload as ProductBarcodeScannerDialogFragment
                // The snackbar is dismissed before navigation, so it does not stay over the
                // shopping list screen.
                snackbar.snackbar.dismiss()
                // The fragment must be attached to a MainActivity. A null activity or any other
                // activity type makes this cast throw.
                val activity = fragment.activity as MainActivity
                // Navigation goes through the activity's nav controller rather than the dialog
                // fragment's, using the shopping list deep link.
                activity.navController.navigate(DeeplinkConstant.shoppingListUri())
            }
            6 -> {
                // Show extended product info description
                val fragment = target as ProductDetailFragment
                // The static helper receives both the fragment and the extended-info payload, so
                // this branch adds nothing beyond the cast.
                ProductDetailFragment.openProductDetailsInfo(
                    fragment,
                    payload as Product.ExtendedInfo
                )
            }
            7 -> {
                // Open the selected substitute product
                val fragment = target as ProductDetailFragment
                val substitute = payload as Product.Substitute
                // Only the substitute's product id, converted with toSafeString, is passed on. The
                // fragment's deeplink helper decides where it goes.
                fragment.navigateToDeeplinkWithParams(substitute.productId.toSafeString())
            }
            8 -> {
                // Open the Citrus banner link
                val banner = target as CitrusBannerXData
                val fragment = payload as ProductDetailFragment
                // A null ctaLink makes the whole branch do nothing, including the click report
                // below.
                banner.ctaLink?.let { ctaLink ->
                    if (banner.citrusAdId.isNotEmpty()) {
                        // An empty citrusAdId skips only the click report; the link is still
                        // handled afterwards.
                        fragment.citrusViewModel.value
                            .getElraLixClick(banner.citrusAdId)
                    }
                    // The link is made absolute against the grocer base address. The external-link
                    // value is the first additional field whose id is "external-link", or an empty
                    // string when no field matches.
                    CitrusUtils.handleCitrusAdClick(
                        fragment,
                        ctaLink.toAbsoluteUri("https://grocer.example/"),
                        banner.additionalFields
                            .firstOrNull { it.id == "external-link" }
                            ?.value
                            .orEmpty(),
                        "ProductDetailFragment"
                    )
                }
            }
            9 -> {
                // Close the swap-save sheet and restore nav
                val bottomSheetBinding = target as BottomsheetSwapSaveBinding
                val fragment = payload as ProductDetailFragment
                // The behavior is looked up from the sheet view on each tap. The sheet's state is
                // set first, and then dragging is turned off.
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBinding.swapSaveBottomSheet)
                bottomSheetBehavior.state = 5
                bottomSheetBehavior.isDraggable = false
                // The container is hidden and its background cleared in the same step, so no
                // backdrop is left behind the sheet.
                bottomSheetBinding.swapSaveContainer.apply {
                    visibility = View.GONE
                    background = null
                }
                // The swap-save adapter's selection is reset to position 0 before the bottom
                // navigation is shown again.
                fragment.getSwapSaveAdapter().selectedPosition = 0
                ((fragment.requireActivity() as MainActivity).getBottomNavigationView())
                    .visibility = View.VISIBLE
            }
            10 -> {
                // Toggle brand filter section
                val filterBinding = target as LayoutBrandFilterBinding
                val fragment = payload as SortFilterConfigurationFragment
                val layoutFilters = filterBinding.linearLayoutBrandFilters
                val brandArrow = filterBinding.arrow
                val brandFilterRoot = filterBinding.header
                // Any visibility other than VISIBLE, whether GONE or INVISIBLE, counts as closed,
                // so the next tap opens the section. The arrow points down when the section is
                // closed and up when it is open.
                if (layoutFilters.visibility == View.VISIBLE) {
                    // beginDelayedTransition must run before the visibility change so that
                    // AutoTransition animates it, scoped to the header view.
                    TransitionManager.beginDelayedTransition(brandFilterRoot, AutoTransition())
                    layoutFilters.visibility = View.GONE
                    brandArrow.setImageResource(R.drawable.ic_down_arrow_black)
                } else {
                    // collapseFilterSections is called only on the opening path and runs before
                    // this section's own transition. Closing a section leaves the others as they
                    // are.
                    fragment.collapseFilterSections()
                    TransitionManager.beginDelayedTransition(brandFilterRoot, AutoTransition())
                    layoutFilters.visibility = View.VISIBLE
                    brandArrow.setImageResource(R.drawable.ic_arrow_up_black)
                }
            }
            11 -> {
                // Toggle nutrition filter section
                val filterBinding = target as LayoutNutritionFilterBinding
                val fragment = payload as SortFilterConfigurationFragment
                val layoutFilters = filterBinding.linearLayoutNutritionFilters
                val nutritionArrow = filterBinding.arrow
                val nutritionFilterRoot = filterBinding.header
                // Same open or close rule as the brand section, applied to the nutrition layout
                // and its arrow.
                if (layoutFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(nutritionFilterRoot, AutoTransition())
                    layoutFilters.visibility = View.GONE
                    nutritionArrow.setImageResource(R.drawable.ic_down_arrow_black)
                } else {
                    // Other sections are collapsed through the fragment before the nutrition list
                    // becomes visible.
                    fragment.collapseFilterSections()
                    TransitionManager.beginDelayedTransition(nutritionFilterRoot, AutoTransition())
                    layoutFilters.visibility = View.VISIBLE
                    nutritionArrow.setImageResource(R.drawable.ic_arrow_up_black)
                }
            }
            12 -> {
                // Toggle category filter section
                val filterBinding = target as LayoutCategoriesFilterBinding
                val fragment = payload as SortFilterConfigurationFragment
                val layoutFilters = filterBinding.linearLayoutCategoriesFilters
                val categoriesArrow = filterBinding.arrow
                val categoriesFilterRoot = filterBinding.header
                // Category section toggle, using the same order of steps: transition, visibility
                // change, then arrow image.
                if (layoutFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(categoriesFilterRoot, AutoTransition())
                    layoutFilters.visibility = View.GONE
                    categoriesArrow.setImageResource(R.drawable.ic_down_arrow_black)
                } else {
                    // The fragment collapses the other sections first, then the category list
                    // opens with its own animation.
                    fragment.collapseFilterSections()
                    TransitionManager.beginDelayedTransition(categoriesFilterRoot, AutoTransition())
                    layoutFilters.visibility = View.VISIBLE
                    categoriesArrow.setImageResource(R.drawable.ic_arrow_up_black)
                }
            }
            13 -> {
                // Toggle pickup and shipping filter section
                val filterBinding = target as LayoutPickupAndShippingFilterBinding
                val fragment = payload as SortFilterConfigurationFragment
                val containerFilters = filterBinding.linearLayoutPickupAndShippingFilters
                val pickupArrow = filterBinding.arrow
                val pickupAndShippingFilterRoot = filterBinding.header
                // This section's list is a container rather than a linear layout field, but the
                // toggle rule is the same.
                if (containerFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(pickupAndShippingFilterRoot, AutoTransition())
                    containerFilters.visibility = View.GONE
                    pickupArrow.setImageResource(R.drawable.ic_down_arrow_black)
                } else {
                    // Collapsing the other sections comes before this section's transition, as in
                    // the other filter branches.
                    fragment.collapseFilterSections()
                    TransitionManager.beginDelayedTransition(pickupAndShippingFilterRoot, AutoTransition())
                    containerFilters.visibility = View.VISIBLE
                    pickupArrow.setImageResource(R.drawable.ic_arrow_up_black)
                }
            }
            14 -> {
                // Toggle sustainability filter section
                val filterBinding = target as LayoutSustainabilityFilterBinding
                val fragment = payload as SortFilterConfigurationFragment
                val layoutFilters = filterBinding.linearLayoutSustainabilityFilters
                val sustainabilityArrow = filterBinding.arrow
                val sustainabilityFilterRoot = filterBinding.header
                // Sustainability toggle. A closed section shows the down arrow, and an open one
                // shows the up arrow.
                if (layoutFilters.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(sustainabilityFilterRoot, AutoTransition())
                    layoutFilters.visibility = View.GONE
                    sustainabilityArrow.setImageResource(R.drawable.ic_down_arrow_black)
                } else {
                    // Opening this section first asks the fragment to collapse the other sections.
                    fragment.collapseFilterSections()
                    TransitionManager.beginDelayedTransition(sustainabilityFilterRoot, AutoTransition())
                    layoutFilters.visibility = View.VISIBLE
                    sustainabilityArrow.setImageResource(R.drawable.ic_arrow_up_black)
                }
            }
            15 -> {
                // Forward image click to caller
                val adapter = target as ProductImagesCarouselAdapter
                // The holder's position is read at tap time rather than at bind time, so the image
                // reported is the one currently bound, even after list updates.
                val viewHolder =
                    payload as ProductImagesCarouselAdapter.ProductImagesCarouselViewHolder
                // absoluteAdapterPosition is NO_POSITION (-1) if the holder is no longer bound; such a
                // tap reports nothing.
                adapter.currentList.getOrNull(viewHolder.absoluteAdapterPosition)?.let { adapter.onImageClick?.invoke(it) }
            }
            16 -> {
                // Click is intentionally ignored
                val adapter = target as ProductViewPagerImageCarouselAdapter
                val viewHolder =
                    payload as ProductViewPagerImageCarouselAdapter.ProductImagesCarouselViewHolder
            }
            17 -> {
                // Forward row click to caller
                val adapter = target as RecentlyViewedAdapter
                // When onItemClick is null, nothing happens. Kotlin's safe call then skips
                // evaluating the payload cast as well.
                adapter.onItemClick?.invoke(payload as RecentlyViewedItem)
            }
            18 -> {
                // Show the loading indicator in the footer and request more results
                val binding = target as ProductListItemFooterBinding
                val adapter = payload as SearchResultsAdapter
                binding.apply {
                    // The container is made unclickable before the request, so repeated taps
                    // cannot trigger another load. This branch never makes it clickable again.
                    container.isClickable = false
                    showMore.apply {
                        tvShowMore.visibility = View.GONE
                        pbShowMore.visibility = View.VISIBLE
                    }
                }
                // The footer already shows its progress bar before onRetry runs. If onRetry is
                // null, the spinner stays and no request is made.
                adapter.onRetry?.invoke()
            }
            19 -> {
                // Forward word click to caller
                val adapter = target as SimpleSearchWordAdapter
                // The payload must be a String, the word tapped. A null onWordClick makes the tap
                // do nothing.
                adapter.onWordClick?.invoke(payload as String)
            }
            20 -> {
                // Submit the forgot-password request with the entered data
                val fragment = target as ForgotPasswordFragment
                val binding = payload as FragmentForgotPasswordBinding
                // The email id and token come from the nav args, and the password comes from the
                // text field. The lazy args value is cast to ForgotPasswordFragmentArgs once for
                // each field read.
                fragment.viewModel.forgotPassword(
                    (fragment.navArgsLazy.value as ForgotPasswordFragmentArgs).emailId,
                    binding.etPassword.text.toSafeString(),
                    (fragment.navArgsLazy.value as ForgotPasswordFragmentArgs).token
                )
            }
            21 -> {
                // Cancel sign in otp and leave the screen
                val binding = target as ToolbarDialogBinding
                val fragment = payload as OtpVerificationFragment
                // The analytics location is whatever text the dialog toolbar title currently
                // shows. The event is sent before the keyboard is hidden and the back stack is
                // popped.
                AnalyticsHelper.sendClickEvent(
                    eventName = "cancel sign in OTP",
                    fieldName = "cancel",
                    module = "sign in otp",
                    location = binding.title.text.toSafeString(),
                    siteSection = "analytics account"
                )
                fragment.hideKeyboard()
                fragment.popBackStackToDefault()
            }
            22 -> {
                // Submit the reset credential request, or close when the form is not shown
                val fragment = target as ResetCredentialsFragment
                val binding = payload as FragmentResetCredentialsBinding
                // formVisible decides the button's role. When it is true, the button submits the
                // form; otherwise it acts as a return-to-sign-in control that only logs the event
                // and closes the sheet.
                if (fragment.formVisible) {
                    fragment.hideKeyboard()
                    // The keyboard is hidden and loading is shown before the request starts. This
                    // branch does not clear the loading state.
                    fragment.setLoading(true)
                    val viewModel = fragment.viewModel
                    val navArgs = fragment.navArgs
                    val input = binding.etEmailAddress.text.toSafeString()
                    // The reset type comes from the nav args, and the input is the email field
                    // text converted with toSafeString.
                    viewModel.requestResetCredential(navArgs.resetType, input)
                } else {
                    AnalyticsHelper.sendClickEvent(
                        fieldName = "Return to Sign In",
                        module = "Sign In",
                        location = binding.toolbarContainer.toolbarTitle.text.toSafeString(),
                        siteSection = "account"
                    )
                    // This analytics call passes no event name, unlike the cancel branch for the
                    // sign-in OTP screen.
                    fragment.dismiss()
                }
            }
            23 -> {
                // Close the reset credentials sheet
                val binding = target as ToolbarDialogBinding
                val fragment = payload as ResetCredentialsFragment
                // The event is sent before the keyboard is hidden and the sheet is dismissed,
                // using the toolbar title as the location.
                AnalyticsHelper.sendClickEvent(
                    fieldName = "cancel",
                    module = "Sign In",
                    location = binding.title.text.toSafeString(),
                    siteSection = "account"
                )
                fragment.hideKeyboard()
                fragment.dismiss()
            }
            24 -> {
                // Restore the selected state option
                val binding = target as FragmentDeliveryAddressBinding
                val fragment = payload as DeliveryAddressFragment
                val stateAdapter = fragment.stateAdapter
                val stateBinding = binding.autoCompleteState
                // The list selection is set from the position of the text currently in the state
                // field, as looked up in the fragment's state adapter.
                stateBinding.setListSelection(
                    stateAdapter.getPosition(stateBinding.text.toSafeString())
                )
            }
            25 -> {
                // Continue to the selected method
                val fragment = target as MethodSelectorScreenFragment
                val binding = payload as FragmentMethodSelectorScreenBinding
                // isInitialLoad is cleared first, before any branch below, so it stays false even
                // when the default-service path returns early.
                fragment.viewModel.isInitialLoad = false
                // The label is the raw value of the selected service type, and storeId is the
                // repository's store id converted to a string, which may read "null" if the id is
                // null.
                val label = fragment.viewModel.getSelectedServiceType().rawValue
                val storeId = fragment.viewModel.serviceRepository.storeId.toString()
                val pageName = AnalyticsHelper.getPageName(
                    ScreenName.SelectAMethod,
                    serviceType = fragment.viewModel.getServiceTypeName()
                )
                val serviceType = fragment.viewModel.getServiceTypeName()
                AnalyticsHelper.trackEcommerce(
                    AnalyticsHelper.Ecommerce(
                        event = "save order method",
                        label = label,
                        siteSection = "order",
                        pageName = pageName,
                        storeId = storeId,
                        serviceType = serviceType
                    )
                )
                // Guest mode is detected by comparing the button text with the continue_as_guest
                // string, so changing either the button text or that resource changes which path
                // runs.
                if (binding.btnContinue.text == fragment.getString(R.string.continue_as_guest)) {
                    // The guest path passes the default store's zip, or an empty string when it is
                    // null, to the store search screen.
                    val guestZipCode = fragment.viewModel.defaultStoreLocation.zip
                    fragment.navigateWithDirections(
                        MethodSelectorScreenFragmentDirections.actionMethodSelectorScreenFragmentToStoreSearchGroupFragment(
                            zipCode = guestZipCode.orEmpty()
                        )
                    )
                } else {
                    // The store check below applies only when the selected service type is the
                    // default one. Any other type goes straight to proceedWithServiceType.
                    if (fragment.viewModel.getSelectedServiceType() ==
                        fragment.viewModel.previousServiceType()
                    ) {
                        val viewModel = fragment.viewModel
                        val selectedStoreId = viewModel.serviceRepository.selectedLocation.storeId
                        // Both null also counts as a match. For example, no selected location and
                        // a selectedServiceLocation storeId of null takes the default-service path. A
                        // selected storeId of 0 takes it too. That path returns before
                        // proceedWithServiceType, but the analytics event above has already been sent.
                        if ((selectedStoreId != null && selectedStoreId == "0") ||
                            selectedStoreId == viewModel.selectedServiceLocation.storeId
                        ) {
                            fragment.selectDefaultService()
                            return
                        }
                    }
                    // This is reached when the service type differs from the previous one, or when
                    // the store ids do not match.
                    fragment.proceedWithServiceType()
                }
            }
            26 -> {
                // Submit the pickup contact info
                val fragment = target as PickupAddContactFragment
                val binding = payload as FragmentPickupContactInfoBinding
                // The analytics event is sent before validation, so it is recorded whether or not
                // validation passes.
                AnalyticsHelper.sendClickEvent(
                    fieldName = "Continue to Payment",
                    module = "Payment Information",
                    location = "Contact Information",
                    siteSection = "order"
                )
                // First name, last name and email are read from the fields' editable text and
                // passed in that order.
                fragment.contactViewModel.validateContactInfo(
                    binding.editTextFirstName.editableText.toSafeString(),
                    binding.editTextLastName.editableText.toSafeString(),
                    binding.editTextEmail.editableText.toSafeString()
                )
            }
            27 -> {
                // Dismiss the shown popup
                val onboardingUtil = target as OnboardingUtil
                val popupWindow = payload as PopupWindow
                // isFirstRun is cleared before the popup is dismissed, so the flag is already
                // false by the time the popup closes.
                onboardingUtil.isFirstRun = false
                popupWindow.dismiss()
            }
            28 -> {
                // Request notification permission, or go home when it is already granted and the prompt is due
                val fragment = target as OnboardingNotificationPermissionFragment
                val notificationPermissionLauncher =
                    payload as ActivityResultLauncher<String>
                // The analytics event is logged on every tap, before the API level check, and with
                // an empty second argument.
                AnalyticsHelper.logAccountEvent(
                    "allow notifications",
                    "",
                    "onboarding",
                    AnalyticsHelper.buildSiteLocation(ScreenName.Onboarding, Category.Permissions)
                )
                // The SDK level is read once and checked in two places: the early-return home path
                // and the launcher call below.
                val sdkVersion = Build.VERSION.SDK_INT
                if (sdkVersion >= 33) {
                    val context = fragment.context
                    if (context != null &&
                        ContextCompat.checkSelfPermission(
                            context,
                            "android.permission.POST_NOTIFICATIONS"
                        ) == 0
                    ) {
                        // This runs only on API 33+ when the permission is already granted. If the
                        // date check passes, today's date is saved, the stack is popped to
                        // home, home is opened and the branch returns. Otherwise (not granted,
                        // or the check fails) it falls through to the launcher.
                        if (Utility.isOlderThanTwoWeeks(
                                fragment.mainActivityViewModel.value.preferenceStore
                                    .observeString("notificationPermissionDate", null).value as String?
                            )
                        ) {
                            // Mobile cloud messaging is enabled through the SDK callback before
                            // today's date is saved, so the next check measures its two weeks from
                            // today.
                            SFMCSdk.requestSdk { OnboardingNotificationPermissionFragment.enableMobileCloudMessaging(it) }
                            fragment.mainActivityViewModel.value.preferenceStore
                                .putString("notificationPermissionDate", DateTimeFormatter.getTodayDate())
                            // With inclusive false, home stays on the stack and only the
                            // entries above it are removed before the home deeplink is opened.
                            fragment.findNavController().popBackStack(R.id.navigation_home, false)
                            fragment.navigateToUri(
                                deepLink = DeeplinkConstant.homeUri(),
                                navOptions = null
                            )
                            return
                        }
                    }
                }
                // Below API 33 neither block runs, so the tap only logs the analytics event above
                // and makes no permission request.
                if (sdkVersion >= 33) {
                    notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
            else -> {
                // Report the current car type and colour selections
                val adapter = target as FlyBuyUserPreferenceAdapter
                val binding = payload as ItemOrderStatusFlyBuyPreferenceBinding
                // Each nested list's adapter must be the matching FlyBuy adapter for these casts
                // to succeed. When no car type or colour is selected, an empty string is passed in
                // its place.
                adapter.onSelectionChanged?.invoke(
                    (binding.rvCarType.adapter as FlyBuyCarTypeAdapter)
                        .findSelectedCarType()?.carType.orEmpty(),
                    (binding.rvCarColor.adapter as FlyBuyCarColorAdapter)
                        .findSelectedCarColor()?.colorName.orEmpty()
                )
            }
        }
    }
}
