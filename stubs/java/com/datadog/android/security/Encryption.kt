// Stand-in for the RUM/logging SDK's encryption hook (not served at the version the app uses),
// written from its callers: a encrypts, b decrypts.
package com.datadog.android.security

interface Encryption {
    fun a(data: ByteArray): ByteArray

    fun b(data: ByteArray): ByteArray
}
