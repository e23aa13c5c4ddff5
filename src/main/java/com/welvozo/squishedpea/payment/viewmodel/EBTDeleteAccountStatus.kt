package com.welvozo.squishedpea.payment.viewmodel

/** The outcome of taking back SNAP benefits applied earlier; amount is what returns to the card. */
sealed class EBTDeleteAccountStatus {
    data class EBTDeleteAccountSuccess(val amount: Double) : EBTDeleteAccountStatus()
    object EBTDeleteAccountFailure : EBTDeleteAccountStatus()
}
