// Stand-in for the curbside-pickup SDK's error: a code and the text shown to the user.
package com.radiusnetworks.flybuy.sdk.data.common

class SdkError(val code: String, private val message: String) {
    fun userError(): String = message
}
