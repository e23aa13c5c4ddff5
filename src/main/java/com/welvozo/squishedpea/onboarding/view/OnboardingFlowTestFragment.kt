/*
 * Hosts a test screen where the onboarding checkout flag can be switched on or off, and from which
 * the user can move on to the find-store screen. Dagger injection in onAttach sets the view-model
 * factory before the lazily created view model is first read in onViewCreated. onViewCreated wires
 * the toolbar to the nav controller and sets the toggle buttons from the current flag. It then
 * routes button clicks to the view model. Two paths lead to the find-store screen: an event from
 * the view model, and the continue button.
 */
package com.welvozo.squishedpea.onboarding.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentOnboardingFlowTestBinding
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingFlowViewModel
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class OnboardingFlowTestFragment : BaseFragment<FragmentOnboardingFlowTestBinding>(
    FragmentOnboardingFlowTestBinding::inflate
) {
    /**
     * The viewModels delegate is lazy, so the factory is read only on first access in
     * onViewCreated, after onAttach has filled the lateinit field.
     */
    private val viewModel: OnboardingFlowViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component
            .onBoardingComponent()
            .create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialization
        val mainActivity = (activity as MainActivity)
        // The host activity's configuration decides which destinations count as top-level, so the
        // toolbar shows no up arrow there.
        val appBarConfiguration = mainActivity.appBarConfiguration

        // Action toolbar
        _binding?.toolbar?.let { toolbarLayoutBinding ->
            toolbarLayoutBinding.toolbar?.apply {
                setupWithNavController(findNavController(), appBarConfiguration)
                // The title is set after setupWithNavController, whose listener applies the
                // destination label as soon as it is added, so this text replaces that label.
                title = "Onboarding Flow Test Screen"
            }
        }

        /* To update fragment data from view model */
        viewModel.onboardingFlowEvent.observe(viewLifecycleOwner) {
            // Any emitted value triggers the same navigation; its content is ignored and the
            // defaults are passed (flow null, firstName "").
            findNavController().navigate(OnboardingFlowTestFragmentDirections.actionToFindStoreFragment())
        }

        // Reflect the current flag in the toggle group
        if (viewModel.onboardingUtil.onBoardingCheckoutFlag) {
            // Exactly one button is checked, from the flag read once at view creation; later
            // clicks do not re-read it.
            _binding?.enableButton?.isChecked = true
        } else {
            _binding?.disableButton?.isChecked = true
        }

        // Onclick listeners
        _binding?.enableButton?.setOnClickListener {
            // Clicks only update the flag through the view model and never navigate.
            viewModel.updateOnBoardingCheckoutFlag(true)
        }

        _binding?.disableButton?.setOnClickListener {
            viewModel.updateOnBoardingCheckoutFlag(false)
        }

        // Navigates with flow left null and firstName empty.
        _binding?.continueButton?.setOnClickListener {
            findNavController().navigate(OnboardingFlowTestFragmentDirections.actionToFindStoreFragment())
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
