/*
 * Shows the confirmation dialog after a charity donation is redeemed, fills it from navigation
 * arguments, and offers ways to contact support, go back or finish. Dependencies are injected in
 * onAttach from the rewards subcomponent. onViewCreated then copies the arguments into
 * GroceryDollarsViewModel, shows the points and summary text, starts the in-app review request and
 * records an analytics user property. The flow argument is kept in sourceScreen so that
 * navigateBack can choose its destination later.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentCharityDonationsRedeemSuccessBinding
import com.welvozo.squishedpea.inappreview.viewmodel.InAppReviewViewModel
import com.welvozo.squishedpea.rewards.viewmodel.GroceryDollarsViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.formatBalance
import com.welvozo.squishedpea.view.BaseDialogFragment
import javax.inject.Inject

class CharityDonationsRedeemSuccessFragment : BaseDialogFragment<FragmentCharityDonationsRedeemSuccessBinding>(FragmentCharityDonationsRedeemSuccessBinding::inflate) {
    companion object {
        const val UNSET = 0
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var siteConfig: SiteConfig

    /**
     * Both view models are created lazily on first access, which happens in onViewCreated, after
     * onAttach has already run injection.
     */
    private val groceryDollarsViewModel: GroceryDollarsViewModel by viewModels(factoryProducer = CharityDonationsViewModelFactoryProvider(this, 0))
    private val inAppReviewViewModel: InAppReviewViewModel by viewModels(factoryProducer = CharityDonationsViewModelFactoryProvider(this, 1))

    private val navArgs by navArgs<CharityDonationsRedeemSuccessFragmentArgs>()

    /**
     * Stays empty until onViewCreated copies the flow argument into it, and an empty value sends
     * navigateBack to its else branch.
     */
    var sourceScreen = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host application is not a MainApplication, and injection must complete
        // here because siteConfig is read in onViewCreated.
        val component = (activity?.application as MainApplication).component
        val rewardsComponent = component.rewardsComponent().create()
        rewardsComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model values are set first so that the text views below can read them back.
        groceryDollarsViewModel.balancePoints = navArgs.balancePoints
        groceryDollarsViewModel.earnDollar = navArgs.earnDollar
        sourceScreen = navArgs.flow

        binding.run {
            toolbar.run {
                toolbarTitle.text = siteConfig.brand.rewardsDonationsTitle
                btnBack.setOnClickListener(CharityDonationsClickListener2(this@CharityDonationsRedeemSuccessFragment, 1))
            }
            btnDone.setOnClickListener(CharityDonationsClickListener2(this@CharityDonationsRedeemSuccessFragment, 2))

            tvPointsAmount.text = groceryDollarsViewModel.balancePoints.toString()
            // The earned dollar value fills the format argument of the thank-you summary string.
            tvDonationSummary.text = getString(R.string.thank_you_donation_summary, groceryDollarsViewModel.earnDollar)

            // Runs on every view creation, so recreating the view requests the review flow again.
            inAppReviewViewModel.requestReviewFlow()

            tvContactUs.setOnClickListener { navigateToContactUsScreen() }

            // Records the remaining balance as an analytics user property
            Firebase.analytics.setUserProperty(getString(R.string.chat_view_chat_now), formatBalance(groceryDollarsViewModel.balancePoints))
        }

        binding.run {
            tvBackToRewards.setOnClickListener { navigateBack() }
        }
    }

    private fun navigateToContactUsScreen() {
        navigateWithDirections(CharityDonationsRedeemSuccessFragmentDirections.actionCharityDonationsRedeemSuccessFragmentToContactUsFragment())
    }

    // Opened from the rewards flow: back to the main screen; otherwise back to the previous rewards screen
    fun navigateBack() {
        // The match ignores case and accepts substrings, so a flow of "RewardsHome" or
        // "from_REWARDS" takes the main-screen route.
        if (sourceScreen.contains("rewards", true)) {
            // Passes an empty string as the action's argument.
            navigateWithDirections(CharityDonationsRedeemSuccessFragmentDirections.actionBackMainScreen(""))
        } else {
            navigateWithDirections(ActionOnlyNavDirections(R.id.action_rewards_fragment_back_screen))
        }
    }
}
