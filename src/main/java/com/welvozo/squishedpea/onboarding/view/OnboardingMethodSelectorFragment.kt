/*
 * Runs the onboarding screen where the user picks a shopping method, keeping the choice in a view
 * model shared across the onboarding navigation graph. onAttach injects the factory, and that must
 * happen before anything reads viewModel. onViewCreated then sets up the screen's look and back
 * handling from the flow, wires the click listeners, and either waits for a store-selection result
 * or applies the default choice. selectServiceMethod keeps three widget sets in step and stores
 * the service type code. navigateByServiceType turns that code into a navigation event, and
 * onResume calls it once after a permission request.
 */
package com.welvozo.squishedpea.onboarding.view

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentOnboardingMethodSelectorBinding
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.extension.observeBackStackResult
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Lifecycle order matters: viewModel reads viewModelFactory lazily, so the first access must come
 * after onAttach has run injection.
 */
@ExperimentalCoroutinesApi
class OnboardingMethodSelectorFragment :
    BaseFragment<FragmentOnboardingMethodSelectorBinding>(FragmentOnboardingMethodSelectorBinding::inflate) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set only by the inject call in onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to the R.id.onboarding graph, so every destination in that graph gets the same
     * instance and sees the serviceTypeCode written here.
     */
    internal val viewModel by navGraphViewModels<OnboardingLandingViewModel>(R.id.onboarding) {
        viewModelFactory
    }

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * fragment is created. The result itself is ignored.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            ActivityResultCallback {
                // The permission state is checked again in onResume
            })

    /**
     * Posts a one-shot Event. For example, a code equal to ServiceType.D.rawValue gives
     * DELIVERY_STORE_SEARCH_FRAGMENT, while P, B or any other code gives STORE_SEARCH_FRAGMENT.
     */
    fun navigateByServiceType() {
        when (viewModel.serviceTypeCode) {
            ServiceType.D.rawValue -> {
                viewModel.mutableNavigation.value =
                    Event(OnboardingLandingNavigation.DELIVERY_STORE_SEARCH_FRAGMENT)
            }
            ServiceType.P.rawValue,
            ServiceType.B.rawValue -> {
                viewModel.mutableNavigation.value =
                    Event(OnboardingLandingNavigation.STORE_SEARCH_FRAGMENT)
            }
            else -> {
                viewModel.mutableNavigation.value =
                    Event(OnboardingLandingNavigation.STORE_SEARCH_FRAGMENT)
            }
        }
    }

    /**
     * Injection runs right after super.onAttach. The cast fails if activity is null or its
     * application is not MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.onBoardingComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()

        // The flag is checked, and then cleared at the end, so returning from the permission
        // prompt routes the user exactly once rather than on every resume.
        if (viewModel.isRegistrationInProgress) {
            val isLocationGranted =
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    viewModel.requestedPermission
                ) == PackageManager.PERMISSION_GRANTED

            // The value is stored only when the permission is granted. A denial leaves the earlier
            // preference untouched.
            if (isLocationGranted) {
                val fulfillmentId = viewModel.requestedPermission
                viewModel.preferences.fulfillmentId = fulfillmentId
            }

            // Logging and navigation happen whether the permission was granted or denied.
            AnalyticsHelper.logLocationPermission(isLocationGranted)
            navigateByServiceType()
            viewModel.isRegistrationInProgress = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the binding is null, the whole setup below is skipped, including the click
        // listeners.
        _binding?.run {
            // The unauthenticated flow is recognised solely by flow holding this literal
            // marker.
            val isUnAuthenticatedFlow =
                viewModel.flow == "UNAUTHENTICATED_USER_FLOW"
            if (isUnAuthenticatedFlow) {
                tvTitle.gravity = Gravity.CENTER
                ibCross.visibility = View.VISIBLE
                // The callback is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed and is not stacked again when the view is recreated.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    findNavController().navigateUp()
                }
            } else {
                tvTitle.gravity = Gravity.END or Gravity.CENTER_HORIZONTAL
                ibCross.visibility = View.INVISIBLE
                // Back press is consumed and ignored outside the unauthenticated flow
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
            }

            ibCross.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 2))
            // Position codes used by selectServiceMethod: 0 (or any code but 1 and 2) is delivery,
            // 1 is both, 2 is pickup. The listener's cases 0 and 7 pick pickup, 1 and 8 delivery
            // (its code 3), 6 both; its case 4 goes on to the store search for the chosen method.
            ibFilterPickup.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 0))
            ibFilterDelivery.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 1))
            tvTitle.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 4))
            tvBoth.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 6))
            tvPickUp.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 7))
            tvDelivery.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 8))
            filterBtnBoth.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 6))
            filterBtnPickup.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 7))
            filterBtnDelivery.setOnClickListener(MethodSelectorClickListener(this@OnboardingMethodSelectorFragment, 8))
            // The title's selected state follows the scroll position: scrollY 0 gives false, and
            // any positive offset gives true.
            nestedScrollViewStoreMap.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    tvTitle.isSelected = scrollY > 0
                }
            )
        }

        // If the current entry's saved state already holds the key, a store selection has come
        // back, so the screen only waits for that result. Otherwise it applies the default choice.
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle

        // Observe whether the user has selected a store
        if (navBackStackEntry != null && savedStateHandle != null && savedStateHandle.contains(
                "IsOnboardingStoreSelected"
            )
        ) {

            observeBackStackResult(
                key = "IsOnboardingStoreSelected"
            ) {
                navigateByServiceType()
            }
        } else {
            // Position 1 marks the "both" widgets and stores ServiceType.B.rawValue as the
            // starting code.
            selectServiceMethod(1)
        }

        // Logged on every view creation, including when the view is recreated after returning from
        // the back stack.
        AnalyticsHelper.logAccountEvent(
            "method selector impression",
            "",
            "onboarding (impression)",
            AnalyticsHelper.buildSiteLocation(
                ScreenName.Onboarding,
                component = Component.ShoppingMethod
            )
        )
    }

    /**
     * Exactly one widget in each triplet ends up pressed, selected or checked. Position 1 clears
     * isProfileLoaded, position 2 sets it, and every other position (for example 0 or 5) leaves it
     * as it was.
     */
    internal fun selectServiceMethod(position: Int) {
        _binding?.run {
            when (position) {
                1 -> {
                    ibBoth.isPressed = true
                    ibPickUp.isPressed = false
                    ibDelivery.isPressed = false

                    tvBoth.isSelected = true
                    tvPickUp.isSelected = false
                    tvDelivery.isSelected = false

                    filterBtnBoth.isChecked = true
                    filterBtnPickup.isChecked = false
                    filterBtnDelivery.isChecked = false

                    viewModel.serviceTypeCode = ServiceType.B.rawValue
                    viewModel.isProfileLoaded = false
                }
                2 -> {
                    ibBoth.isPressed = false
                    ibPickUp.isPressed = true
                    ibDelivery.isPressed = false

                    tvBoth.isSelected = false
                    tvPickUp.isSelected = true
                    tvDelivery.isSelected = false

                    filterBtnPickup.isChecked = true
                    filterBtnBoth.isChecked = false
                    filterBtnDelivery.isChecked = false

                    viewModel.serviceTypeCode = ServiceType.P.rawValue
                    viewModel.isProfileLoaded = true
                }
                else -> {
                    ibBoth.isPressed = false
                    ibPickUp.isPressed = false
                    ibDelivery.isPressed = true

                    tvBoth.isSelected = false
                    tvPickUp.isSelected = false
                    tvDelivery.isSelected = true

                    filterBtnDelivery.isChecked = true
                    filterBtnBoth.isChecked = false
                    filterBtnPickup.isChecked = false

                    viewModel.serviceTypeCode = ServiceType.D.rawValue
                }
            }

            // Logs the code just stored by the branch above, so the event always matches the
            // widget state.
            AnalyticsHelper.logAccountEvent(
                "method selection",
                viewModel.serviceTypeCode,
                "onboarding",
                AnalyticsHelper.buildSiteLocation(ScreenName.Onboarding, component = Component.ShoppingMethod)
            )
        }
    }
}
