/*
 * Shows the result dialog after a grocery-dollars redemption. The balance and earned amount come
 * from the navigation arguments and are copied into the view model, then shown on screen. The
 * balance is also recorded as an analytics user property, and in-app review info is requested.
 * Injection in onAttach has to come before onViewCreated, because the view-model factories and
 * siteConfig are first read there. Leaving the dialog goes through navigateBack, which picks a
 * destination from sourceScreen and sets navigationStarted so onDismiss does not navigate a second
 * time.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentGroceyDollarsRedeemSuccessBinding
import com.welvozo.squishedpea.inappreview.viewmodel.InAppReviewViewModel
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.rewards.viewmodel.GroceryDollarsViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.view.BaseDialogFragment

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class GroceryDollarsRedeemSuccessFragment : BaseDialogFragment<FragmentGroceyDollarsRedeemSuccessBinding>(
    FragmentGroceyDollarsRedeemSuccessBinding::inflate) {

    /**
     * The factory lambda reads viewModelFactory only on first access, so an access before
     * injection would hit an uninitialized lateinit.
     */
    val groceryDollarsViewModel by viewModels<GroceryDollarsViewModel> { viewModelFactory }

    val inAppReviewViewModel by viewModels<InAppReviewViewModel> { viewModelFactory }

    val navArgs by navArgs<GroceryDollarsRedeemSuccessFragmentArgs>()

    /**
     * Stays empty until onViewCreated copies navArgs.flow into it; navigateBack sends an empty
     * value down the coupon path.
     */
    var sourceScreen = ""

    /**
     * Set by navigateBack before it navigates, so the onDismiss that the navigation triggers skips
     * navigating again.
     */
    private var navigationStarted = false

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var siteConfig: SiteConfig

    /**
     * Injection comes after super.onAttach and before any view-model or siteConfig access in
     * onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this@GroceryDollarsRedeemSuccessFragment)
    }

    /**
     * Every dismissal, not only the buttons, routes through navigateBack, so leaving the dialog
     * always pops to a landing screen; a dismissal that navigateBack itself caused does not route
     * again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!navigationStarted) {
            navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The values are stored on the view model so the text fields and the analytics property
        // below all read the same numbers.
        groceryDollarsViewModel.balancePoints = navArgs.balancePoints
        groceryDollarsViewModel.earnDollar = navArgs.earnDollar
        sourceScreen = navArgs.flow

        binding.apply {
            toolbar.toolbarTitle.text = siteConfig.brand.rewardsGroceryTitle
            toolbar.imageViewBack.setOnClickListener(RedeemSuccessClickListener2(this@GroceryDollarsRedeemSuccessFragment, 0))
            CTA1.setOnClickListener(RedeemSuccessClickListener2(this@GroceryDollarsRedeemSuccessFragment, 1))
            textViewPointsValue.text = groceryDollarsViewModel.balancePoints.toString()
            redeemValue.text = getString(R.string.redeem_success_spend_points_earned, groceryDollarsViewModel.earnDollar)

            // The fetch is requested before observing; LiveData hands the current value to a new
            // active observer, so a result that arrives first still reaches the dispatcher.
            inAppReviewViewModel.fetchReviewInfo()
            inAppReviewViewModel.reviewInfo.observe(
                viewLifecycleOwner,
                Observer(LambdaDispatcher(2, this@GroceryDollarsRedeemSuccessFragment)::invoke)
            )

            btnRedeemAgain.setOnClickListener {
                // inclusive = true also removes groceryDollarsFragment itself, not just the
                // screens above it.
                findNavController().popBackStack(R.id.groceryDollarsFragment, true)
            }
            Firebase.analytics.setUserProperty(
                getString(R.string.grocery_dollars_balance_property),
                groceryDollarsViewModel.balancePoints.toString()
            )
            textViewDone.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    fun navigateBack() {
        navigationStarted = true
        // The match ignores case, so a flow such as "MyRewards" takes this branch.
        if (sourceScreen.contains("rewards", true)) {
            // Pops myRewardsFragment inclusively, then runs the back-to-main action with an empty
            // argument.
            findNavController().navigate(
                GroceryDollarsRedeemSuccessFragmentDirections.actionBackMainScreen(""),
                NavOptions.Builder().setPopUpTo(R.id.myRewardsFragment, true).build()
            )
        } else {
            // Any other flow pops couponLandingFragment inclusively and opens digital coupons.
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_groceryDollarsClaimFormFragment_to_menu_digital_coupons),
                NavOptions.Builder().setPopUpTo(R.id.couponLandingFragment, true).build()
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
