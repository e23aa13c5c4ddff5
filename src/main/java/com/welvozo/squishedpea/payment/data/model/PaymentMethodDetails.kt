package com.welvozo.squishedpea.payment.data.model

import android.os.Parcelable
import com.welvozo.squishedpea.type.PaymentMethod
import kotlinx.parcelize.Parcelize

/**
 * One saved payment method (card, bank account or EBT card) as the payment screens show it. It is
 * passed between screens as a navigation argument and a fragment result, so it is Parcelable.
 */
@Parcelize
data class PaymentMethodDetails(
    val id: Int,
    val paymentMethod: PaymentMethod,
    val nickname: String,
    val cardType: String?,
    val number: String,
    val bankName: String,
    val isExpired: Boolean,
    val isExpiringThisMonth: Boolean,
    val expirationDate: String = "",
    val cardReference: String = "",
    val isPrimary: Boolean = false,
    val address: BillingAddress? = null,
    val bankAccountNumber: String? = null,
    val cardHolder: String? = null,
    val accountName: String? = null,
    val routingNumber: String? = null,
    /** A bank account's id at the pay-by-bank partner. */
    val partnerPaymentMethodId: String? = null
) : Parcelable {
    /** The card screen's names for the same values. */
    val nickName: String get() = nickname
    val isDefault: Boolean get() = isPrimary
    val isExpiring: Boolean get() = isExpiringThisMonth
    val expirationMonthDate: String get() = expirationDate
    val billingAddress: BillingAddress? get() = address
    val accountNumber: String get() = bankAccountNumber ?: number

    /** An expired card can't be chosen for payment (its row offers no selection). */
    val isDisabled: Boolean get() = isExpired
}
