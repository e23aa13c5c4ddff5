package com.welvozo.squishedpea.rewards.data.model

/** One part of a points balance and the day (yyyy-MM-dd) it expires. */
data class BalanceDetail(
    val expirationDate: String,
    val balance: Int,
)
