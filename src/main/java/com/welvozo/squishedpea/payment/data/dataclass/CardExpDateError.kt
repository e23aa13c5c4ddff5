package com.welvozo.squishedpea.payment.data.dataclass

/** Why a card's expiry date is refused. */
enum class CardExpDateError {
    Expired,
    DateInvalid,
    DetailsRequired
}
