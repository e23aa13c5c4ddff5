/*
 * Sends a rewards-preference change to RewardsRepository and reports its progress through the
 * status LiveData. Each call first posts InProgress, then one terminal value: SUCCESS, PARTIAL or
 * FAILURE, mapped from the result string in the response. The request runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared.
 */
package com.welvozo.squishedpea.legacyrewards.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.rewards.data.repository.RewardsRepository
import kotlinx.coroutines.launch

class LegacyRewardsViewModel(
    private val rewardsRepository: RewardsRepository,
    user: User,
) : ViewModel() {

    sealed class RewardsPrefFlexStatus {

        object InProgress : RewardsPrefFlexStatus()

        object SUCCESS : RewardsPrefFlexStatus()

        object FAILURE : RewardsPrefFlexStatus()

        object PARTIAL : RewardsPrefFlexStatus()

    }

    sealed class LegacyRewardsLoadingState {

        class Loading : LegacyRewardsLoadingState()

        class SUCCESS : LegacyRewardsLoadingState()

    }

    private val _status = MutableLiveData<RewardsPrefFlexStatus>()

    /**
     * Exposes the same MutableLiveData object, typed as mutable, that the ViewModel writes to.
     */
    val state = _status

    /**
     * Read once at construction, so createOptInForUser uses the profile present when the ViewModel
     * was built.
     */
    val userProfile = user.userProfile

    /** Moves the signed-in user's card to the flex rewards program. */
    fun createOptInForUser() = upgradeRewardPreference(userProfile?.cardNumber.orEmpty())

    fun upgradeRewardPreference(rewardPreference: String) {

        viewModelScope.launch {
            // Observers see InProgress before the repository call suspends.
            _status.value = RewardsPrefFlexStatus.InProgress

            val response = rewardsRepository.setRewardsPrefFlex(rewardPreference)

            // A null response is treated as a failed request.
            if (response == null) {
                _status.value = RewardsPrefFlexStatus.FAILURE
            } else {
                // With let on a nullable chain, a missing data or result field reaches the when as
                // null.
                response.data?.setRewardsPreferenceFlex?.result.let {
                    // Any other result, including missing data, is reported as FAILURE.
                    when (it) {
                        "SUCCESS" -> {
                            _status.value = RewardsPrefFlexStatus.SUCCESS
                        }
                        "PARTIAL_SUCCESS" -> {
                            _status.value = RewardsPrefFlexStatus.PARTIAL
                        }
                        else -> {
                            _status.value = RewardsPrefFlexStatus.FAILURE
                        }
                    }
                }
            }
        }
    }
}
