// Stand-in for the card-protection SDK's result and error types (the SDK is not served by Maven
// Central): only the members the app reads.
package com.voltage.securedatamobile.sdw

/** A card protected in embedded mode: the protected card number and CVV and their integrity value. */
class VPProtectedCardEmbeddedResult(val pan: String, val cvv: String, val integrity: String)

class VPProtectedCardExternalResult(val pan: String, val cvv: String)

class VPProtectedStringResult(val value: String)

class VPException(message: String, private val errorCode: Int) : Exception(message) {
    fun getErrorCode(): Int = errorCode
}
