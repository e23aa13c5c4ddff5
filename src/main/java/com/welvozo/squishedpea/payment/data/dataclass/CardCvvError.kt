package com.welvozo.squishedpea.payment.data.dataclass

/** Why a card's security code is refused when its field is left. */
enum class CardCvvError {
    CvvInvalid,
    DetailsRequired
}
