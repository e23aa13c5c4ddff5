/*
 * Shows the confirmation screen at the end of account creation or sign-in and, once its check
 * animation finishes, returns the user to the screen that started onboarding. onAttach injects the
 * view-model factory, and onViewCreated builds both view models through it. It then reports a
 * sign-in event and reads the onboarding view model's registrationEvent to choose the new-user or
 * existing-user layout. Each layout gets the matching title and an animation listener, and the
 * listener reads the shared flow value to pick the back-stack target. The onboarding view model is
 * scoped to the onboarding navigation graph, so the registration screens that came before populate
 * flow, profileName and registrationEvent.
 */
package com.welvozo.squishedpea.registration.view

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.epsilon.viewmodel.EpsilonViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentCreateAccountSuccessBinding
import com.welvozo.squishedpea.listing.view.ProductResultsFragment
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingViewModel
import com.welvozo.squishedpea.rewards.view.RewardsFragment
import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.store.view.DeliveryStoreSearchFragment
import com.welvozo.squishedpea.store.view.StoreSearchFragment
import com.welvozo.squishedpea.unataentrypoint.view.UnataEntryPointFragment
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CreateAccountSuccessFragment :
    BaseFragment<FragmentCreateAccountSuccessBinding>(FragmentCreateAccountSuccessBinding::inflate) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onAttach; both view-model delegates below read it lazily on first access, so neither
     * may be touched before onAttach has run.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to the back-stack entry of the onboarding graph, so every destination in that graph
     * shares this instance and the state it holds.
     */
    val onboardingViewModel by navGraphViewModels<OnboardingLandingViewModel>(R.id.onboarding) {
        viewModelFactory
    }

    // Used to report the sign-in event to Epsilon
    private val epsilonViewModel by viewModels<EpsilonViewModel> { viewModelFactory }

    /**
     * Injection must happen here, before onViewCreated first reads either view model; otherwise
     * the lateinit factory throws when the delegate resolves.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.registrationComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the event is sent again whenever the view is rebuilt on
        // the same fragment.
        epsilonViewModel.sendSignInEvent(
            "signIn",
            requireActivity().packageName,
            Utility.getVersionName(
                requireActivity()
            ),
            Utility.getBuildNumber(requireActivity())
        )

        // If the binding is already gone, nothing below runs, including the continue-button
        // wiring.
        _binding?.apply {
            // A null or false value both count as an existing user, so only an explicit true shows
            // the new-user layout.
            val isNewUser =
                onboardingViewModel.registrationEvent.value == true

            val existingUserLayout: ConstraintLayout = layoutCreateAccountSuccess
            val newRegisterUserLayout: ConstraintLayout = layoutOnboardingLandingNewUser

            if (isNewUser) {
                newRegisterUserLayout.visibility = View.VISIBLE
                existingUserLayout.visibility = View.GONE

                // The profile name fills the placeholder in the new-user title; the existing-user
                // branch does the same with a different string.
                val newTitle = getString(
                    R.string.onboarding_landing_new_user_title,
                    onboardingViewModel.profileName
                )
                onboardingLandingNewUserTitle.text = newTitle

                // Navigation happens only when the animation ends; the start, cancel and repeat
                // callbacks do nothing.
                onboardingLandingNewUserAvCheck
                    .addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // flow is matched against the simple class name of the screen to
                        // return to.
                        override fun onAnimationEnd(animation: Animator) {
                            // Return to the screen that started the onboarding flow
                            when (onboardingViewModel.flow) {
                                RewardsFragment::class.java.simpleName -> {
                                    // Rewards is the only target popped with true as the second
                                    // argument; every other case passes false.
                                    popBackStackTo(R.id.rewards, true)
                                }
                                StoreSearchFragment::class.java.simpleName -> {
                                    popBackStackTo(R.id.storeSearchFragment, false)
                                }
                                DeliveryStoreSearchFragment::class.java.simpleName -> {
                                    popBackStackTo(R.id.delivery_store_search, false)
                                }
                                UnataEntryPointFragment::class.java.simpleName -> {
                                    popBackStackTo(R.id.my_first_list, false)
                                }
                                ProductResultsFragment::class.java.simpleName -> {
                                    popBackStackTo(R.id.searchFragment, false)
                                }
                                StorefrontFragment::class.java.simpleName -> {
                                    popBackStackTo(R.id.storefrontFragment, false)
                                }
                                else -> {
                                    // Back-stack branch for any flow not listed above, including a
                                    // null flow. In this new-user branch registrationEvent was
                                    // true when the view was built, so this path navigates only if
                                    // the value has since become false.
                                    if (onboardingViewModel.registrationEvent.value == false) {
                                        // Pops down to the onboarding destination and keeps it,
                                        // then opens the home deep link on top of it.
                                        findNavController().popBackStack(R.id.onboarding, false)
                                        navigateToUri(DeeplinkConstant.homeUri(), null)
                                    }
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })

                // The account-creation impression is logged only for new users; the existing-user
                // branch logs nothing.
                AnalyticsHelper.logAccountEvent(
                    action = "successful account creation",
                    result = "",
                    type = "onboarding (impression)",
                    siteLocation = AnalyticsHelper.buildSiteLocationDefaults(
                        screenName = ScreenName.Onboarding,
                        buttonName = Component.Congratulations
                    )
                )
            } else {
                // Mirror of the new-user branch: the layouts are swapped, and the title and
                // animation view are different.
                newRegisterUserLayout.visibility = View.GONE
                existingUserLayout.visibility = View.VISIBLE
                val existingTitle = getString(
                    R.string.clap_title,
                    onboardingViewModel.profileName
                )
                createAccountSuccessTitle.text = existingTitle


                // Same flow-to-destination mapping as the new-user listener; any change to the
                // back-stack targets has to be made in both listeners.
                avCheck.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Return to the screen that started the onboarding flow
                        when (onboardingViewModel.flow) {
                            RewardsFragment::class.java.simpleName -> {
                                popBackStackTo(R.id.rewards, true)
                            }
                            StoreSearchFragment::class.java.simpleName -> {
                                popBackStackTo(R.id.storeSearchFragment, false)
                            }
                            DeliveryStoreSearchFragment::class.java.simpleName -> {
                                popBackStackTo(R.id.delivery_store_search, false)
                            }
                            UnataEntryPointFragment::class.java.simpleName -> {
                                popBackStackTo(R.id.my_first_list, false)
                            }
                            ProductResultsFragment::class.java.simpleName -> {
                                popBackStackTo(R.id.searchFragment, false)
                            }
                            StorefrontFragment::class.java.simpleName -> {
                                popBackStackTo(R.id.storefrontFragment, false)
                            }
                            else -> {
                                // The fallback applies when registrationEvent is false. It does
                                // nothing when the value is null, so in that case the screen stays
                                // after the animation.
                                if (onboardingViewModel.registrationEvent.value == false) {
                                    findNavController().popBackStack(R.id.onboarding, false)
                                    navigateToUri(DeeplinkConstant.homeUri(), null)
                                }
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            // The handler receives the fragment so that the click can act on it.
            continueButton.setOnClickListener(ViewClickHandler(8, this@CreateAccountSuccessFragment))
        }
    }

}
