/*
 * Routes many unrelated callbacks through one class. Each instance pairs a case number with a
 * target object. Every call, whether made as a Kotlin function or as a LiveData observer, runs the
 * branch for that number and casts both the target and the incoming value to the types that branch
 * expects. Most branches react to an observed state by changing view visibility, text or adapter
 * contents, showing a dialog, logging analytics or navigating, while a few return a computed
 * value. A target or value of the wrong type fails with a ClassCastException at the branch's cast.
 */
package com.welvozo.squishedpea.payment.view

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.collection.LongSparseArray
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentPaymentSnapInformationBinding
import com.welvozo.squishedpea.databinding.FragmentShoppingListBinding
import com.welvozo.squishedpea.databinding.FragmentStorefrontBinding
import com.welvozo.squishedpea.databinding.FragmentViewAllBonusOffersBinding
import com.welvozo.squishedpea.databinding.LayoutViewGasSavingsDetailsBinding
import com.welvozo.squishedpea.inappreview.view.InAppReviewFragment
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.registration.view.LinkLoyaltyCardFragment
import com.welvozo.squishedpea.registration.viewmodel.LoyaltyCardViewModel
import com.welvozo.squishedpea.rewards.view.GroceryDollarsRedeemSuccessFragment
import com.welvozo.squishedpea.rewards.view.RewardsExpirationFragment
import com.welvozo.squishedpea.rewards.view.SetupPayByBankFragment
import com.welvozo.squishedpea.rewards.view.SetupPayByBankStateObserver
import com.welvozo.squishedpea.rewards.view.ShopAndEarnHowItWorksDialog
import com.welvozo.squishedpea.rewards.view.discountPerGallon
import com.welvozo.squishedpea.rewards.view.expiringRewards
import com.welvozo.squishedpea.rewards.view.points
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.save.data.model.FacetsLoadingState
import com.welvozo.squishedpea.save.view.CouponSortFilterFragment
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdDetailsAdapter
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.shop.view.AllSalesSortFilterConfigurationFragment
import com.welvozo.squishedpea.shop.view.adapter.SponsorHorizontalAdapter
import com.welvozo.squishedpea.shop.viewmodel.ShoppingListViewModel
import com.welvozo.squishedpea.timeslot.view.DeliveryAddressConfirmationFragment
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotState
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.utils.extension.toFormattedString
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import com.welvozo.squishedpea.view.TestScreenFragment
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import com.radiusnetworks.flybuy.sdk.data.room.dao.BeaconRegionDao_Impl
import com.swmansion.rnscreens.CustomSearchView
import com.swmansion.rnscreens.SearchBarView
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import java.util.Locale
import kotlin.jvm.internal.Ref
import timber.log.Timber
import unnamed.EndlessRecyclerViewScrollListener

/**
 * The caseId chosen at construction fixes which branch of invoke runs for the whole life of the
 * instance, and so which type target must have. Any caseId outside 0 to 24 falls to the final else
 * branch, which expects a SearchBarView target.
 */
