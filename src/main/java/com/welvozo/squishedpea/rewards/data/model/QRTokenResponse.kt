package com.welvozo.squishedpea.rewards.data.model

/**
 * A digital wallet token as the wallet mutations return it: the token the QR code carries, whether
 * it has been scanned, and the server's message.
 */
data class QRTokenResponse(
    val scannedStatus: String,
    val loyalty_token: String,
    val message: String,
) {
    /** The token the wallet QR code carries. */
    val qrToken: String
        get() = loyalty_token
}
