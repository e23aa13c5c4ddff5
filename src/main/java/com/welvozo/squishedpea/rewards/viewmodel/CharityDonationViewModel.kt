package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.rewards.data.DonateRewardsSpinnerItem
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationRepository
import kotlinx.coroutines.launch

/**
 * Donating rewards to charity: the balance the user can give, the choices it allows (the screen
 * builds them), the chosen one, and the donation itself.
 */
class CharityDonationViewModel(
    private val repository: CharityDonationRepository,
    private val user: User,
) : ViewModel() {

    /** The balance the screen was opened with (or that was fetched for it). */
    var rewardsPoints: Double = 0.0

    /** The rewards the fetched balance allows. */
    var availableRewards: Double = 0.0

    /** The same rewards, under the name the redeem dialog reads them by. */
    val availableAmount: Double
        get() = availableRewards

    var selectedDonation: DonateRewardsSpinnerItem? = null

    /** The chosen donation, under the name the screen's click handlers read it by. */
    val selectedItem: DonateRewardsSpinnerItem?
        get() = selectedDonation

    val _rewardsBalance = MutableLiveData<Double>()
    val rewardsBalance: LiveData<Double> = _rewardsBalance

    val _donationOptions = MutableLiveData<List<DonateRewardsSpinnerItem>>()
    val donationOptions: LiveData<List<DonateRewardsSpinnerItem>> = _donationOptions

    private val _donationResponse = MutableLiveData<ResponseCharityDonation>()
    val donationResponse: LiveData<ResponseCharityDonation> = _donationResponse

    /** Donates [points] from the user's card; the answer arrives through [donationResponse]. */
    fun donatePoints(points: Int) {
        viewModelScope.launch {
            _donationResponse.value = ResponseCharityDonation.InProgress
            val result = repository.donatePoints(user.loyaltyId, points)
            _donationResponse.value =
                if (result is PeapodResult.Success && result.data.result.equals(RESULT_SUCCESS, ignoreCase = true)) {
                    ResponseCharityDonation.Success
                } else {
                    ResponseCharityDonation.Failure
                }
        }
    }

    sealed class ResponseCharityDonation {
        object InProgress : ResponseCharityDonation()
        object Success : ResponseCharityDonation()
        object Failure : ResponseCharityDonation()
    }

    companion object {
        const val RESULT_SUCCESS = "success"
    }
}
