package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.login.helper.User

/**
 * What the signed-out rewards screen shows: whether the user is signed in, whether the account
 * has a rewards card, and whether the universal landing replaces this screen.
 */
class RewardLandingViewModel(
    private val user: User,
) : ViewModel() {

    /** True when a user with a profile is signed in. */
    val emailLiveData = MutableLiveData(user.isLoggedIn && !user.userProfile?.email.isNullOrEmpty())

    /** True when the signed-in account has a rewards card. */
    val lstRewardBrandLDT = MutableLiveData(user.loyaltyId.isNotEmpty())

    /** The universal landing is not part of this app's navigation, so this screen stays. */
    val isLandingEnabled = MutableLiveData(false)
}
