// Stand-in for the RUM/logging SDK's encryption hook (not served at the version the app uses),
// written from its callers.
package com.datadog.android.security

interface Encryption {
    fun encrypt(data: ByteArray): ByteArray

    fun decrypt(data: ByteArray): ByteArray
}
