/*
 * Routes values delivered by LiveData observers or plain lambda callbacks to screen-specific
 * handling. The integer type given at construction picks the handler, and that handler reads the
 * two captured values first and second alongside the delivered value. Each branch casts those
 * three values to the types its handler expects, so a type code and its captured objects must be
 * created together to match. Most branches write straight into a fragment's view binding, adapter,
 * navigation arguments or view model. The larger handlers live as private top-level functions
 * further down, which the dispatcher calls. One instance serves both as an Observer and as a
 * function, so the same dispatch runs whichever way it is registered.
 */
package com.welvozo.squishedpea.listing.view

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.elralix.model.CitrusAd
import com.elralix.viewmodel.NativeShelfHeaderBanner
import com.google.gson.JsonObject
import com.welvozo.squishedpea.GetShoppingListInfoQuery
import com.welvozo.squishedpea.InitiateEbtPinpadMutation
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.customviews.OnSearchBarViewClickListenerHelper
import com.welvozo.squishedpea.customviews.PeapodSearchBar
import com.welvozo.squishedpea.customviews.SoftAskPermissionResult
import com.welvozo.squishedpea.databinding.CardSpecialOfferDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CardWeeklyAdDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CustomErrorPopupBinding
import com.welvozo.squishedpea.databinding.FragmentDonationHistoryBinding
import com.welvozo.squishedpea.databinding.FragmentForgotPasswordBinding
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorScreenPickupBinding
import com.welvozo.squishedpea.databinding.FragmentOnboardingLandingParentBinding
import com.welvozo.squishedpea.databinding.FragmentProductDetailBinding
import com.welvozo.squishedpea.databinding.FragmentProductReviewsBinding
import com.welvozo.squishedpea.databinding.FragmentResetCredentialsBinding
import com.welvozo.squishedpea.databinding.FragmentRewardsDetailsBinding
import com.welvozo.squishedpea.databinding.FragmentStorefrontBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.adapter.ProductTypeAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsState
import com.welvozo.squishedpea.listing.viewmodel.ProductReviewsViewModel
import com.welvozo.squishedpea.login.view.ForgotPasswordFragment
import com.welvozo.squishedpea.login.view.ResetCredentialsFragment
import com.welvozo.squishedpea.login.viewmodel.ForgotPasswordState
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.view.MethodSelectorScreenFragment
import com.welvozo.squishedpea.onboarding.helper.OnboardingAnalyticsHelper
import com.welvozo.squishedpea.onboarding.view.OnBoardingCreateAccountSuccessLandingFragment
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragment
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragmentHandler
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.payment.view.ApplySnapPinPadEntryFragment
import com.welvozo.squishedpea.payment.view.url
import com.welvozo.squishedpea.reactnative.backNavigationEnabled
import com.welvozo.squishedpea.reactnative.handleBackPress
import com.welvozo.squishedpea.registration.view.CreateAccountFragment
import com.welvozo.squishedpea.rewards.data.model.DonationHistoryDetails
import com.welvozo.squishedpea.rewards.data.model.RefreshQRDetails
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.rewards.view.CharityDonationFragment
import com.welvozo.squishedpea.rewards.view.DonationHistoryFragment
import com.welvozo.squishedpea.rewards.view.RewardDetailsClickListener
import com.welvozo.squishedpea.rewards.view.RewardDetailsFragment
import com.welvozo.squishedpea.rewards.view.RewardsCardFragment
import com.welvozo.squishedpea.rewards.view.RewardsRedeemClickListener
import com.welvozo.squishedpea.rewards.view.RewardsViewLambda
import com.welvozo.squishedpea.rewards.view.SpecialOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.charityName
import com.welvozo.squishedpea.rewards.view.expiringRewards
import com.welvozo.squishedpea.rewards.view.month
import com.welvozo.squishedpea.rewards.view.programCode
import com.welvozo.squishedpea.rewards.viewmodel.CharityDonationViewModel
import com.welvozo.squishedpea.rewards.viewmodel.DonationHistoryResponse
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOfferDetailsViewModel
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.PublicationLoadingState
import com.welvozo.squishedpea.save.view.CouponSearchClickListener
import com.welvozo.squishedpea.save.view.CouponSearchFragment
import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.save.view.StorefrontFragmentArgs
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragment
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragmentDirections
import com.welvozo.squishedpea.save.view.WeeklyAdSearchActionHandler
import com.welvozo.squishedpea.save.view.WeeklyAdSearchFragment
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdItemsAdapter
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel
import com.welvozo.squishedpea.shop.data.model.CouponItem
import com.welvozo.squishedpea.shop.data.model.ProductItem
import com.welvozo.squishedpea.shop.data.model.WeeklyAdsItem
import com.welvozo.squishedpea.shop.data.model.WriteInsItem
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.shop.view.ShoppingListFragment
import com.welvozo.squishedpea.shop.viewmodel.ShoppingListViewModel
import com.welvozo.squishedpea.store.view.StoreSearchFragment
import com.welvozo.squishedpea.store.viewmodel.StoreSearchViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.QrcodeGenerator
import com.welvozo.squishedpea.utils.TimerCount
import com.welvozo.squishedpea.utils.extension.capitalizeLowercase
import com.welvozo.squishedpea.utils.extension.isListSizeAtLeast
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import timber.log.Timber
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Shared observer callback; [type] selects which screen handler runs, with [first] and
 * [second] holding the values that handler works on.
 */
