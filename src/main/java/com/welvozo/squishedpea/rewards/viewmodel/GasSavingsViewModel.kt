package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.data.repository.GasSavingsRepository
import kotlinx.coroutines.launch

/**
 * Redeeming points for gas savings: the choices the user's points allow (each 100 points take one
 * dollar off a gallon's price, as the rewards server counts them), the chosen one, and the
 * redemption itself.
 */
class GasSavingsViewModel(
    private val repository: GasSavingsRepository,
    private val user: User,
) : ViewModel() {

    /** The points the screen was opened with, then the balance after a redemption. */
    var balancePoints: Int? = null
    var redeemed = false

    val spinnerItems = MutableLiveData<List<SpinnerItem>>()

    /** The user's points (the screen's points line). */
    val totalPoints = MutableLiveData<Int?>()

    /** The points left once the chosen choice is redeemed. */
    val remainingPoints = MutableLiveData<Int?>()

    /** The most dollars a gallon the points can take off (the gas panel's subtitle). */
    val maxSavings = MutableLiveData<Int?>()

    /** The chosen choice, as the screen's spinner and the confirmation dialog read it. */
    val selectedItem = MutableLiveData<SpinnerItem?>()
    var selectedReward: SpinnerItem?
        get() = selectedItem.value
        set(value) {
            selectedItem.value = value
            remainingPoints.value = totalPoints.value?.let { total -> total - (value?.points ?: 0) }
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
        totalPoints.value = points
        remainingPoints.value = points - (selectedItem.value?.points?.takeIf { it <= points } ?: 0)
        maxSavings.value = points / POINTS_PER_DOLLAR
        spinnerItems.value = (1..points / POINTS_PER_DOLLAR).map { dollars ->
            SpinnerItem(points = dollars * POINTS_PER_DOLLAR, amount = dollars.toDouble(), label = "$$dollars")
        }
    }

    /** Redeems the points worth [amount] dollars; the answer arrives through [redeemStatus]. */
    fun redeemReward(amount: Double) {
        val points = (amount * POINTS_PER_DOLLAR).toInt()
        viewModelScope.launch {
            _redeemStatus.value = ResponseRedeemStatus.InProgress
            val result = repository.redeemGasSavings(user.loyaltyId, points)
            if (result is PeapodResult.Success && result.data.result == GroceryDollarsViewModel.RESULT_SUCCESS) {
                balancePoints = balancePoints?.minus(points)
                redeemed = true
                redeemError = null
                _redeemStatus.value = ResponseRedeemStatus.Success
            } else {
                redeemError = (result as? PeapodResult.Success)?.data?.msg
                _redeemStatus.value = ResponseRedeemStatus.Failure((result as? PeapodResult.Success)?.data?.code.orEmpty())
            }
        }
    }

    /** A choice as the confirmation dialog words it: its points and the discount they give. */
    data class RedeemItem(val points: Int, val discount: String)

    sealed class ResponseRedeemStatus {
        object InProgress : ResponseRedeemStatus()
        object Success : ResponseRedeemStatus()
        /** [code] is the server's result code ("-4": the redemption was refused). */
        data class Failure(val code: String) : ResponseRedeemStatus()
    }

    companion object {
        const val POINTS_PER_DOLLAR = 100
    }
}
