// Stand-in for the card-protection SDK's protect session (the SDK is not served by Maven Central).
// It never sends a card anywhere: the protected values are one-way digests of the inputs, so the
// app's submit path runs with opaque values in place of the card data. The protected card number is
// format-preserving, as the SDK's is: its digits keep the first six and the last four, the middle ones
// come from the digest.
package com.voltage.securedatamobile.sdw

import java.security.MessageDigest

class VPProtect(private val serverUrl: String, private val merchantId: String) {

    private var requestId = 0

    /** Forgets any settings of an earlier protect call. */
    fun discardSettings() {
        requestId = 0
    }

    /** Protects a card number and CVV; the result (or a failure) goes to [callback]. */
    fun protectEmbeddedModeWithPANandCVV(pan: String, cvv: String, callback: IVPCallback) {
        val id = ++requestId
        if (pan.isEmpty() || cvv.isEmpty()) {
            callback.protectFailed(VPException("Nothing to protect", 1), id)
            return
        }
        callback.protectCardUsingEmbeddedModeSucceeded(
            VPProtectedCardEmbeddedResult(protectPan(pan), digest(cvv), digest(merchantId + serverUrl + pan + cvv)),
            id
        )
    }

    private fun protectPan(pan: String): String {
        val digits = pan.filter { it.isDigit() }
        if (digits.length < 10) return digest(pan)
        val middle = digest(digits).filter { it.isDigit() }.padEnd(digits.length, '0').take(digits.length - 10)
        return digits.take(6) + middle + digits.takeLast(4)
    }

    private fun digest(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
