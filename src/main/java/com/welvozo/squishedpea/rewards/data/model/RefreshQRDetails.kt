package com.welvozo.squishedpea.rewards.data.model

/**
 * What the wallet QR code is made from: the store and service location, the user and loyalty card,
 * the chosen payment method, and the current token (null before the first one is issued).
 */
data class RefreshQRDetails(
    val storeNumber: String? = null,
    val serviceLocationId: String? = null,
    val userId: String? = null,
    val appName: String? = null,
    val opcoId: String? = null,
    val loyaltyNumber: String? = null,
    val paymentInfo: String? = null,
    val paymentType: String? = null,
    val paymentMethodName: String? = null,
    val maskedAccountNumber: String? = null,
    val capsId: String? = null,
    val tokenType: String? = null,
    val token: String? = null,
)
