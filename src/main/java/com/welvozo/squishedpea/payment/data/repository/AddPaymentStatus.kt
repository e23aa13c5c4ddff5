package com.welvozo.squishedpea.payment.data.repository

/**
 * States of adding a payment method (a bank account, or a card that replaces another): in
 * progress, kept by the server, or refused with the server's message.
 */
sealed class AddPaymentStatus {
    object InProgress : AddPaymentStatus()
    object SUCCESS : AddPaymentStatus()
    data class FAILURE(val message: String) : AddPaymentStatus()
}
