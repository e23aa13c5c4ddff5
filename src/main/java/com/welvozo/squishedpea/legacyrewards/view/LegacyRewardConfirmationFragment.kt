/*
 * Shows a rewards opt-in confirmation screen. The close and secondary buttons send the user home,
 * and the primary button shows a spinner and asks the view model to create the opt-in. The view
 * model's state then decides what happens next: success or partial goes to the success screen with
 * the user's first name, failure hides the spinner and shows an error, and any other state does
 * nothing. Injection in onAttach has to run before viewModel is first read, because its factory
 * lambda uses viewModelFactory.
 */
package com.welvozo.squishedpea.legacyrewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentLegacyRewardConfirmationBinding
import com.welvozo.squishedpea.legacyrewards.viewmodel.LegacyRewardsViewModel
import com.welvozo.squishedpea.legacyrewards.viewmodel.LegacyRewardsViewModel.RewardsPrefFlexStatus
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class LegacyRewardConfirmationFragment :
    BaseFragment<FragmentLegacyRewardConfirmationBinding>(FragmentLegacyRewardConfirmationBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * viewModels returns a Lazy, so the factory lambda runs only on the first read of value, after
     * onAttach has set viewModelFactory.
     */
    val viewModel = viewModels<LegacyRewardsViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.toolbar?.let {
            it.closeButton.setOnClickListener {
                (requireActivity() as MainActivity).exitToHomeScreen()
            }

            it.titleText.text = getString(R.string.rewards)
        }

        _binding?.let {
            // Brand-specific confirmation image
            if ("gntc".equals("gntl", ignoreCase = false)) {
                it.image.setImageResource(R.drawable.image_confirmation)
            }

            // The help phone number from remote config fills the format argument of the body
            // string.
            it.bodyText.text = getString(
                R.string.reward_confirmation_body_text,
                remoteConfig.brandHelpPhoneNumber
            )
        }

        _binding?.let {
            it.secondaryButton.setOnClickListener {
                (requireActivity() as MainActivity).exitToHomeScreen()
            }

            // The spinner stays visible until a SUCCESS, PARTIAL or FAILURE state arrives.
            it.primaryButton.setOnClickListener {
                showProgressBar()
                viewModel.value.createOptInForUser()
            }
        }

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.value.state.observe(viewLifecycleOwner) {
            handleRewardsStatus(it)
        }
    }

    private fun showProgressBar() {
        _binding?.progressBar?.progressBar?.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        _binding?.progressBar?.progressBar?.visibility = View.GONE
    }

    private fun handleRewardsStatus(status: RewardsPrefFlexStatus) {
        when (status) {
            RewardsPrefFlexStatus.SUCCESS, RewardsPrefFlexStatus.PARTIAL -> {
                hideProgressBar()

                // A missing profile or first name goes through toSafeString, because the
                // navigation argument is a non-null String.
                val firstName = viewModel.value.userProfile?.firstName.toSafeString()

                navigateWithDirections(
                    LegacyRewardConfirmationFragmentDirections.ActionToLegacyRewardsSuccessFragment(
                        firstName
                    )
                )
            }
            RewardsPrefFlexStatus.FAILURE -> {
                hideProgressBar()
                (activity as MainActivity).showMessage(getString(R.string.rewards_prefs_service_failure))
            }
            else -> {
            }
        }
    }
}
