/*
 * Backs the onboarding flow test screen: it exposes the user's profile once logged in, stores the
 * checkout flag in the shared onboarding utility and clears the session on logout. The profile
 * collector starts in init and runs for the view model's lifetime. Logout's clear runs
 * asynchronously, so callers cannot assume the session is gone when logout returns.
 */
package com.welvozo.squishedpea.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil
import kotlinx.coroutines.launch

class OnboardingFlowViewModel(
    val onboardingUtil: OnboardingUtil,
    private val user: User,
    private val loginRepository: LoginRepository
) : ViewModel() {

    private val mutableProfile = MutableLiveData<User.Profile>()
    val profile: LiveData<User.Profile> = mutableProfile

    private val mutableOnboardingFlowEvent = MutableLiveData<Unit>()
    /** Each value sent here takes the flow test screen on to the find-store step. */
    val onboardingFlowEvent: LiveData<Unit> = mutableOnboardingFlowEvent

    /** Stores the onboarding checkout flag the flow test screen toggles. */
    fun updateOnBoardingCheckoutFlag(enabled: Boolean) {
        onboardingUtil.onBoardingCheckoutFlag = enabled
    }

    init {
        viewModelScope.launch {
            user.loggedInFlow().collect { isLoggedIn ->
                if (isLoggedIn) {
                    // Logged-out emissions leave the last profile in place rather than clearing
                    // it.
                    mutableProfile.value = user.profile
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            loginRepository.clearSession()
        }
    }
}