class ObserverCallback(
    val type: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit, Observer<Any?> {

    /**
     * Lets the instance be passed to LiveData.observe. Every emission then goes through the same
     * dispatch as a direct function call.
     */
    override fun onChanged(value: Any?) = invoke(value)

    /**
     * The when below is the whole dispatch. The value of type picks one branch, and that branch
     * casts first, second and o with as casts, so a mismatched combination fails with
     * ClassCastException at the first cast that does not fit. The roles of first and second are
     * fixed per branch, not across the class. Branches 4, 5, 7 and 8 take the fragment from first
     * but hand it to their handler after the binding or view taken from second.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (type) {
            // A null state passes the nullable cast and is ignored by the handler.
            0 -> updateProductTypes(
                first as ProductTypeAdapter,
                second as FragmentProductDetailBinding,
                o as ProductDetailViewModel.ProductTypeSelectionState?
            )

            // The cast to ShoppingListInfo is non-nullable, so this branch expects a non-null list
            // info on every emission.
            1 -> updateInStockState(
                first as ProductOutOfStockFragment,
                second as ProductData,
                o as GetShoppingListInfoQuery.ShoppingListInfo
            )

            // The search term in second is kept only so the handler can pass it to the banner
            // fallback it loads when no CMS shelf header can be shown.
            2 -> handleShelfHeader(
                first as ProductResultsFragment,
                second as String,
                o as NativeShelfHeaderBanner?
            )

            // A null review state is allowed here. The handler still hides the progress bar for
            // it.
            3 -> renderReviews(
                first as FragmentProductReviewsBinding,
                second as ProductReviewsFragment,
                o as ProductReviewsViewModel.ReviewResponseState?
            )

            // Here first is the fragment and second the search bar, the reverse of the handler's
            // parameter order.
            4 -> setupSearchBarListeners(
                second as PeapodSearchBar,
                first as ProductSearchFragment,
                o as OnSearchBarViewClickListenerHelper
            )

            // The one set of margin params in second is reused for every filter checkbox the
            // handler adds.
            5 -> populateFilters(
                second as ViewGroup.MarginLayoutParams,
                first as SortFilterConfigurationFragment,
                o as ProductResultsState?
            )

            // The delivered state must be a non-null ForgotPasswordState, and the fragment's
            // companion renders it into the binding from first.
            6 -> ForgotPasswordFragment.renderState(
                first as FragmentForgotPasswordBinding,
                second as ForgotPasswordFragment,
                o as ForgotPasswordState
            )

            // The delivered value is a non-null Boolean success flag for the reset request.
            7 -> handlePasswordResetResult(
                o as Boolean,
                second as FragmentResetCredentialsBinding,
                first as ResetCredentialsFragment
            )

            // A null service location is accepted and leaves the pickup screen untouched.
            8 -> handleServiceLocation(
                second as FragmentMethodSelectorScreenPickupBinding,
                first as MethodSelectorScreenFragment,
                o as ServiceLocationData?
            )

            // The event wrapper is handed on as is, so whether it has already been consumed is
            // left to the companion handler.
            9 -> OnBoardingCreateAccountSuccessLandingFragment.onNavigationEvent(
                first as FragmentOnboardingLandingParentBinding,
                second as OnBoardingCreateAccountSuccessLandingFragment,
                o as Event<OnboardingLandingNavigation>
            )

            10 -> {
                val fragment = first as OrderStatusFragment
                val flyBuyOrderId = second as String
                val result = o as SoftAskPermissionResult
                // The branch is chosen by the result's ordinal. Ordinal 0 is treated as granted
                // and 3 only logs that the dialog was closed. Every other ordinal is treated as
                // denied. The outcome therefore depends on the declaration order of
                // SoftAskPermissionResult, and reordering its constants changes what happens here.
                when (result.ordinal) {
                    0 -> {
                        Timber.d("Order Status Fragment: Location Permission Granted")
                        // The pending location request is reset on grant and on denial, but not
                        // when the dialog was only closed.
                        fragment.viewModel.resetLocationRequest()
                        // On grant, the pickup order named by the id captured in second is moved
                        // to PICKUP_WAITING_FOR_CUSTOMER. A new OrderStatusFragmentHandler built
                        // with the fragment and code 7 is passed along with that update.
                        fragment.viewModel.updatePickupOrderState(
                            flyBuyOrderId,
                            OrderStatusViewModel.PickupOrderState.PICKUP_WAITING_FOR_CUSTOMER,
                            OrderStatusFragmentHandler(fragment, 7)
                        )
                    }

                    3 -> Timber.d("Order Status Fragment: Location Permission Dialog Closed")

                    else -> {
                        Timber.d("Order Status Fragment: Location Permission Denied")
                        fragment.viewModel.resetLocationRequest()
                    }
                }
            }

            11 -> {
                val fragment = first as ApplySnapPinPadEntryFragment
                val webView = second as WebView
                val pinpad = o as InitiateEbtPinpadMutation.InitiateEbtPinpad
                // The pinpad URL is assigned to the fragment before the reload is started, so the
                // reload happens only after the fragment holds the URL from this mutation result.
                fragment.pinpadUrl = pinpad.url
                webView.reload()
            }

            12 -> {
                val controller = first as NavController
                val fragment = second as CreateAccountFragment
                val result = o as String
                // Only the exact string "isLoggedIn" acts, and any other result is ignored. The
                // flag goes into the previous back stack entry's SavedStateHandle under the key
                // "isLoggedIn" with the value "key", so the screen underneath can read it after
                // the pop. If there is no previous entry, the safe calls skip the write but the
                // pop still runs.
                if (result == "isLoggedIn") {
                    controller.previousBackStackEntry?.savedStateHandle?.set("isLoggedIn", "key")
                    fragment.popBackStackToDefault()
                }
            }

            // The charity donation response is non-null here, and the fragment's companion gets
            // both the fragment and its view model.
            13 -> CharityDonationFragment.handleDonationResponse(
                first as CharityDonationFragment,
                second as CharityDonationViewModel,
                o as CharityDonationViewModel.ResponseCharityDonation
            )

            14 -> {
                val binding = first as FragmentDonationHistoryBinding
                val fragment = second as DonationHistoryFragment
                val response = o as DonationHistoryResponse?
                binding.donationHistoryProgressbar.isVisible = response is DonationHistoryResponse.Progress
                if (response is DonationHistoryResponse.Success) {
                    val list = ArrayList<DonationHistoryDetails>()
                    // Trace with donations [A(a1), B(b1, b2)]: they are walked as B then A, giving
                    // [b1, b2, header B, a1, header A]. Reversing yields [header A, a1, header B,
                    // b2, b1], so each month header sits directly before its own entries and the
                    // donations keep their original order.
                    response.history.donations?.reversed()?.forEach { donation ->
                        donation?.entries?.forEach { entry ->
                            val date = DateTimeFormatter.getDateForDonationHistory(entry?.date.toString())
                            val charityName = entry?.charityName.toString()
                            // The amount is rounded to a whole number with roundToInt, so 12.5
                            // shows as "$13" and 12.4 as "$12".
                            val amount = "\$" + entry?.amount?.roundToInt()
                            list.add(DonationHistoryDetails(false, date, charityName, amount))
                        }
                        // The header text formats the donation month, after capitalizeLowercase,
                        // into the donation_history_month string.
                        val header = fragment.getString(R.string.donation_history_month, donation?.month?.capitalizeLowercase())
                        list.add(DonationHistoryDetails(true, header, "", ""))
                    }
                    // Entries were collected newest donation last, so the final list is reversed for display
                    fragment.donationHistoryAdapter.submitList(list.reversed())
                    // The adapter is attached again on each success, so the list shows even if the
                    // RecyclerView had no adapter yet. A destroyed view skips this through the
                    // safe call.
                    fragment._binding?.rvDonationHistory?.adapter = fragment.donationHistoryAdapter
                } else if (response is DonationHistoryResponse.Error) {
                    // On error a custom popup is inflated and shown as an AppCompat dialog, with
                    // the title and message set after show(). The popup's views are reached
                    // through CustomErrorPopupBinding bound to the same inflated view that was
                    // passed to setView.
                    val context = fragment.requireContext()
                    val title = fragment.getString(2132018432)
                    val message = fragment.getString(2132018093)
                    val view = LayoutInflater.from(context).inflate(2131558567, null)
                    val popupBinding = CustomErrorPopupBinding.bind(view)
                    val dialog = androidx.appcompat.app.AlertDialog.Builder(context).setView(view).show()
                    // The dialog is made non-cancelable after it is shown, so back presses and
                    // outside taps do not close it. The positive button's
                    // DispatchingClickListener, which receives the dialog and the fragment, is the
                    // wired way out.
                    dialog.setCancelable(false)
                    popupBinding.titleText.text = title
                    popupBinding.messageText.text = message
                    popupBinding.positiveButton.setOnClickListener(DispatchingClickListener(11, dialog, fragment))
                }
            }

            15 -> {
                val binding = first as FragmentRewardsDetailsBinding
                val fragment = second as RewardDetailsFragment
                val state = o as RewardsViewModel.RewardsInfoState?
                binding.loadingLayout.progressBar.isVisible = state is RewardsViewModel.RewardsInfoState.Loading
                if (state is RewardsViewModel.RewardsInfoState.SUCCESS) {
                    val rewardsInfo = state.rewardsInfo
                    // The balance shown and used for the redeem button is the view model's total
                    // over all balances in the response, not only the flex balance.
                    val balance = fragment.viewModel.getTotalBalance(rewardsInfo.balances)
                    // If the fragment's view is already gone, _binding is null and none of the
                    // fields below are updated.
                    fragment._binding?.let { rewardsBinding ->
                        rewardsBinding.tvRewardsYear.text =
                            fragment.getString(2132018850, Calendar.getInstance().get(Calendar.YEAR))
                        rewardsBinding.tvRewardsBalance.text = "\$" + RewardsUtils.formatAmount(balance)
                        // Expiring rewards are taken only from the first balance whose program
                        // code name is "FLEX_BALANCE". A missing balance or missing list gives an
                        // empty list.
                        val expiringRewards = rewardsInfo.balances
                            ?.firstOrNull { it?.programCode?.name == "FLEX_BALANCE" }
                            ?.expiringRewards ?: emptyList()
                        // When the list is empty, the expiration text and list are not touched and
                        // keep whatever visibility they already had.
                        if (expiringRewards.isNotEmpty()) {
                            rewardsBinding.expirationDetailsText.isVisible = true
                            rewardsBinding.rewardsExpiringRecyclerView.isVisible = true
                            fragment.expiringRewardsAdapter.submitList(expiringRewards)
                        }
                        rewardsBinding.btnHowItWorks.setOnClickListener(RewardDetailsClickListener(fragment, 0))
                        // The balance is compared exactly with 0.0. A total of 0.0 disables
                        // redeem, while any other value, such as 5.25, enables it.
                        val hasBalance = balance != 0.0
                        rewardsBinding.btnRedeem.isEnabled = hasBalance
                        // The redeem listener captures the balance from this emission, so a later
                        // state installs a new listener with the new amount.
                        rewardsBinding.btnRedeem.setOnClickListener(RewardsRedeemClickListener(fragment, balance))
                        rewardsBinding.btnTerms.setOnClickListener(RewardDetailsClickListener(fragment, 1))
                    }
                }
            }

            16 -> {
                val fragment = first as RewardsCardFragment
                val token = second as String
                val details = o as RefreshQRDetails
                // The QR payload is a flat JSON object built from the refresh details. The token
                // comes from second and the masked account number from the fragment rather than
                // from the details.
                val jsonObject = JsonObject()
                jsonObject.addProperty("storeNumber", details.storeNumber)
                jsonObject.addProperty("serviceLocationId", details.serviceLocationId)
                jsonObject.addProperty("userId", details.userId)
                jsonObject.addProperty("appName", details.appName)
                jsonObject.addProperty("opcoId", details.opcoId)
                jsonObject.addProperty("loyaltyNumber", details.loyaltyNumber)
                jsonObject.addProperty("paymentInfo", details.paymentInfo)
                jsonObject.addProperty("paymentType", details.paymentType)
                jsonObject.addProperty("maskedAccountNumber", fragment.maskedAccountNumber)
                jsonObject.addProperty("capsId", details.capsId)
                jsonObject.addProperty("tokenType", details.tokenType)
                jsonObject.addProperty("token", token)
                // The QR code encodes the compact string form of the JSON object, with properties
                // in the order they were added above.
                val bitmap = QrcodeGenerator.generateQrCode(jsonObject.toString())
                fragment._binding?.walletQrCodeInfo?.ivQrCode?.setImageBitmap(bitmap)
                // The refresh timer starts only when the QR layout still exists, so a destroyed
                // view gets neither an image nor a timer.
                if (fragment._binding?.walletQrCodeInfo != null) {
                    TimerCount.starTimer(fragment)
                }
            }

            17 -> {
                val fragment = first as SpecialOfferDetailsFragment
                val binding = second as CardSpecialOfferDetailsInfoBinding
                val activation = o as SpecialOfferDetailsViewModel.ResponseSpecialOffersActivation
                // The offer from the navigation args is the object updated in place when
                // activation succeeds.
                val offer = fragment.args.rewardsLoyaltyOfferDataItem
                val buttonBinding = binding.activateButtonLayout
                // Activation values other than Success and Failure leave the screen unchanged.
                if (activation == SpecialOfferDetailsViewModel.ResponseSpecialOffersActivation.Success) {
                    buttonBinding.progressBar.visibility = View.GONE
                    buttonBinding.activateSuccessView.visibility = View.VISIBLE
                    offer.isActivated = true
                    binding.imgTransparent.visibility = View.GONE
                    binding.imgNotEnoughPointLock.visibility = View.GONE
                    binding.txtStandardTileOfferAvailable.visibility = View.GONE
                    binding.txtStandardTileActiveDate.visibility = View.GONE
                    binding.imgPointSpecialOffer.visibility = View.GONE
                    binding.tvSpecialOfferActivated.visibility = View.VISIBLE
                    fragment.setOfferActivatedAnimation(binding)
                    // The fragment result lets a listener on the same FragmentManager react to the
                    // activation under the "SPECIAL_OFFERS_ACTIVATION_KEY" key.
                    fragment.setFragmentResult(
                        "SPECIAL_OFFERS_ACTIVATION_KEY",
                        bundleOf("SPECIAL_OFFERS_ACTIVATED" to true)
                    )
                } else if (activation == SpecialOfferDetailsViewModel.ResponseSpecialOffersActivation.Failure) {
                    buttonBinding.progressBar.visibility = View.GONE
                    buttonBinding.activateSuccessView.visibility = View.GONE
                    buttonBinding.btnSpecialOfferActivate.visibility = View.VISIBLE
                    // On failure the activate button is shown again with its label reset, and the
                    // error goes through the hosting MainActivity. The cast to MainActivity
                    // assumes that is the host.
                    buttonBinding.btnSpecialOfferActivate.text =
                        buttonBinding.root.context.getString(2132017243)
                    (fragment.activity as MainActivity).showErrorMessage(fragment.getString(2132018933))
                }
            }

            18 -> {
                val fragment = first as CouponSearchFragment
                val searchBar = second as PeapodSearchBar
                val helper = o as OnSearchBarViewClickListenerHelper
                // The search bar click goes to the coupon search fragment with code 2, and the
                // close action gets the search bar wrapped in RewardsViewLambda with code 9.
                helper.onSearchBarClicked = CouponSearchClickListener(fragment, 2)
                helper.onCloseClicked = RewardsViewLambda(9, searchBar)
            }

            19 -> {
                val binding = first as FragmentStorefrontBinding
                val fragment = second as StorefrontFragment
                when (val state = o as PublicationLoadingState?) {
                    is PublicationLoadingState.Loading -> {
                        // While loading, the spinner is shown and the weekly ad wrapper is hidden.
                        // The other branches do not restore these views themselves.
                        binding.progressLayout.progressBar.visibility = View.VISIBLE
                        binding.wfSfmlWrapper.visibility = View.GONE
                    }

                    is PublicationLoadingState.Failure -> fragment.popBackStackToDefault()

                    is PublicationLoadingState.Success -> {
                        val flyers = state.flyers
                        // Flyer choice: a null or empty list gives no flyer, and a single flyer is
                        // used without checking its week. With several flyers, the first whose
                        // validFrom falls in the current week is chosen, or, for NEXT_WEEK_AD, the
                        // first whose validFrom is outside it. For example, with flyer A valid
                        // from this week and B from next week, NEXT_WEEK_AD picks B and any other
                        // type picks A.
                        val flyer = if (flyers.isNullOrEmpty()) {
                            null
                        } else if (flyers.size != 1) {
                            // Pick the flyer that matches the selected week
                            flyers.firstOrNull { candidate ->
                                val validFrom = candidate.validFrom
                                if (fragment.storefrontViewModel.weeklyAdType == StorefrontViewModel.WeeklyAdType.NEXT_WEEK_AD) {
                                    validFrom != null && !DateTimeUtil.isCurrentWeek(validFrom)
                                } else {
                                    validFrom != null && DateTimeUtil.isCurrentWeek(validFrom)
                                }
                            }
                        } else {
                            flyers.firstOrNull()
                        }
                        // A missing flyer or a flyer without a publication id sends the user back
                        // with popBackStackToDefault instead of showing an empty storefront.
                        if (flyer != null) {
                            val publicationId = flyer.publicationId
                            if (publicationId != null) {
                                val startDate = flyer.displayStartDate.toSafeString()
                                val endDate = flyer.displayEndDate.toSafeString()
                                // The fragment's args are replaced before setupHeader, then items
                                // are requested and observed, in that order. This gives the header
                                // the new publication and date range, and observation starts after
                                // the load has been requested.
                                fragment.args = StorefrontFragmentArgs(publicationId = publicationId, validFrom = startDate, validTo = endDate)
                                fragment.setupHeader()
                                fragment.storefrontViewModel.loadWeeklyAdItems(publicationId)
                                fragment.observeWeeklyAdItems()
                            } else {
                                fragment.popBackStackToDefault()
                            }
                        } else {
                            fragment.popBackStackToDefault()
                        }
                    }

                    else -> {}
                }
            }

            20 -> {
                val fragment = first as StorefrontFragment
                val adapter = second as WeeklyAdItemsAdapter
                val ads = o as List<*>
                // Only the first banner of the first ad is used, cast as CitrusAd. An empty ad
                // list or banner list leaves the view model and adapter unchanged.
                val bannerData = (ads.firstOrNull() as CitrusAd?)?.banners?.firstOrNull()
                if (bannerData != null) {
                    fragment.storefrontViewModel.hasCitrusBanner = true
                    fragment.storefrontViewModel.citrusBanner = bannerData
                    // The link, subhead and re-emission happen only when the banner has a
                    // non-empty secondary background image. The view model's banner flags are set
                    // either way.
                    if (bannerData.secondaryBackgroundImage.length > 0) {
                        val viewModel = fragment.storefrontViewModel
                        // When isListSizeAtLeast(8, ...) holds for a copy of the adapter's current
                        // list, the weekly ad products are emitted again as LoadedWithPagination
                        // from getWeeklyAdProducts.
                        if (isListSizeAtLeast(8, adapter.currentList.toMutableList())) {
                            viewModel.weeklyAdProductsState.value =
                                StorefrontViewModel.WeeklyAdProductsLoadingState.LoadedWithPagination(
                                    viewModel.getWeeklyAdProducts()
                                )
                        }
                        // Missing additional fields give empty strings, so the adapter never
                        // receives null for the external link or the subhead text.
                        adapter.externalLink =
                            bannerData.additionalFields.firstOrNull { it.id == "external-link" }?.value ?: ""
                        adapter.skinnySubheadText =
                            bannerData.additionalFields.firstOrNull { it.id == "skinny-subhead-text" }?.value ?: ""
                    }
                }
            }

            21 -> {
                val fragment = first as WeeklyAdDetailFragment
                val binding = second as CardWeeklyAdDetailsInfoBinding
                val state = o as AddShoppingListItemState?
                if (fragment._binding != null && state !is AddShoppingListItemState.InProgress) {
                    val favoriteButton = binding.btnFavorite
                    when (state) {
                        is AddShoppingListItemState.Success -> {
                            // isFavorite mirrors the isAdded flag of the successful change, and
                            // the heart icon and snackbar text follow the same flag.
                            fragment.isFavorite = state.isAdded
                            if (state.isAdded) {
                                favoriteButton.setImageResource(R.drawable.ic_list_heart_filed)
                                fragment.view?.let { view ->
                                    (fragment.activity as MainActivity).showSnackbar(view, fragment.getString(2132018566))
                                }
                            } else {
                                favoriteButton.setImageResource(R.drawable.ic_list_heart_default)
                                fragment.view?.let { view ->
                                    (fragment.activity as MainActivity).showSnackbar(view, fragment.getString(2132018571))
                                }
                            }
                            // Analytics are logged only when a product is selected in the
                            // storefront view model. The result label is the success string when
                            // the item was added and the failure string when it was removed.
                            val product = fragment.storefrontViewModel.selectedProduct.value
                            if (product != null) {
                                val storefrontViewModel = fragment.storefrontViewModel
                                val screenName = AnalyticsHelper.getScreenName(ScreenName.Savings, Category.WeeklyAdDetails)
                                val result = fragment.getString(if (state.isAdded) R.string.analytics_result_success else R.string.analytics_result_failure)
                                storefrontViewModel.logShoppingListEvent(product, null, screenName, result, "")
                            }
                        }

                        is AddShoppingListItemState.Failure -> {
                            // On failure the icon shows the state from before the attempted
                            // change. A failed add (isAdded true) shows the default heart and a
                            // failed removal shows the filled heart.
                            if (state.isAdded) {
                                favoriteButton.setImageResource(R.drawable.ic_list_heart_default)
                            } else {
                                favoriteButton.setImageResource(R.drawable.ic_list_heart_filed)
                            }
                            (fragment.activity as MainActivity).handleError(state.error)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            22 -> {
                val fragment = first as WeeklyAdDetailFragment
                // The same view model object is also held as ProductListViewModel, and its
                // couponClickHandler is reset below.
                val model: ProductListViewModel = second as WeeklyAdDetailViewModel
                when (val handler = o as CouponHelper.CouponClickHandler?) {
                    is CouponHelper.CouponClickHandler.HandleCouponState -> {
                        val couponItem = handler.coupon
                        val couponId = couponItem?.id
                        // A coupon is acted on only when both the item and its id are present.
                        if (couponItem != null && couponId != null) {
                            val clipState = couponItem.clipState
                            // An unclipped coupon is clipped at the handler's position for the
                            // product adapter, and either clipped state opens the coupon details
                            // deep link. Other clip states do nothing.
                            if (clipState == CouponClipState.UnClipped) {
                                fragment.weeklyAdDetailViewModel.clipCoupon(
                                    couponId,
                                    handler.position,
                                    WeeklyAdDetailViewModel.CouponClipAdapterType.PRODUCT_ADAPTER
                                )
                            } else if (clipState == CouponClipState.ClippedWithoutProducts ||
                                clipState == CouponClipState.ClippedWithProducts
                            ) {
                                fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(couponId), null)
                            }
                        }
                    }

                    is CouponHelper.CouponClickHandler.NavigateToBsmmDetails -> {
                        val tiers = handler.bmsmTiers
                        // Null BMSM tier fields become safe strings before being passed as
                        // navigation arguments.
                        fragment.navigateWithDirections(
                            WeeklyAdDetailFragmentDirections.actionWeeklyAdDetailFragmentToProductBmsmDetailFragment(
                                handler.bmsmPodGroupID,
                                tiers?.description.toSafeString(),
                                tiers?.units.toSafeString()
                            )
                        )
                    }

                    is CouponHelper.CouponClickHandler.NavigateToCouponDetails -> {
                        // A missing coupon id is passed as an empty string. The handler is then
                        // set to DoNothing, so a later re-delivery of the same value does not
                        // navigate again.
                        fragment.navigateToUri(DeeplinkConstant.couponDetailsUri(handler.couponId ?: ""), null)
                        model.couponClickHandler.value = CouponHelper.CouponClickHandler.DoNothing
                    }

                    is CouponHelper.CouponClickHandler.NavigateToLogin ->
                        fragment.navigateToUri(DeeplinkConstant.loginUri(), null)

                    is CouponHelper.CouponClickHandler.NavigateToLoyaltyCardCreate ->
                        fragment.navigateToUri(
                            DeeplinkConstant.createLoyaltyCardUri(
                                fragment.weeklyAdDetailViewModel.firstName.value.toSafeString(),
                                fragment.weeklyAdDetailViewModel.lastName.value.toSafeString(),
                                fragment.weeklyAdDetailViewModel.email.value.toSafeString()
                            ),
                            null
                        )

                    else -> {}
                }
            }

            23 -> {
                val fragment = first as WeeklyAdSearchFragment
                val searchBar = second as PeapodSearchBar
                val helper = o as OnSearchBarViewClickListenerHelper
                // The search bar click goes to the weekly ad search fragment with code 1, and
                // close goes through CancelOrderCallback with code 21.
                helper.onSearchBarClicked = WeeklyAdSearchActionHandler(fragment, 1)
                helper.onCloseClicked = CancelOrderCallback(21, searchBar, fragment)
            }

            24 -> {
                // Forwards product loading states into the mediator only when they differ from
                // what it holds, and records each forwarded state as lastLoadingState.
                val liveData = first as MediatorLiveData<StorefrontViewModel.WeeklyAdProductsLoadingState?>
                val viewModel = second as StorefrontViewModel
                val state = o as StorefrontViewModel.WeeklyAdProductsLoadingState?
                when (state) {
                    is StorefrontViewModel.WeeklyAdProductsLoadingState.Loaded -> {
                        // A Loaded state passes only if its products differ from those of the
                        // current Loaded value. When the current value is not Loaded, the
                        // comparison is against null.
                        val current = liveData.value as? StorefrontViewModel.WeeklyAdProductsLoadingState.Loaded
                        if (state.products != current?.products) {
                            viewModel.lastLoadingState = state
                            liveData.value = state
                        }
                    }

                    is StorefrontViewModel.WeeklyAdProductsLoadingState.LoadedWithPagination -> {
                        // The first LoadedWithPagination passes whenever the mediator is empty.
                        // After that, a new one needs different products or forceRefresh set on
                        // the view model.
                        if (liveData.value == null) {
                            viewModel.lastLoadingState = state
                            liveData.value = state
                        } else {
                            val current =
                                liveData.value as? StorefrontViewModel.WeeklyAdProductsLoadingState.LoadedWithPagination
                            if (state.products != current?.products || viewModel.forceRefresh) {
                                viewModel.lastLoadingState = state
                                liveData.value = state
                            }
                        }
                    }

                    else -> if (state != liveData.value) {
                        // Any other state, null included, is forwarded when it is not equal to the
                        // mediator's current value.
                        viewModel.lastLoadingState = state
                        liveData.value = state
                    }
                }
            }

            25 -> {
                val viewModel = first as ShoppingListViewModel
                val fragment = second as ShoppingListFragment
                val isRefreshing = o as Boolean
                // A true flag starts a fetch of the current list. A false flag rebinds the
                // sections from the data already in the view model.
                if (isRefreshing) {
                    viewModel.fetchShoppingList(viewModel.currentListId())
                } else {
                    // Rebinding is skipped when the fragment's view binding is already gone.
                    val binding = fragment._binding
                    if (binding != null) {
                        // Each section below is bound only when its LiveData has a value. Expanded
                        // sections are then passed to toggleSection with 0 and a per-section flag,
                        // and write-ins have no toggle.
                        fragment.updateEmptyState()
                        val listViewModel = fragment.shoppingListViewModel
                        val couponItem = listViewModel.couponsLiveData.value as CouponItem?
                        if (couponItem != null) {
                            fragment.bindCoupons(couponItem)
                            if (listViewModel.isItemListSectionExpanded) {
                                fragment.toggleSection(
                                    binding.imgCouponArrow,
                                    binding.rvCoupon,
                                    binding.layoutCouponEmptyState,
                                    0,
                                    false
                                )
                            }
                        }
                        val productItem = listViewModel.shoppingListEvent.value as ProductItem?
                        if (productItem != null) {
                            fragment.bindProducts(productItem)
                            if (listViewModel.isFavoritesSectionExpanded) {
                                fragment.toggleSection(
                                    binding.imgProductArrow,
                                    binding.rvProduct,
                                    binding.layoutProductEmptyState,
                                    0,
                                    true
                                )
                            }
                        }
                        val weeklyAdsItem = listViewModel.weeklyAdsEvent.value as WeeklyAdsItem?
                        if (weeklyAdsItem != null) {
                            fragment.bindWeeklyAds(weeklyAdsItem)
                            if (listViewModel.isDealsSectionExpanded) {
                                fragment.toggleSection(
                                    binding.imgWeeklyAdArrow,
                                    binding.rvWeeklyAds,
                                    binding.layoutWeeklyAdsEmptyState,
                                    0,
                                    false
                                )
                            }
                        }
                        val writeInsItem = listViewModel.writeInsEvent.value as WriteInsItem?
                        if (writeInsItem != null) {
                            fragment.bindWriteIns(writeInsItem)
                        }
                    }
                }
            }

            26 -> {
                val fragment = first as StoreSearchFragment
                val viewModel = second as StoreSearchViewModel
                val query = o as String?
                if (!query.isNullOrEmpty()) {
                    fragment._binding?.tvSearchQuery?.text = query.toSafeString()
                    // The stores are searched using the service type from the fragment's
                    // navigation args.
                    fragment.storeLocatorViewModel.searchStores(fragment.args.serviceType, query)
                    viewModel.searchQuery.value = null
                }
            }

            27 -> {
                // Wraps another callback. A non-null value is passed to it and the LiveData is
                // then cleared with postValue(null). The null arrives later on the main thread and
                // is dropped by the null check, so each value reaches the wrapped callback once.
                val observer = first as (Any?) -> Unit
                val liveData = second as MutableLiveData<Any?>
                if (o != null) {
                    observer(o)
                    liveData.postValue(null)
                }
            }

            else -> {
                // Any type code outside 0 to 27 is treated as a navigation drawer update, with
                // first the activity, second the drawer header binding and the value a login flag.
                val activity = first as MainActivity
                val headerBinding = second as NavDrawerHeaderBinding
                val isLoggedIn = o as Boolean
                // Delete My Account is visible only when the session is authenticated and
                // pendingDeletionDate is empty. The binding is force-unwrapped, so it must exist
                // when this runs.
                activity.binding!!.tvDeleteMyAccount.visibility =
                    if (activity.viewModel.userSession.isAuthenticated &&
                        activity.viewModel.userSession.pendingDeletionDate.length == 0
                    ) View.VISIBLE else View.GONE
                val authenticatedHeader = headerBinding.authenticatedHeader
                val unauthenticatedHeader = headerBinding.unauthenticatedHeader
                if (isLoggedIn) {
                    // Header views are switched only when the navigation view has a header, while
                    // the menu items below are updated either way.
                    if (activity.navigationView.headerCount > 0) {
                        unauthenticatedHeader.root.visibility = View.GONE
                        val user = activity.viewModel.userSession
                        // "Welcome" is shown when either the first or the last name is empty.
                        var userName = if (user.firstName.length == 0 || user.lastName.length == 0) {
                            "Welcome"
                        } else {
                            "${user.firstName} ${user.lastName}"
                        }
                        // Names longer than 23 characters are cut to 23 plus "...". For example, a
                        // 26-character full name shows its first 23 characters followed by "...".
                        if (userName.length > 23) {
                            userName = userName.substring(0, 23) + "..."
                        }
                        authenticatedHeader.tvUserName.text = userName
                        var email = activity.viewModel.userSession.userProfile?.email
                        // Emails longer than 26 characters are cut the same way, and a null email
                        // sets the text to null.
                        if (email != null && email.length > 26) {
                            email = email.substring(0, 26) + "..."
                        }
                        authenticatedHeader.tvUserEmail.text = email
                        authenticatedHeader.root.visibility = View.VISIBLE
                    }
                    // When signed in, account and orders are shown, with orders using the
                    // signed-in title. In both states the card and scan-it items follow the remote
                    // config flags.
                    val menu = activity.navigationView.menu
                    menu.findItem(R.id.nav_account).isVisible = true
                    menu.findItem(R.id.nav_orders).isVisible = true
                    menu.findItem(R.id.nav_orders).title = activity.getString(R.string.drawer_orders_signed_in)
                    menu.findItem(R.id.navigation_show_my_card).isVisible = activity.remoteConfig.showDOA
                    menu.findItem(R.id.navigation_scan_it).isVisible = activity.remoteConfig.showScanIt
                } else {
                    if (activity.navigationView.headerCount > 0) {
                        authenticatedHeader.root.visibility = View.GONE
                        unauthenticatedHeader.root.visibility = View.VISIBLE
                    }
                    val menu = activity.navigationView.menu
                    menu.findItem(R.id.nav_account).isVisible = false
                    menu.findItem(R.id.navigation_show_my_card).isVisible = activity.remoteConfig.showDOA
                    menu.findItem(R.id.navigation_scan_it).isVisible = activity.remoteConfig.showScanIt
                    menu.findItem(R.id.nav_orders).isVisible = false
                }
                // When back navigation is enabled, calledFromLoginSignUp is set before
                // handleBackPress is called.
                if (backNavigationEnabled) {
                    MainApplication.calledFromLoginSignUp = true
                    handleBackPress()
                }
            }
        }
    }
}

/**
 * Applies a product type selection state to the detail screen. A Success with a non-empty list is
 * submitted to the adapter, while an empty or null list keeps the adapter's previous list. A
 * Failure hides the product type section, and any other state, null included, does nothing.
 */
private fun updateProductTypes(
    adapter: ProductTypeAdapter,
    binding: FragmentProductDetailBinding,
    productTypeSelectionState: ProductDetailViewModel.ProductTypeSelectionState?
) {
    when (productTypeSelectionState) {
        is ProductDetailViewModel.ProductTypeSelectionState.Success -> {
            if (!productTypeSelectionState.productTypes.isNullOrEmpty()) {
                adapter.submitList(productTypeSelectionState.productTypes)
            }
        }

        is ProductDetailViewModel.ProductTypeSelectionState.Failure -> binding.productTypeSection.layoutProductType.visibility =
            View.GONE

        else -> {}
    }
}

/**
 * Sets the fragment's inStock flag to whether the product id appears in the shopping list's
 * product ids, treating a null id list as empty. The favourite icon is then drawn from that same
 * flag, so the assignment has to come first.
 */
private fun updateInStockState(
    productOutOfStockFragment: ProductOutOfStockFragment,
    productData: ProductData,
    favoriteItems: GetShoppingListInfoQuery.ShoppingListInfo
) {
    productOutOfStockFragment.inStock =
        (favoriteItems.productIds ?: emptyList()).contains(productData.productId)
    productOutOfStockFragment.setFavoriteIcon(productOutOfStockFragment.inStock)
}

/**
 * Shows a CMS shelf header above the search results, or falls back to loadCitrusBannerX with the
 * search term. The fallback runs when the state is not Success, when there is no first content
 * piece, when its __typename is not "CMSPart", when onCMSPart is null, or when the image URL is
 * not an http or https URL.
 */
private fun handleShelfHeader(
    productResultsFragment: ProductResultsFragment,
    searchTerm: String,
    shelfHeaderState: NativeShelfHeaderBanner?
) {
    when (shelfHeaderState) {
        is NativeShelfHeaderBanner.Success -> {
            val shelfHeaderData = shelfHeaderState.shelfHeader.firstOrNull()
            val bannerPiece = shelfHeaderData?.scheduledContentData?.contentPieces?.firstOrNull()

            // Only the first content piece of the first shelf header is considered. Any later
            // headers or pieces are never shown.
            if (bannerPiece != null && bannerPiece.__typename == "CMSPart") {
                val cmsPart = bannerPiece.onCMSPart
                if (cmsPart == null) {
                    productResultsFragment.loadCitrusBannerX(searchTerm)
                    return
                }
                val imageUrl = cmsPart.contentImageMobile
                if (URLUtil.isNetworkUrl(imageUrl.toSafeString())) {
                    // The adapter fields are set before notifyDataSetChanged so that the rebind
                    // draws the header with the new image, title and subtitle.
                    productResultsFragment.searchResultsAdapter.shelfImageUrl = imageUrl.toSafeString()
                    productResultsFragment.searchResultsAdapter.shelfTitle = cmsPart.headlineCopyMobile.toSafeString()
                    productResultsFragment.searchResultsAdapter.shelfSubtitle = cmsPart.bodyCopyMobile.toSafeString()
                    productResultsFragment.searchResultsAdapter.notifyDataSetChanged()
                    productResultsFragment.shelfHeaderLink = cmsPart.buttonLink.toSafeString()

                    productResultsFragment.shelfHeaderTitle = cmsPart.headlineCopyMobile.toSafeString()
                    // The analytics item id and category 3 come from the first shelf header and
                    // its scheduled content keys, and category 4 comes from the CMS part's key.
                    productResultsFragment.shelfHeaderAnalyticsItemId = shelfHeaderState.shelfHeader.firstOrNull()?.key.toSafeString()
                    productResultsFragment.shelfHeaderAnalyticsItemCategory3 = shelfHeaderState.shelfHeader.firstOrNull()?.scheduledContentData?.key.toSafeString()
                    productResultsFragment.shelfHeaderAnalyticsItemCategory4 = cmsPart.key.toSafeString()
                    // The also block runs only when a first shelf header exists. It logs a
                    // view_item_list event for that banner, with its key as the result, and stores
                    // the header as shelfBannerContent.
                    productResultsFragment.shelfBannerContent = shelfHeaderState.shelfHeader.firstOrNull()?.also { content ->
                        val storeId = productResultsFragment.citrusViewModel.storeId
                        val result = content.key.toSafeString()
                        val context = productResultsFragment.requireContext()
                        val shelfBannerBundle = MainActivityAnalyticsHelper.buildShelfBannerBundle(
                            content,
                            storeId,
                            context.getString(R.string.view_item_list_site_location),
                            context.getString(R.string.view_item_list_category_2)
                        )
                        val params = mapOf(
                            "content_type" to "kwm",
                            "site_location" to context.getString(R.string.view_item_list_site_location),
                            "result" to result,
                            "items" to shelfBannerBundle
                        )
                        AnalyticsHelper.logEvent(params, emptyList(), "view_item_list")
                    }
                    // A second view_item_list event is logged for the header itself. It is built
                    // from the title and analytics keys just stored on the fragment, so those
                    // assignments must come first.
                    val shelfHeaderBundle = ShopAnalyticsHelper.buildShelfHeaderBundle(
                        productResultsFragment.shelfHeaderTitle,
                        productResultsFragment.shelfHeaderAnalyticsItemId,
                        productResultsFragment.shelfHeaderAnalyticsItemCategory3,
                        productResultsFragment.shelfHeaderAnalyticsItemCategory4
                    )
                    val pairs = mapOf(
                        "site_location" to "search results - kwm header",
                        "content_type" to "kwm"
                    )
                    AnalyticsHelper.logEvent(pairs, listOf(shelfHeaderBundle), "view_item_list")
                } else {
                    // A non-network image URL is logged as an error before the fallback banner is
                    // loaded.
                    Timber.e("Invalid shelfHeader URL in product results: ${imageUrl.toSafeString()}")
                    productResultsFragment.loadCitrusBannerX(searchTerm)
                }
            } else {
                productResultsFragment.loadCitrusBannerX(searchTerm)
            }
        }
        else -> {
            productResultsFragment.loadCitrusBannerX(searchTerm)
        }
    }
}

/**
 * Renders a review response into the ratings card, the reviews list and the no-reviews text. The
 * progress bar is hidden for every state, null included.
 */
private fun renderReviews(
    binding: FragmentProductReviewsBinding,
    productReviewsFragment: ProductReviewsFragment,
    state: ProductReviewsViewModel.ReviewResponseState?
) {
    binding.pbProductReviewFragment.visibility = View.GONE
    if (state is ProductReviewsViewModel.ReviewResponseState.Success) {
        val statistics = state.productReviewPair.statistics
        // A rating summary needs a non-null, non-zero total, a max rating, an average and a
        // non-empty rating count list. For example, totalReviews of 0 hides the ratings card even
        // if the other fields are set.
        val hasRating =
            statistics != null &&
                    statistics.totalReviews != null &&
                    statistics.totalReviews != 0 &&
                    statistics.maxRating != null &&
                    statistics.averageRating != null &&
                    statistics.ratingCounts != null &&
                    statistics.ratingCounts.isNotEmpty()

        // The no-reviews text shows unless there is both a rating summary and at least one review.
        // For example, a rating with an empty review list shows the ratings card together with the
        // no-reviews text.
        binding.tvNoReviews.isVisible = !(hasRating && state.reviews.isNotEmpty())

        binding.productRatingsCard.clProductRatings.isVisible =
            hasRating
        binding.productReviewsCard.clProductReviews.isVisible =
            state.reviews.isNotEmpty()

        if (hasRating) {
            val reviewPair = state.productReviewPair
            val stats = reviewPair.statistics
            productReviewsFragment.productRatingsCardBinding
                ?.apply {
                    // Nothing in the ratings card is filled when the review pair reports an error,
                    // even though the card itself was made visible above.
                    if (!reviewPair.hasError && stats != null) {
                        stats.ratingCounts?.let { ratingCounts ->
                            val line5rating =
                                productReviewsFragment.viewModel.percentageOfReviews(
                                    5,
                                    ratingCounts,
                                    stats
                                )
                            val line4rating =
                                productReviewsFragment.viewModel.percentageOfReviews(
                                    4,
                                    ratingCounts,
                                    stats
                                )
                            val line3rating =
                                productReviewsFragment.viewModel.percentageOfReviews(
                                    3,
                                    ratingCounts,
                                    stats
                                )
                            val line2rating =
                                productReviewsFragment.viewModel.percentageOfReviews(
                                    2,
                                    ratingCounts,
                                    stats
                                )
                            val line1rating =
                                productReviewsFragment.viewModel.percentageOfReviews(
                                    1,
                                    ratingCounts,
                                    stats
                                )
                            ratingLine5.apply {
                                ratingLabel.text =
                                    productReviewsFragment.getString(
                                        R.string.rating_share_label,
                                        5
                                    )
                                ratingProgress.progress = line5rating
                                // The percentage text is the integer share followed by a percent
                                // sign, so 42 shows as "42%".
                                ratingPercent.text = String.format("%1d%%", line5rating)
                            }

                            ratingLine4.apply {
                                ratingLabel.text =
                                    productReviewsFragment.getString(
                                        R.string.rating_share_label,
                                        4
                                    )
                                ratingProgress.progress = line4rating
                                ratingPercent.text = String.format("%1d%%", line4rating)
                            }
                            ratingLine3.apply {
                                ratingLabel.text =
                                    productReviewsFragment.getString(
                                        R.string.rating_share_label,
                                        3
                                    )
                                ratingProgress.progress = line3rating
                                ratingPercent.text = String.format("%1d%%", line3rating)
                            }
                            ratingLine2.apply {
                                ratingLabel.text =
                                    productReviewsFragment.getString(
                                        R.string.rating_share_label,
                                        2
                                    )
                                ratingProgress.progress = line2rating
                                ratingPercent.text = String.format("%1d%%", line2rating)
                            }
                            ratingLine1.apply {
                                ratingLabel.text =
                                    productReviewsFragment.getString(R.string.rating_share_one_label)
                                ratingProgress.progress = line1rating
                                ratingPercent.text = String.format("%1d%%", line1rating)
                            }
                        }

                        starRatingBarBinding.ratingBar.run {
                            // The star count follows maxRating, defaulting to 5. A 10-point scale
                            // uses half-star steps, and any other scale uses whole steps.
                            numStars = stats.maxRating ?: 5
                            stepSize =
                                if (stats.maxRating == 10) 0.5f else 1f
                        }
                        totalReviewsText.text =
                            productReviewsFragment.getString(
                                R.string.total_reviews,
                                stats.totalReviews
                            )

                        val averageRating = stats.averageRating
                        // The average is formatted with one decimal in the default locale, so 4.26
                        // shows as "4.3".
                        val formattedAverage = String.format("%.1f", averageRating)
                        averageRatingText.text =
                            productReviewsFragment.getString(
                                R.string.average_rating,
                                formattedAverage
                            )

                        // The bar progress is the average truncated to an integer, so 4.9 becomes
                        // 4, and a null average gives 0.
                        val progress = averageRating?.toInt() ?: 0
                        starRatingBarBinding.ratingBar.progress = progress
                    }
                }
        }

        if (state.reviews.isNotEmpty()) {
            // Sort index 0 replaces the list. Submitting null first makes the adapter drop its old
            // items before showing the new ones. Any other sort index appends the new page to a
            // copy of the current list.
            if (productReviewsFragment.viewModel.sortIndex == 0) {
                productReviewsFragment.reviewsAdapter.submitList(null)
                productReviewsFragment.reviewsAdapter.submitList(state.reviews)
            } else {
                val newReviews = ArrayList(productReviewsFragment.reviewsAdapter.currentList)
                newReviews.addAll(state.reviews)
                productReviewsFragment.reviewsAdapter.submitList(newReviews)
            }
        }
    } else if (state is ProductReviewsViewModel.ReviewResponseState.None || state is ProductReviewsViewModel.ReviewResponseState.Failure) {
        // None and Failure hide both cards and show the no-reviews text. Other states only hide
        // the progress bar.
        binding.productReviewsCard.clProductReviews.visibility = View.GONE
        binding.productRatingsCard.clProductRatings.visibility = View.GONE
        binding.tvNoReviews.visibility = View.VISIBLE
    }
}

/**
 * Wires the product search bar helper: a search bar click goes to ProductSearchBarAction with code
 * 1, and close goes to CancelOrderCallback with code 9, which receives the search bar and the
 * fragment.
 */
private fun setupSearchBarListeners(
    peapodSearchBar: PeapodSearchBar,
    productSearchFragment: ProductSearchFragment,
    searchBarHelper: OnSearchBarViewClickListenerHelper
) {
    searchBarHelper.apply {
        onSearchBarClicked = ProductSearchBarAction(productSearchFragment, 1)
        onCloseClicked = CancelOrderCallback(9, peapodSearchBar, productSearchFragment)
    }
}

/**
 * Builds filter checkboxes from the search facets when the state is SearchResults, then, for every
 * state, either restores the saved filter configuration or applies the current sort option.
 */
private fun populateFilters(
    marginParams: ViewGroup.MarginLayoutParams,
    productResultsFragment: SortFilterConfigurationFragment,
    it: ProductResultsState?
) {
    if (it is ProductResultsState.SearchResults) {
        // The facets are read from the view model's current searchResultsState rather than from
        // the delivered state. That value is cast to SearchResults, so it must hold the same kind
        // of state.
        val searchState = productResultsFragment.viewModel.searchResultsState.value as ProductResultsState.SearchResults
        val searchResults = searchState.resultsWithFacets
        // Each facet list is sorted by name, with null names first. Every entry becomes a
        // FilterCheckbox whose filterName is its id, or an empty string when the id is null. Each
        // facet group gets its own listener code, from 7 to 10.
        searchResults.facets?.brands?.sortedBy { brand -> brand?.name }
            ?.forEach {
                productResultsFragment._binding?.brandFilters?.linearLayoutBrandFilters?.addView(
                    FilterCheckbox(productResultsFragment.requireContext()).apply {
                        filterName = it?.id ?: ""
                        text = it?.name
                        setOnCheckedChangeListener(FilterCheckedListener(productResultsFragment, 7))
                    },
                    marginParams
                )
            }
        searchResults.facets?.nutrition?.sortedBy { nutrition -> nutrition?.name }
            ?.forEach {
                productResultsFragment._binding?.nutritionFilters?.linearLayoutNutritionFilters?.addView(
                    FilterCheckbox(productResultsFragment.requireContext()).apply {
                        filterName = it?.id ?: ""
                        text = it?.name
                        setOnCheckedChangeListener(FilterCheckedListener(productResultsFragment, 8))
                    },
                    marginParams
                )
            }
        searchResults.facets?.categories?.sortedBy { category -> category?.name }
            ?.forEach {
                productResultsFragment._binding?.categoriesFilters?.linearLayoutCategoriesFilters?.addView(
                    FilterCheckbox(productResultsFragment.requireContext()).apply {
                        filterName = it?.id ?: ""
                        text = it?.name
                        setOnCheckedChangeListener(FilterCheckedListener(productResultsFragment, 9))
                    },
                    marginParams
                )
            }
        searchResults.facets?.sustainability?.sortedBy { sustainability -> sustainability?.name }
            ?.forEach {
                productResultsFragment._binding?.sustainabilityFilters?.linearLayoutSustainabilityFilters?.addView(
                    FilterCheckbox(productResultsFragment.requireContext()).apply {
                        filterName = it?.id ?: ""
                        text = it?.name
                        setOnCheckedChangeListener(FilterCheckedListener(productResultsFragment, 10))
                    },
                    marginParams
                )
            }
        // The pickup and shipping checkboxes already exist in the layout. Listeners with codes 11
        // and 12 are attached by matching each child's id.
        productResultsFragment._binding?.pickupAndShippingFilter?.linearLayoutPickupAndShippingFilters?.forEach {
            productResultsFragment._binding?.pickupAndShippingFilter?.apply {
                if (it.id == R.id.availableForPickup) {
                    availableForPickup.checkBox.setOnCheckedChangeListener(
                        FilterCheckedListener(productResultsFragment, 11)
                    )
                }
                if (it.id == R.id.availableForShip2me) {
                    availableForShip2me.checkBox.setOnCheckedChangeListener(
                        FilterCheckedListener(productResultsFragment, 12)
                    )
                }
            }
        }
    }
    // When the view model's last search term equals the query in the navigation args, the saved
    // filter configuration is collected in a coroutine on the fragment's lifecycle scope.
    // Otherwise the view model's sort option is selected.
    if (productResultsFragment.viewModel.lastSearchTerm == productResultsFragment.args.query) {
        productResultsFragment.lifecycleScope.launch {
            productResultsFragment.collectFilterConfiguration()
        }
    } else {
        productResultsFragment.selectSortOption(
            productResultsFragment.viewModel.sortOption
        )
    }
}

/**
 * Ends the loading state, then reports the reset outcome. On success the form is hidden. On
 * failure an invalid-format dialog is shown whose OK button uses DismissClickListener with code
 * 23. Each path logs an onboarding action with the matching result string and the current toolbar
 * title.
 */
private fun handlePasswordResetResult(
    it: Boolean,
    binding: FragmentResetCredentialsBinding,
    resetCredentialsFragment: ResetCredentialsFragment
) {
    resetCredentialsFragment.setLoading(false)
    val toolbarDialog = binding.toolbarContainer
    if (it) {
        resetCredentialsFragment.setFormVisible(false)
        OnboardingAnalyticsHelper.trackOnboardingAction(
            resetCredentialsFragment.getTitle(),
            resetCredentialsFragment.getString(R.string.analytics_result_success),
            resetCredentialsFragment.getMessage(),
            toolbarDialog.toolbarTitle.text.toSafeString()
        )
    } else {
        AlertDialog.Builder(resetCredentialsFragment.requireContext()).setMessage(R.string.not_valid_password_format)
            .setNegativeButton(R.string.ok, DismissClickListener(23)).create().show()
        OnboardingAnalyticsHelper.trackOnboardingAction(
            resetCredentialsFragment.getTitle(),
            resetCredentialsFragment.getString(R.string.analytics_result_failure),
            resetCredentialsFragment.getMessage(),
            toolbarDialog.toolbarTitle.text.toSafeString()
        )
    }
}

/**
 * Updates the pickup store selection only when the location is non-null and the selected service
 * type is ServiceType.P. The screen must not be in the change-store or edit-order flow, and there
 * must be no global location id or one that equals the delivered location's id. In that case the
 * select-store button is swapped for the change button and the location is passed to
 * updateInStoreSelection.
 */
private fun handleServiceLocation(
    binding: FragmentMethodSelectorScreenPickupBinding,
    methodSelectorScreenFragment: MethodSelectorScreenFragment,
    serviceLocation: ServiceLocationData?
) {
    if (serviceLocation != null) {
        if (methodSelectorScreenFragment.viewModel.getSelectedServiceType() == ServiceType.P) {
            if (!methodSelectorScreenFragment.viewModel.isChangeStoreFlow &&
                !methodSelectorScreenFragment.viewModel.isEditOrderFlow
            ) {
                val globalServiceLocationId =
                    methodSelectorScreenFragment.viewModel.selectedServiceLocation.serviceLocationId
                if (globalServiceLocationId == null ||
                    serviceLocation.serviceLocationId == globalServiceLocationId
                ) {
                    binding.btnSelectYourPickupStore.visibility =
                        View.GONE
                    binding.btnPickupChange.visibility =
                        View.VISIBLE
                    methodSelectorScreenFragment.updateInStoreSelection(
                        serviceLocation
                    )
                }
            }
        }
    }
}
