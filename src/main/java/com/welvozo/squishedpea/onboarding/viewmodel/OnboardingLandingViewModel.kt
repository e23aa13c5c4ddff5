package com.welvozo.squishedpea.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.SingleLiveEvent
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import kotlinx.coroutines.launch

class OnboardingLandingViewModel(
    private val user: User,
    private val onboardingUtil: OnboardingUtil,
    private val remoteConfig: RemoteConfig,
    private val preferences: LiveSharedPreferences
) : ViewModel() {

    private val mutableState = MutableLiveData<OnboardingLandingState>()
    /**
     * Holds the State for OnboardingLandingViewModel operations
     */
    val state: LiveData<OnboardingLandingState> = mutableState

    val mutableNavigation = SingleLiveEvent<Event<OnboardingLandingNavigation>>()
    /**
     * This is the same object as mutableNavigation, still exposed with a mutable type.
     */
    val navigation: SingleLiveEvent<Event<OnboardingLandingNavigation>> = mutableNavigation

    val mutableProfileName = MutableLiveData<User.Profile>()

    val profileNameState: LiveData<User.Profile> = mutableProfileName

    val mutableRegistrationEvent = SingleLiveEvent<Any>()

    val registrationEvent: SingleLiveEvent<Any> = mutableRegistrationEvent

    internal var isRegistrationInProgress: Boolean = false

    internal var isProfileLoaded: Boolean = false

    internal var retryCount = 0

    internal var email = ""
    internal var phoneNumber = ""

    internal var profileName = ""
    internal var referralCode = ""

    init {
        viewModelScope.launch {
            onboardingUtil.tooltipFlow.collect {
                if (it) {
                    mutableNavigation.value = Event(OnboardingLandingNavigation.LOCATION_PERMISSION)
                    // Resets the flag so this true emission triggers LOCATION_PERMISSION once, and
                    // a later true can trigger it again.
                    onboardingUtil.mutableTooltipFlow.value = false
                }
            }
        }
        viewModelScope.launch {
            user.loggedInFlow().collect { isLoggedIn ->
                if (isLoggedIn) {
                    // Only logged-in emissions update this. Logging out leaves the previous
                    // profile in place.
                    mutableProfileName.value = user.profile

                }
            }
        }
    }

    fun navigateHome() {
        mutableNavigation.value = Event(OnboardingLandingNavigation.HOME)
    }

    fun startRegistration() {
        // viewModelScope runs on the main dispatcher, so the value is set on the main thread even
        // when this is called from elsewhere.
        viewModelScope.launch {
            mutableNavigation.value = Event(OnboardingLandingNavigation.REGISTRATION)
        }
    }
}
