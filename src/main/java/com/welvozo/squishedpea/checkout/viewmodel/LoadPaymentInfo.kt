/*
 * Reloads the current order and pushes its delivery instructions, driver tip and payment method
 * into the view model's live state. An existing payment selection is kept; otherwise one is built
 * from the order's preferred payment option, where a bank account wins over a card.
 */
package com.welvozo.squishedpea.checkout.viewmodel

import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.displayText

internal suspend fun CheckoutViewModel.loadPaymentInfo() {

    currentOrder = orderHelper.repository.getOrder()

    currentOrder?.deliveryInstructions?.let {
        // Runs only when the order has delivery instructions; unattended orders show the memStore
        // value under the unattended key, else the profile's unattended instructions, never the
        // order's own text.
        val instructions = if (currentOrder?.isUnattendedDelivery!!) {
            if (memStore.get("CheckoutUnattendedDeliveryInstructionKey") != null) {
                displayText(memStore.get("CheckoutUnattendedDeliveryInstructionKey"))
            } else {
                displayText(currentUser.userProfile?.deliveryAddress?.unattendedDeliveryInstructions)
            }
        } else {
            displayText(it)
        }
        lastDeliveryInstructions = instructions
        sponsoredInfo.value = instructions
    }

    lastDriverTip = currentOrder?.driverTip ?: 0.0
    driverTipEvent.postValue(lastDriverTip)
    // A choice already made survives the reload.
    if (selectedPaymentMethod == null) {
        val payment = currentOrder?.preferredPaymentOption

        val bank = payment?.onBankAccount
        val card = if (bank == null) payment?.onPaymentCard else null

        // Bank id, else card id, else 0 when there is no preferred option.
        pendingRequestCount = bank?.id ?: card?.id ?: 0
        val method = when {
            bank != null -> bank.paymentMethod
            card != null -> card.paymentMethod
            else -> PaymentMethod.safeValueOf("")
        }
        val zip = card?.zipCode ?: ""
        val exp = card?.expirationText ?: ""
        val cardNum = bank?.accountNumber ?: card?.cardNumber ?: ""
        val route = bank?.routingNumber ?: ""
        val retry = card?.isRetry ?: false
        // Only cards are checked for expiry.
        val time = card?.let { DateTimeUtil.isExpired(it.expirationDate) } ?: false

        selectedPaymentMethod = PaymentMethodDetails(
            pendingRequestCount,
            method,
            zip,
            exp,
            cardNum,
            route,
            retry,
            time
        )
    }
    paymentStateLive.value = CheckoutViewModel.PaymentState.Method(selectedPaymentMethod)
}
