package com.welvozo.squishedpea.payment.data.dataclass

/** A card's network, told by its number's leading digits. */
enum class CardType {
    VISA,
    MASTER,
    AMEX,
    DISCOVER,
    UNKNOWN
}
