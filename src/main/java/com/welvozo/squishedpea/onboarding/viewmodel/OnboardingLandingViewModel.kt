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
    val user: User,
    val onboardingUtil: OnboardingUtil,
    val remoteConfig: RemoteConfig,
    val preferences: LiveSharedPreferences
) : ViewModel() {

    val mutableState = MutableLiveData<OnboardingUserStatus>()
    /**
     * Holds the State for OnboardingLandingViewModel operations
     */
    val state: LiveData<OnboardingUserStatus> = mutableState

    val mutableNavigation = SingleLiveEvent<Event<OnboardingLandingNavigation>>()
    /**
     * This is the same object as mutableNavigation, still exposed with a mutable type.
     */
    val navigation: SingleLiveEvent<Event<OnboardingLandingNavigation>> = mutableNavigation

    /** The same object again, under the name the landing screen's click handlers use. */
    val navigationEvent: SingleLiveEvent<Event<OnboardingLandingNavigation>> = mutableNavigation

    val mutableProfileName = MutableLiveData<User.Profile>()

    val profileNameState: LiveData<User.Profile> = mutableProfileName

    val mutableRegistrationEvent = SingleLiveEvent<Any>()

    val registrationEvent: SingleLiveEvent<Any> = mutableRegistrationEvent

    internal var isRegistrationInProgress: Boolean = false

    /** The service type code (ServiceType's code) chosen on the method selector. */
    var serviceTypeCode: String = ""

    internal var isProfileLoaded: Boolean = false

    internal var pageCount = 0

    internal var selectedServiceType = ""
    internal var flow = ""

    internal var profileName = ""
    internal var requestedPermission = ""

    /** The same permission, under the name the permission result callback reads. */
    val requestCode: String
        get() = requestedPermission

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

    /** Posts the current profile, if there is one, to the profile name state. */
    fun updateProfileInfo() {
        user.profile?.let { mutableProfileName.value = it }
    }

    /** Continuing as a guest goes on to the location permission step, as the guest path does. */
    fun setGuest() {
        mutableNavigation.value = Event(OnboardingLandingNavigation.LOCATION_PERMISSION)
    }

    fun onClickLogin() {
        mutableNavigation.value = Event(OnboardingLandingNavigation.LOGIN)
    }

    fun onClickRegister() {
        startRegistration()
    }

    fun startRegistration() {
        // viewModelScope runs on the main dispatcher, so the value is set on the main thread even
        // when this is called from elsewhere.
        viewModelScope.launch {
            mutableNavigation.value = Event(OnboardingLandingNavigation.REGISTRATION)
        }
    }
}
