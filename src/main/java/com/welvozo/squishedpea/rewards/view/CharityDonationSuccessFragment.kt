package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import android.view.View
import android.content.Context
import androidx.navigation.fragment.navArgs
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.databinding.FragmentCharityDonationSuccessBinding
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.formatTwoDecimals
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.view.BaseFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Navigated to after performing charity donation. Provides charity donation success UI. Shows donation amount and rewards balance.
 *
 * @constructor Create empty [CharityDonationSuccessFragment]
 *
 * @see CharityDonationSuccessFragmentArgs.fromBundle to get [CharityDonationSuccessFragmentArgs.rewardsBalance] and [CharityDonationSuccessFragmentArgs.rewardsDonated].
 */
@ExperimentalCoroutinesApi
class CharityDonationSuccessFragment :
    BaseFragment<FragmentCharityDonationSuccessBinding>(FragmentCharityDonationSuccessBinding::inflate) {
    /**
     * Read lazily from the fragment arguments; fromBundle throws if either value is missing or
     * null.
     */
    private val navArgs: CharityDonationSuccessFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Navigates back to my rewards and logs the donation analytics event.
     *
     * @param rewardsDonate the tapped button's label; the amount logged comes from the arguments.
     */
    fun logDonationSuccess(rewardsDonate: String) {
        /* navigate to my rewards screen */
        popBackStackTo(R.id.fragment_my_rewards, true)
        // Logged after the back-stack pop is requested, with an empty location.
        RewardsAnalyticsHelper.logRewardsEvent(
            bannerText = getString(R.string.rewards_charity_charity),
            bannerType = getString(R.string.donation),
            location = "",
            rewardsAmount = navArgs.rewardsDonated.toDouble().formatTwoDecimals())
    }

    /**
     * Injects dependencies and logs the screen view.
     *
     * @param context
     */
    override fun onAttach(context: Context) {
        // super.onAttach runs before injection. A null activity, or an application that is not
        // MainApplication, makes the cast throw.
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent()
            .create().inject(this)
        AnalyticsHelper.logScreenView(getString(R.string.screen_rewards_charity_donation), getFragmentName())
    }

    /**
     * display donation data and initialize listeners.
     *
     * @param view fragment inflated view
     * @param savedInstanceState fragment saved instance reference
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, nothing is bound and no listeners are set.
        _binding?.run {

            toolbar.btnContinue.setOnClickListener(
                CharityDonationSuccessClickListener(
                    this@CharityDonationSuccessFragment,
                    0
                )
            )

            /* update toolbar text */
            toolbar.tvDetails.text = getString(R.string.rewards_charity_donation_text)

            /* prepare listener on the done button */
            val donateSuccessClickListener = CharityDonationSuccessClickListener(
                this@CharityDonationSuccessFragment,
                1
            )

            /* handle view click callback */
            btnDone.setOnClickListener(donateSuccessClickListener)

            /* update heading text*/
            tvWooho.text = getString(
               R.string.rewards_donation_rewards_telestrations,
               "\$" + navArgs.rewardsDonated.toDouble().formatTwoDecimals()
            )

            /* update rewards balance*/
            tvBalance.text = "\$" + navArgs.rewardsBalance.toDouble().formatTwoDecimals()

            /**
             * set rewards balance user property for analytics.
             */
            val rewardsBalance = navArgs.rewardsBalance
            // Uses the same two-decimal formatting as tvBalance, but without the dollar sign.
            Firebase.analytics.setUserProperty(
                getString(R.string.rewards_balance_user_property),
                rewardsBalance.toDouble().formatTwoDecimals()
            )
        }

    }
}
