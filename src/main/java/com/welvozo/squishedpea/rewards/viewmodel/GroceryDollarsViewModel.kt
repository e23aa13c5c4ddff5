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
 * Redeeming points for grocery dollars: the choices the user's points allow (each 100 points is
 * one dollar, as the rewards server counts them), the chosen one, and the redemption itself.
 */
class GroceryDollarsViewModel(
    private val repository: RedeemOfferRepository,
    private val user: User,
) : ViewModel() {

    /** The points the screen was opened with. */
    var availablePoints: Int = 0

    val totalPoints = MutableLiveData<Int>()
    val remainingPoints = MutableLiveData<Int?>()

    val selectedSpinnerItem = MutableLiveData<SpinnerItem>()
    var selectedItem: SpinnerItem? = null

    var isSelectionDisabled = false
    val selectionDisabledState = MutableLiveData<Boolean>()

    private val _spinnerItems = MutableLiveData<List<SpinnerItem>>()
    val spinnerItems: LiveData<List<SpinnerItem>> = _spinnerItems

    private val _optionsError = MutableLiveData<RedeemError?>()
    val optionsError: LiveData<RedeemError?> = _optionsError

    private val _redeemError = MutableLiveData<RedeemError?>()
    val redeemError: LiveData<RedeemError?> = _redeemError

    private val _redeemStatus = MutableLiveData<ResponseRedeemStatus>()
    val redeemStatus: LiveData<ResponseRedeemStatus> = _redeemStatus

    /** The balance after the last redemption. */
    var balancePoints: Int? = null
    var redeemCompleted = false

    /** The dollars the last redemption earned, as the success screen shows them. */
    var earnDollar: String = "0"

    /**
     * One choice per whole hundred points, from 100 up to [points]; fewer than 100 points give no
     * choice and an error the screen shows.
     */
    fun loadRedeemOptions(points: Int) {
        totalPoints.value = points
        remainingPoints.value = points
        val items = (1..points / POINTS_PER_DOLLAR).map { dollars ->
            SpinnerItem(points = dollars * POINTS_PER_DOLLAR, amount = dollars.toDouble(), label = "$$dollars")
        }
        _optionsError.value = if (items.isEmpty()) RedeemError(null) else null
        _spinnerItems.value = items
    }

    /** Redeems [points] on the user's card; the answer arrives through [redeemStatus]. */
    fun redeemPoints(points: Int) {
        viewModelScope.launch {
            _redeemStatus.value = ResponseRedeemStatus.InProgress
            val result = repository.redeemPoints(user.loyaltyId, points, RewardRedemptionType.GROCERY_DOLLARS)
            if (result is PeapodResult.Success && result.data.result == RESULT_SUCCESS) {
                balancePoints = (totalPoints.value ?: availablePoints) - points
                _redeemStatus.value = ResponseRedeemStatus.Success
            } else {
                _redeemError.value = RedeemError((result as? PeapodResult.Success)?.data?.msg)
                _redeemStatus.value = ResponseRedeemStatus.Failure
            }
        }
    }

    /** Takes the balance left after a redemption as the new total. */
    fun updateBalance(points: Int) {
        totalPoints.value = points
        remainingPoints.value = points
    }

    /** Why loading the choices or redeeming failed; a null description means no detail was given. */
    data class RedeemError(val errorExceptionDetailedDescription: String?)

    sealed class ResponseRedeemStatus {
        object InProgress : ResponseRedeemStatus()
        object Success : ResponseRedeemStatus()
        object Failure : ResponseRedeemStatus()
    }

    companion object {
        const val POINTS_PER_DOLLAR = 100
        const val RESULT_SUCCESS = "success"
    }
}
