package com.welvozo.squishedpea.payment.viewmodel

/** The outcome of applying SNAP benefits from an EBT account to the order. */
sealed class EBTAccountStatus {
    /** [balance] is the account's balance left, null where no answer gives it. */
    data class EBTAccountSuccess(val balance: Double?, val refund: Double) : EBTAccountStatus()
    object EBTAccountFailure : EBTAccountStatus()
    object EBTIncorrectPin : EBTAccountStatus()
    object EBTAccountLocked : EBTAccountStatus()
    data class EBTInsufficientFunds(val available: Double, val required: Double) : EBTAccountStatus()
}
