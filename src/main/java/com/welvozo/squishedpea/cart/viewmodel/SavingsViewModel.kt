package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.SavingsDetailsQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.repository.SavingsRepository
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The savings dialog's order savings, loaded from the server each time the dialog shows.
 */
class SavingsViewModel(
    private val savingsRepository: SavingsRepository
) : ViewModel() {

    /** The order's savings; stays as it was when a load fails. */
    val savingsOrderLiveData = MutableLiveData<SavingsDetailsQuery.OrderSaving?>()

    /** True while the savings load. */
    val uiStateLiveData = MutableLiveData<Boolean>()

    fun fetchSavings() {
        uiStateLiveData.value = true
        viewModelScope.launch {
            when (val result = savingsRepository.getOrderSavings()) {
                is PeapodResult.Success -> savingsOrderLiveData.value = result.data
                else -> Timber.e("Order savings not loaded: $result")
            }
            uiStateLiveData.value = false
        }
    }
}
