package com.welvozo.squishedpea.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.PaymentMethodQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.payment.data.repository.PaymentMethodRepository
import com.welvozo.squishedpea.type.PaymentMethod
import kotlinx.coroutines.launch

/**
 * The shopper's saved payment methods: loads the list and removes a method, publishing each step
 * as a state the payment screens observe.
 */
class PaymentMethodViewModel(
    private val paymentMethodRepository: PaymentMethodRepository
) : ViewModel() {

    /**
     * The saved payment methods, as Loading, then Success with the list or Error.
     */
    val paymentMethods = MutableLiveData<PaymentMethodState>()

    /**
     * The progress and outcome of removing one payment method.
     */
    val paymentMethodsEvent = MutableLiveData<RemovePaymentMethodState>()

    fun fetchPaymentMethods() {
        paymentMethods.value = PaymentMethodState.Loading
        viewModelScope.launch {
            paymentMethods.value = when (val result = paymentMethodRepository.getPaymentMethods()) {
                is PeapodResult.Success -> PaymentMethodState.Success(result.data, PaymentMethod.CARD)
                else -> PaymentMethodState.Error
            }
        }
    }

    /**
     * Removes the method with this caps id; on success the list is loaded again.
     */
    fun removePaymentMethod(capsId: Int) {
        paymentMethodsEvent.value = RemovePaymentMethodState.Loading
        viewModelScope.launch {
            when (val result = paymentMethodRepository.removePaymentMethod(capsId)) {
                is PeapodResult.Success -> {
                    paymentMethodsEvent.value = RemovePaymentMethodState.Success
                    fetchPaymentMethods()
                }
                is PeapodResult.Failure -> paymentMethodsEvent.value =
                    RemovePaymentMethodState.Error(result.error.message.orEmpty())
                is PeapodResult.ErrorResponse -> paymentMethodsEvent.value =
                    RemovePaymentMethodState.Error(result.errors?.firstOrNull()?.message.orEmpty())
                PeapodResult.NullOrEmpty -> paymentMethodsEvent.value =
                    RemovePaymentMethodState.Error("")
            }
        }
    }

    sealed class PaymentMethodState {
        object Loading : PaymentMethodState()
        object Error : PaymentMethodState()
        data class Success(
            val data: List<PaymentMethodQuery.PaymentMethod?>,
            val paymentMethodType: PaymentMethod
        ) : PaymentMethodState()
    }

    sealed class RemovePaymentMethodState {
        object Loading : RemovePaymentMethodState()
        object Success : RemovePaymentMethodState()
        data class Error(val errorMessage: String) : RemovePaymentMethodState()
    }
}
