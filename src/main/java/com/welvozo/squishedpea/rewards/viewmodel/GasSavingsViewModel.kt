package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.data.repository.RedeemOfferRepository
import com.welvozo.squishedpea.type.RewardRedemptionType
import kotlinx.coroutines.launch

/**
 * Redeeming points for gas savings: the choices the user's points allow (each 100 points take one
 * dollar off a gallon's price, as the rewards server counts them), the chosen one, and the
 * redemption itself.
 */
class GasSavingsViewModel(
    private val repository: RedeemOfferRepository,
    private val user: User,
) : ViewModel() {

    /** The points the screen was opened with, then the balance after a redemption. */
    var balancePoints: Int = 0
    var redeemed = false

    val spinnerItems = MutableLiveData<List<SpinnerItem>>()

    /** The chosen choice, as the screen's spinner and the confirmation dialog read it. */
    val selectedItem = MutableLiveData<SpinnerItem?>()
    var selectedReward: SpinnerItem?
        get() = selectedItem.value
        set(value) {
            selectedItem.value = value
        }

    /** What the confirmation dialog shows for the chosen choice. */
    val redeemItem: RedeemItem?
        get() = selectedItem.value?.let { RedeemItem(it.points, it.label) }

    private val _redeemStatus = MutableLiveData<ResponseRedeemStatus>()
    val redeemStatus: LiveData<ResponseRedeemStatus> = _redeemStatus

    /** Why the last redemption failed (the server's message), or null. */
    var redeemError: String? = null

    /** One choice per whole hundred points, from 100 up to [points]. */
    fun updatePoints(points: Int) {
        balancePoints = points
        spinnerItems.value = (1..points / POINTS_PER_DOLLAR).map { dollars ->
            SpinnerItem(points = dollars * POINTS_PER_DOLLAR, amount = dollars.toDouble(), label = "$$dollars")
        }
    }

    /** Redeems the points worth [amount] dollars; the answer arrives through [redeemStatus]. */
    fun redeemReward(amount: Double) {
        val points = (amount * POINTS_PER_DOLLAR).toInt()
        viewModelScope.launch {
            _redeemStatus.value = ResponseRedeemStatus.InProgress
            val result = repository.redeemPoints(user.loyaltyId, points, RewardRedemptionType.GAS_SAVINGS)
            if (result is PeapodResult.Success && result.data.result == GroceryDollarsViewModel.RESULT_SUCCESS) {
                balancePoints -= points
                redeemed = true
                redeemError = null
                _redeemStatus.value = ResponseRedeemStatus.Success
            } else {
                redeemError = (result as? PeapodResult.Success)?.data?.msg
                _redeemStatus.value = ResponseRedeemStatus.Failure
            }
        }
    }

    /** A choice as the confirmation dialog words it: its points and the discount they give. */
    data class RedeemItem(val points: Int, val discount: String)

    sealed class ResponseRedeemStatus {
        object InProgress : ResponseRedeemStatus()
        object Success : ResponseRedeemStatus()
        object Failure : ResponseRedeemStatus()
    }

    companion object {
        const val POINTS_PER_DOLLAR = 100
    }
}
