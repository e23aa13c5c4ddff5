package com.welvozo.squishedpea.orderstatus.di.model

import com.welvozo.squishedpea.type.PaymentMethod

/**
 * The placed order as the order status screen's payment section reads it: the payment method, the
 * preferred card or bank account, the payment options (an EBT card among them) and whether SNAP was
 * applied.
 */
data class PlacedOrder(
    val paymentMethod: PaymentMethod? = null,
    val preferredPaymentOption: PreferredPaymentOption? = null,
    val paymentOptions: List<PaymentOption> = emptyList(),
    val snapApplied: Boolean? = null,
    /** Whether the customer accepted the terms (an unattended/accessible order's confirmation). */
    val acceptTerms: Boolean? = null
) {
    data class PreferredPaymentOption(
        val onPaymentCard: PaymentCard? = null,
        val onBankAccount: BankAccount? = null
    )

    data class PaymentCard(
        val nickname: String? = null,
        val cardType: String? = null,
        val cardNumber: String = ""
    )

    data class BankAccount(
        val bankName: String? = null,
        val accountNumber: String = ""
    )

    data class PaymentOption(
        val onEbtCard: EbtCard? = null
    )

    data class EbtCard(
        val isSelected: Boolean? = null,
        val paymentMethod: PaymentMethod? = null,
        val cardNumber: String? = null
    )
}
