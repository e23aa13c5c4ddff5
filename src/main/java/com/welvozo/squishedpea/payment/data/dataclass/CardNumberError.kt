package com.welvozo.squishedpea.payment.data.dataclass

/** Why a card number is refused when its field is left. */
enum class CardNumberError {
    EmptyCardNumber,
    MinCardNumberLengthRequired,
    CardNumberInvalid
}
