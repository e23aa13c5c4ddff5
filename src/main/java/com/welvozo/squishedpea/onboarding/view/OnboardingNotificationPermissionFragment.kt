package com.welvozo.squishedpea.onboarding.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentOnboardingNotificationPermissionBinding
import com.welvozo.squishedpea.home.ui.MultiActionClickListener
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingNavigation
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingViewModel
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The onboarding page that asks for the notification permission: allow asks the system (or goes
 * home when it is already granted), deny moves on to the method selector, skip leaves onboarding.
 */
@ExperimentalCoroutinesApi
class OnboardingNotificationPermissionFragment :
    BaseFragment<FragmentOnboardingNotificationPermissionBinding>(FragmentOnboardingNotificationPermissionBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /** Shared with the other onboarding pages through the onboarding graph. */
    val onboardingLandingViewModel: OnboardingLandingViewModel
        by navGraphViewModels(R.id.onboarding, factoryProducer = ViewModelFactoryProvider(this))

    /** The same view model, under the name the permission result handler uses. */
    val viewModel: OnboardingLandingViewModel
        get() = onboardingLandingViewModel

    /** Read lazily by the allow handler for the date of the last prompt. */
    val mainActivityViewModel: Lazy<MainActivityViewModel> = activityViewModels { viewModelFactory }

    /** Whatever the answer, onboarding moves on to the method selector. */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onboardingLandingViewModel.mutableNavigation.value =
                Event(OnboardingLandingNavigation.ONBOARDING_METHOD_SELECTOR_FRAGMENT)
        }

    companion object {
        /** Turns push messaging on once the marketing cloud SDK is ready. */
        fun enableMobileCloudMessaging(sdk: SFMCSdk) {
            sdk.mp { it.pushMessageManager.enablePush() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.onBoardingComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let {
            it.allowButton.setOnClickListener(MultiActionClickListener(28, this, notificationPermissionLauncher))
            it.denyButton.setOnClickListener(NotificationPermissionClickListener(this, 0))
            it.skipButton.setOnClickListener(NotificationPermissionClickListener(this, 1))
        }
    }
}
