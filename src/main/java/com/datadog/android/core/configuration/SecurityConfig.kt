/*
 * Holds the optional local data encryption setting; DEFAULT leaves encryption unset (null).
 */
package com.datadog.android.core.configuration

import com.datadog.android.security.Encryption

data class SecurityConfig(val localDataEncryption: Encryption? = null) {
    companion object {
        @JvmField
        val DEFAULT = SecurityConfig()
    }
}
