package com.welvozo.squishedpea.payment.data.dataclass

/** The outcome of a last-name check on the payment forms. */
enum class LastNameStatus {
    Valid,
    TooShort,
    Invalid
}
