/*
 * Creating the view model starts a load from init. loadDonationHistory first emits Progress, then
 * turns the repository's PeapodResult into Success or Error on donationHistory. A screen can call
 * it again to reload, which emits Progress once more.
 */
package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.rewards.data.repository.DonationHistoryRepository
import kotlinx.coroutines.launch

/**
 * The signed-in user's charity donations of the last year, loaded as soon as a screen asks for
 * the view model.
 */
class DonationHistoryViewModel(
    private val repository: DonationHistoryRepository,
    private val user: User,
) : ViewModel() {

    private val _donationHistory = MutableLiveData<DonationHistoryResponse>()
    val donationHistory: LiveData<DonationHistoryResponse> = _donationHistory

    init {
        loadDonationHistory()
    }

    fun loadDonationHistory() {
        viewModelScope.launch {
            // Progress is set before the call suspends, so observers show loading on a reload too.
            _donationHistory.value = DonationHistoryResponse.Progress
            // For an error, the message comes from the failure's error, from the first of the
            // response's errors, or is null when the result is NullOrEmpty.
            _donationHistory.value = when (val result = repository.getDonationHistory(user.loyaltyId, PAST_MONTHS)) {
                is PeapodResult.Success -> DonationHistoryResponse.Success(result.data)
                is PeapodResult.Failure -> DonationHistoryResponse.Error(result.error.message)
                is PeapodResult.ErrorResponse -> DonationHistoryResponse.Error(result.errors?.firstOrNull()?.message)
                PeapodResult.NullOrEmpty -> DonationHistoryResponse.Error(null)
            }
        }
    }

    companion object {
        /**
         * The number of months of history requested from the repository.
         */
        const val PAST_MONTHS = 12
    }
}