public final
class LambdaDispatcher
    (
    val caseId: Int,
    val target: Any?
) : Function1<Any?, Any?>, Observer<Any?> {
    /** As a LiveData observer, each value goes through [invoke]. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    // Returns Unit from every branch except 18, 21 and 24, which return a Boolean or the result of
    // their call. A caller that uses the return value has to pair the instance with one of those
    // cases.
    override fun invoke(p1: Any?): Any? {
        when (this.caseId){
            0 -> {
                val fragment = this.target as PaymentSnapInformationFragment
                val removePaymentMethodState = p1 as PaymentMethodViewModel.RemovePaymentMethodState
                val binding: FragmentPaymentSnapInformationBinding? =
                    fragment._binding
                // If the fragment's binding or its progress bar is null, nothing in this branch
                // runs: no dialog, no analytics and no back navigation.
                binding?.progressBar?.let { progressBar ->
                    var visibility = View.GONE
                    when (removePaymentMethodState) {
                        is PaymentMethodViewModel.RemovePaymentMethodState.Loading -> {
                            visibility = View.VISIBLE
                        }
                        is PaymentMethodViewModel.RemovePaymentMethodState.Error -> {
                            // Error shows a single-button alert built on the hosting activity,
                            // with DialogButtonListener case 1 as its positive action.
                            val builder = AlertDialog.Builder(fragment.requireActivity())
                            builder.setMessage(R.string.msg_alert_message)
                            builder.setPositiveButton(R.string.ok, DialogButtonListener(1))
                            builder.create().show()
                        }
                        is PaymentMethodViewModel.RemovePaymentMethodState.Success -> {
                            // Success logs the account action and shows a confirmation through
                            // MainActivity, then pops this fragment off the back stack. The
                            // hosting activity must really be MainActivity, or the cast throws.
                            MyAccountAnalyticsHelper.trackAccountAction(
                                fragment.getString(R.string.account_payment_action_available),
                                fragment.getString(R.string.my_account_payments),
                                "", "SNAP EBT Card Details", null
                            )
                            (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.payment_card_delete_message))
                            fragment.findNavController().popBackStack()
                        }
                    }
                    progressBar.visibility = visibility
                }
            }
            1 -> {
                // Case 1: each link-card status first sets the progress bar. Success and Failure
                // then navigate before logging analytics with the matching success or fail label.
                val status = p1 as LoyaltyCardViewModel.LinkCardStatus
                val fragment = this.target as LinkLoyaltyCardFragment
                when (status) {
                    LoyaltyCardViewModel.LinkCardStatus.InProgress -> {
                        fragment.binding.progressLayout.progressBar.visibility = View.VISIBLE
                    }
                    LoyaltyCardViewModel.LinkCardStatus.Success -> {
                        fragment.binding.progressLayout.progressBar.visibility = View.GONE

                        // The success deep link is built from the fragment's landing page and
                        // source navigation arguments.
                        fragment.navigateToUri(
                            DeeplinkConstant.onBoardingCreateAccountSuccessLandingUri(
                                fragment.args.landingPage, fragment.args.source
                            ),
                            null
                        )
                        MyAccountAnalyticsHelper.trackAccountAction(
                            "reg 3a - existing card lookup",
                            "registration",
                            "success",
                            "Link Rewards Card",
                            "Link Card"
                        )
                    }
                    LoyaltyCardViewModel.LinkCardStatus.Failure -> {
                        fragment.binding.progressLayout.progressBar.visibility = View.GONE

                        fragment.navigateWithDirections(
                            ActionOnlyNavDirections(R.id.action_link_loyalty_card_failure)
                        )
                        MyAccountAnalyticsHelper.trackAccountAction(
                            "reg 3a - existing card lookup",
                            "registration",
                            "fail",
                            "Link Rewards Card",
                            "Link Card"
                        )
                    }
                }

            }
            2 -> {
                val fragment = this.target as GroceryDollarsRedeemSuccessFragment
                // Case 2: a true value opens the in-app review dialog as a child fragment and
                // passes the success-page name as siteLocation; false does nothing.
                if ((p1 as Boolean)) {
                    val inAppReviewDialogFragment = InAppReviewFragment()
                    inAppReviewDialogFragment.arguments = bundleOf("siteLocation" to fragment.getString(R.string.rewards_flex_success_page))
                    inAppReviewDialogFragment.show(
                        fragment.childFragmentManager,
                        "InAppReviewAlertDialog"
                    )
                }
            }
            3 -> {
                val flag = p1 as Boolean
                val binding = (this.target as LayoutViewGasSavingsDetailsBinding)
                // Case 3: the flag picks between two states. For example, true hides the
                // signup-details link and shows the new-customer rewards text, while false shows
                // the link and the standard text.
                binding.tvViewSignupDetails.visibility = if (!flag) View.VISIBLE else View.GONE
                binding.tvGoToRewards.setText(if (flag) R.string.go_to_rewards_text_new_customer else R.string.go_to_rewards_text)
            }

            4 -> {
                // Case 4: every state except Loading clears the loading indicator. Only SUCCESS
                // fills the screen, and it chooses its text from the rewardsType navigation
                // argument.
                val fragment = this.target as RewardsExpirationFragment
                when (val state = p1 as RewardsViewModel.RewardsInfoState) {
                    RewardsViewModel.RewardsInfoState.CardNotLinked -> {
                        fragment.setLoading(false)
                    }
                    is RewardsViewModel.RewardsInfoState.FAILURE -> {
                        fragment.setLoading(false)
                    }
                    RewardsViewModel.RewardsInfoState.Loading -> {
                        fragment.setLoading(true)
                    }
                    is RewardsViewModel.RewardsInfoState.SUCCESS -> {
                        fragment.setLoading(false)
                        val rewardsState = state.rewardsInfo

                        fragment._binding?.let { binding->
                            fragment.expiringRewardsAdapter.rewardsType = fragment.navArgsLazy.value.rewardsType

                            binding.rvExpiringRewards.adapter = fragment.expiringRewardsAdapter
                            // Only FLEX_BALANCE, FLEX_GAS and FLEX_GROCERY change text. Any other
                            // rewardsType leaves these views as they were, but the expiring list
                            // below is still filled.
                            when (
                                fragment.navArgsLazy.value.rewardsType
                            ) {
                                "FLEX_BALANCE" -> {
                                    fragment._binding?.run {
                                        // findBalance picks the balance out of the rewards info. A
                                        // missing balance counts as 0.0 points and 0.0 off per
                                        // gallon.
                                        val balance = fragment.findBalance(rewardsState.balances)
                                        val gasBalance =
                                            balance?.points ?: 0.0
                                        // Points are truncated before formatting, so 1234.9 points
                                        // display as the formatted form of 1234.
                                        val groceryBalance =
                                            gasBalance.toInt().toFormattedString()
                                        val groceryOffPerGallon =
                                            (balance?.discountPerGallon ?: 0.0)
                                        tvOffPerGallon.isVisible = true
                                        tvOffPerGallon.setText(
                                            fragment.getString(
                                                R.string.rewards_gas_off_per_gallon, groceryOffPerGallon
                                            )
                                        )
                                        tvTopDescription.isVisible = true
                                        tvTopDescription.setText(
                                            fragment.getString(
                                                R.string.rewards_gas_discount_price, groceryBalance
                                            )
                                        )

                                        tvRewardsDetailsTitle.text = fragment.getString(
                                            R.string.rewards_details_title,
                                            fragment.siteConfig.brand.rewardsGasSavingsTitle
                                        )
                                        tvRewardsExpirationDescriptionFirstParagraph.isVisible = true
                                        tvRewardsExpirationDescriptionFirstParagraph.text = fragment.getString(
                                            R.string.rewards_title_text_gas,
                                            fragment.siteConfig.brand.rewardsGasSavingsTitle
                                        )
                                    }
                                }
                                "FLEX_GAS" -> {
                                    fragment._binding?.run {
                                        tvTopDescription.isVisible = true
                                        tvRewardsExpirationDescriptionFirstParagraph.isVisible = true
                                        // FLEX_GAS shows both description paragraphs whichever
                                        // wording is chosen below.
                                        tvRewardsExpirationDescriptionSecondParagraph.isVisible = true
                                        val balance = fragment.findBalance(rewardsState.balances)
                                        val gasBalance =
                                            (balance?.points ?: 0.0).toInt()
                                        // The off-per-gallon line is made visible only below 1500
                                        // whole points. For example, 1499.9 truncates to 1499 and
                                        // shows it, while 1500.0 skips this block and leaves that
                                        // view's visibility as it was.
                                        if (gasBalance < 1500) {
                                            val groceryOffPerGallon =
                                                (balance?.discountPerGallon ?: 0.0)
                                            tvOffPerGallon.isVisible = true
                                            tvOffPerGallon.setText(
                                                fragment.getString(
                                                    R.string.rewards_gas_off_per_gallon, groceryOffPerGallon
                                                )
                                            )
                                        }
                                        tvTopDescription.setText(
                                            fragment.getString(
                                                R.string.rewards_gas_discount_price, gasBalance.toFormattedString()
                                            )
                                        )

                                        tvRewardsDetailsTitle.text = fragment.getString(
                                            R.string.rewards_details_title,
                                            fragment.siteConfig.brand.rewardsGasSavingsTitle
                                        )

                                        // A rewards preference of exactly fuel switches to the
                                        // one-card wording and reveals the consumer-affairs number
                                        // and help hours. Any other value, including null, uses
                                        // the gas wording and leaves those two views untouched.
                                        if(fragment.rewardsViewModel.getRewardsPreference() == "fuel"){
                                            fragment._binding?.run {
                                                tvRewardsExpirationDescriptionFirstParagraph.text = fragment.getString(
                                                    R.string.rewards_title_text_one_card_grocery_gas_one_card,
                                                    fragment.siteConfig.brand.cardName
                                                )
                                                tvRewardsExpirationDescriptionSecondParagraph.text =
                                                    fragment.getString(R.string.rewards_desc_text_one_card_grocery_gas_one_card)
                                                tvConsumerAffairsNumber.isVisible = true
                                                tvConsumerAffairsNumber.text =
                                                    fragment.siteConfig.brand.consumerAffairsNumber
                                                tvHelpHours.isVisible = true
                                                tvHelpHours.text =
                                                    fragment.siteConfig.brand.helpHours
                                            }
                                        }else {
                                            fragment._binding?.run {
                                                tvRewardsExpirationDescriptionFirstParagraph.text = fragment.getString(
                                                    R.string.rewards_title_text_gas,
                                                    fragment.siteConfig.brand.rewardsGasSavingsTitle
                                                )
                                                tvRewardsExpirationDescriptionSecondParagraph.text =  fragment.getString(
                                                    R.string.rewards_desc_text_gas,
                                                    fragment.siteConfig.brand.rewardsGasSavingsTitle
                                                )
                                            }
                                        }
                                    }
                                }
                                "FLEX_GROCERY" -> {
                                    fragment._binding?.run {

                                        // FLEX_GROCERY puts the grocery title in both the top
                                        // description and the details title. It does not touch the
                                        // off-per-gallon line or the expiration paragraphs.
                                        val text =
                                            fragment.getString(
                                                R.string.rewards_title_text_grocery,
                                                fragment.siteConfig.brand.rewardsGroceryTitle
                                            )

                                        tvTopDescription.isVisible = true
                                        tvTopDescription.text = text
                                        tvRewardsDetailsTitle.text = fragment.getString(
                                            R.string.rewards_details_title,
                                            fragment.siteConfig.brand.rewardsGroceryTitle
                                        )
                                    }
                                }
                            }
                        }


                        // Runs even when rewardsType matched no branch above. A missing balance or
                        // a null expiringRewards submits an empty list, which clears any earlier
                        // rows.
                        fragment._binding?.let { binding ->
                            binding.rvExpiringRewards.layoutManager =
                                LinearLayoutManager(fragment.requireContext())
                            binding.rvExpiringRewards.adapter = fragment.expiringRewardsAdapter
                            val expiringRewardsList =
                                fragment.findBalance(state.rewardsInfo.balances)?.expiringRewards
                            fragment.expiringRewardsAdapter.submitList(expiringRewardsList ?: emptyList())

                        }
                    }
                }

            }
            // Case 5, like cases 9, 10 and 13, forwards an Int to the scroll listener's
            // setCurrentPage. A null value fails the cast.
            5 -> {
                (this.target as EndlessRecyclerViewScrollListener).setCurrentPage(p1 as Int)
            }
            6 -> {
                val fragment = this.target as SetupPayByBankFragment
                val userAccount = p1 as RewardsCardViewModel.UserAccountInfoState
                // Success is only logged under the checkresponse tag, and states other than
                // Success and Failure are ignored.
                if (userAccount is RewardsCardViewModel.UserAccountInfoState.Success){
                    Timber.tag("checkresponse").d(userAccount.toString())
                }else  if (userAccount is RewardsCardViewModel.UserAccountInfoState.Failure){
                    // Each Failure starts a new fetch and replaces this view's observer with a
                    // single new one. LiveData drops it when the view lifecycle is destroyed.
                    fragment.rewardsViewModel.fetchUserAccountInfo()
                    fragment.rewardsViewModel.userAccountInfoState.removeObservers(fragment.viewLifecycleOwner)
                    fragment.rewardsViewModel.userAccountInfoState.observe(fragment.viewLifecycleOwner, SetupPayByBankStateObserver())
                }
            }
            7 -> {
                val fragment = this.target as ShopAndEarnHowItWorksDialog
                // Case 7: the Int picks the action. 1 opens the external page through Utility and
                // logs the navigation, 0 follows an app-scheme deep link to account creation and
                // logs the click, and any other value does nothing.
                when((p1 as Int)){
                    1 -> {
                        Utility.openUrl(fragment.requireContext(), "https://grocer.example/")
                        MainActivityAnalyticsHelper.logNavigation(
                            "https://grocer.example/",
                            "https://grocer.example/",
                            "shop & earn tab - How it Works",
                            ""
                        )
                    }
                    0 -> {
                        val deeplinkUri = Uri.Builder()
                            .scheme("app")
                            .authority("CreateAccountFragment")
                            .build()
                        fragment.navigateToUri(deeplinkUri, null)
                        AnalyticsHelper.logClick(
                            controlText = "Create an Account".lowercase(Locale.ROOT),
                            pageName = "Create an Account",
                            controlName = "shop & earn tab - How it Works"
                        )
                    }
                }
            }
            8 ->{
                (this.target as FragmentViewAllBonusOffersBinding).tvBonusDescription.apply {
                        visibility = View.VISIBLE
                        text = p1 as String?
                }
            }
            9 -> {
                (this.target as EndlessRecyclerViewScrollListener).setCurrentPage(p1 as Int)
            }
            10-> {
                (this.target as EndlessRecyclerViewScrollListener).setCurrentPage(p1 as Int)
            }
            11 -> {
                (target as CouponSortFilterFragment).apply {
                    // Case 11: the facets list and the spinner are never visible together. Loaded
                    // submits the facets before showing the list, and Failed hides both, leaving
                    // the filter area empty.
                    when (val state = p1 as FacetsLoadingState) {
                        FacetsLoadingState.Loading -> {
                            binding.layoutFilterBy.apply {
                                rvFacetsCoupons.visibility = View.GONE
                                progressLayout.progressBar.visibility = View.VISIBLE
                            }
                        }
                        is FacetsLoadingState.Loaded -> {
                            facetsCouponAdapter.submitList(state.facets)

                            binding.layoutFilterBy.apply {
                                rvFacetsCoupons.visibility = View.VISIBLE
                                progressLayout.progressBar.visibility = View.GONE
                            }
                        }
                        FacetsLoadingState.Failed -> {
                            binding.layoutFilterBy.apply {
                                rvFacetsCoupons.visibility = View.GONE
                                progressLayout.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            12 -> {
                (this.target as FragmentStorefrontBinding).apply{
                    // A null state, or any state other than Initializing and Loaded, reaches else.
                    // That branch hides the wrapper but leaves the progress bar as it was.
                    val recyclerViewState = p1 as StorefrontViewModel.StorefrontState?

                    when (recyclerViewState) {
                        StorefrontViewModel.StorefrontState.Initializing -> {
                            progressLayout.progressBar.visibility = View.VISIBLE
                            wfSfmlWrapper.visibility = View.GONE
                        }
                        StorefrontViewModel.StorefrontState.Loaded -> {
                            wfSfmlWrapper.visibility = View.VISIBLE
                            progressLayout.progressBar.visibility = View.GONE
                        }
                        else -> {
                            wfSfmlWrapper.visibility = View.GONE
                        }
                    }


                }
            }
            13 -> {
                (this.target as EndlessRecyclerViewScrollListener).setCurrentPage(p1 as Int)
            }
            14 -> {
                // Case 14 passes the list straight to the adapter. The unchecked cast only
                // satisfies the compiler, since element types are not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                (this.target as WeeklyAdDetailsAdapter).submitList(p1 as List<Nothing>?)
            }
            15 -> {
                (this.target as AllSalesSortFilterConfigurationFragment)._binding?.let {
                    it.layoutFilterChips?.let {
                        it.clearAllButton?.visibility = if(p1 as Boolean) View.VISIBLE else View.GONE
                    }
                }
            }
            16 -> {
                (this.target as FragmentShoppingListBinding).progressbarSl.visibility =
                    if (p1 as ShoppingListViewModel.ProgressState == ShoppingListViewModel.ProgressState.Loading) View.VISIBLE else View.GONE
            }
            17 -> {
                (this.target as SponsorHorizontalAdapter).scrollPosition = p1 as Int
            }
            18 -> {
                // Case 18 answers whether the cart already holds the product. Each cart item's
                // productId is turned into a string and compared with the product's id, so 42
                // matches "42". A missing cart or item list gives false.
                val productData = p1 as ProductData?
                return (target as ShoppingListViewModel).cartRepository.cartDetails?.items?.any {
                    it?.cartItem?.productId?.toString() == productData?.productId
                } ?: false

            }
            19 -> {
                // Case 19 acts only on ReserveResult. A source navigation argument equal to cart
                // returns to the cart screen, and any other source returns to checkout.
                if (p1 as TimeSlotState is TimeSlotState.ReserveResult) {
                    if ((target as DeliveryAddressConfirmationFragment).navArgsLazy.value.source == "cart") {
                        target.popBackStackTo(
                            R.id.cartFragment, false
                        )
                    } else {
                        target.popBackStackTo(
                            R.id.checkoutFragment, false)
                    }

                }

            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                (target as  Ref.ObjectRef<com.apollographql.apollo3.api.Error>).element = p1 as com.apollographql.apollo3.api.Error

            }
            21 -> {
                // Case 21 is an equality predicate: it returns whether the value equals target
                // under Kotlin ==, so two nulls compare equal.
                return p1 == target

            }
            22 -> {
                (target as  TestScreenFragment).binding!!.tvResult.text = p1 as String?
            }
            23 -> {
                target as  MainActivityViewModel
                val flag = p1 as Boolean
                // Case 23 changes bottom navigation visibility only while bottomNavEnabled holds
                // true; false or null leaves it unchanged. A true flag hides the bar, and false
                // shows it.
                if ((target).bottomNavEnabled.value == true) {
                    target.bottomNavVisibility.value = if (flag) View.GONE else View.VISIBLE
                }
            }
            24 -> {
                // Case 24 passes both the target and the value to a static helper and returns its
                // result unchanged.
                return BeaconRegionDao_Impl.a(target as BeaconRegionDao_Impl, p1 as LongSparseArray<*>)
            }
            else ->{
                // Every caseId not listed above ends here, handing the SearchBarView target and
                // the CustomSearchView value to a static helper.
                SearchBarView.c(target as SearchBarView, p1 as CustomSearchView)
            }

        }
// Reached by every branch that does not return early, so side-effect cases always yield Unit.
return Unit
    }
}
