/*
 * Shows the first onboarding screen and switches between a new-user layout and a returning,
 * signed-out layout, driven by a state value in a view model shared across the onboarding
 * navigation graph. onViewCreated sets that state, gives each button a LandingClickListener with a
 * numeric action code, and registers observers for visibility, navigation and resets. Injection in
 * onAttach must come first, because both view model delegates read viewModelFactory.
 */
package com.welvozo.squishedpea.onboarding.view

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.handleUiState
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentOnboardingLandingBinding
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingViewModel
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingUserStatus
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.extension.observeBackStackResult
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class OnboardingLandingFragment :
    BaseFragment<FragmentOnboardingLandingBinding>(FragmentOnboardingLandingBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Scoped to the R.id.onboarding graph, so every screen in that graph shares one instance and
     * its state.
     */
    internal val viewModel: OnboardingLandingViewModel by navGraphViewModels(R.id.onboarding,
        factoryProducer = { viewModelFactory })

    internal val mainViewModel: MainActivityViewModel by viewModels { viewModelFactory }

    /**
     * Calls updateProfileInfo once per fragment instance, the first time value is read; later
     * reads do nothing.
     */
    internal val lazyState: Lazy<Unit> = lazy { viewModel.updateProfileInfo() }

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Runs before onViewCreated, so the lateinit fields are set before the view model delegates
     * first resolve.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.onBoardingComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved on every view creation, so the flag is set even if the user leaves without
        // pressing a button.
        viewModel.preferences.putBoolean("isOnBoardingScreenShown", true)

            with(viewModel) {
                // A null isNewUser counts as returning, so it shows the signed-out layout.
                if (onboardingUtil.isNewUser == true) {
                    mutableState.value = OnboardingUserStatus.NEW_USER
                } else {
                    mutableState.value = OnboardingUserStatus.RETURN_UNAUTHENTICATED
                }
            }

        // The buttons' handlers (LandingClickListener): 0 goes home, 1 and 4 sign in, 2 and 5
        // register, any other case continues as a guest (the location ask).
        _binding?.onboardingLandingAuthenticated?.shopAsGuestButton?.setOnClickListener(LandingClickListener(this, 0))
        _binding?.onboardingLandingUnauthenticated?.let {
            it.createAccountButton.setOnClickListener(LandingClickListener(this, 2))

            it.loginButton.setOnClickListener(LandingClickListener(this, 1))
            it.shopAsGuestButton.setOnClickListener(LandingClickListener(this, 6))
        }
        _binding?.onboardingLandingNewUser?.let {
            it.createAccountButton.setOnClickListener(LandingClickListener(this, 5))

            it.loginButton.setOnClickListener(LandingClickListener(this, 4))

            it.shopAsGuestText.setOnClickListener(LandingClickListener(this, 6))
        }

        // Observed after the initial state is set, so the first emission already holds NEW_USER or
        // RETURN_UNAUTHENTICATED.
        viewModel.state.observe(viewLifecycleOwner, this::onStateChanged)


        with(viewModel) {
            _binding?.onboardingLandingAuthenticated?.shopAsGuestButton?.let { button ->
                profileNameState.observe(viewLifecycleOwner, button::handleUiState)
                // The coroutine follows the view lifecycle, so leaving the screen cancels it and
                // the finally block stops the timer.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Keeps the button disabled until the profile is loaded, for at most six seconds
                    val timer = object : CountDownTimer(6000, 100) {
                        // Runs every 100 ms, up to 60 times in six seconds, and copies
                        // isProfileLoaded onto the button each time.
                        override fun onTick(millisUntilFinished: Long) {
                            button.isEnabled = isProfileLoaded
                        }

                        // Enables the button once time is up, even if the profile never loaded.
                        override fun onFinish() {
                            button.isEnabled = true
                        }

                    }.start()
                    try {
                        awaitCancellation()
                    } finally {
                        timer.cancel()
                    }
                }
            }

            // Navigation events from the view model are handled by LandingFragmentObserver,
            // created with this fragment and code 0.
            navigation.observe(viewLifecycleOwner, LandingFragmentObserver(this@OnboardingLandingFragment, 0)::invoke)

            // Lets mainViewModel switch the screen back to the new-user layout.
            mainViewModel.resetOnboardingEvent.observe(viewLifecycleOwner, this@OnboardingLandingFragment::handleResetOnboarding)

            if (findNavController().currentBackStackEntry?.savedStateHandle?.contains("LOGIN_SUCCESS") == true) {
                observeBackStackResult("LOGIN_SUCCESS") {
                }
            }

        }

        // Back presses are consumed without action on the landing screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    }

    /**
     * A false or null value leaves the current state unchanged.
     */
    private fun handleResetOnboarding(isReset: Boolean?){
        if(isReset == true){
            viewModel.mutableState.value = OnboardingUserStatus.NEW_USER
        }
    }

    private fun onStateChanged(status: OnboardingUserStatus?) {
        // Skips the update if the view is already gone, so a late emission cannot touch a
        // destroyed binding.
        val currentBinding = _binding ?: return
        // Null and any other status leave both layouts as they are; the authenticated layout's
        // visibility is never changed here.
        when (status) {
            OnboardingUserStatus.NEW_USER -> {
                currentBinding.onboardingLandingNewUser.root.isVisible = true
                currentBinding.onboardingLandingUnauthenticated.root.isVisible = false
            }
            OnboardingUserStatus.RETURN_UNAUTHENTICATED -> {
                currentBinding.onboardingLandingNewUser.root.isVisible = false
                currentBinding.onboardingLandingUnauthenticated.root.isVisible = true
            }
            else -> Unit
        }
    }

}
