package com.welvozo.squishedpea.login.model.datamodel.datasource

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * Keeps the signed-in session's token on the device, so a restarted app still sends it.
 */
class LoginLocalDataSource @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("login_session", Context.MODE_PRIVATE)

    val authToken: String
        get() = preferences.getString(KEY_AUTH_TOKEN, null).orEmpty()

    fun saveAuthToken(token: String) {
        preferences.edit().putString(KEY_AUTH_TOKEN, token).apply()
    }

    /** A random id made on first use and kept for this install. */
    val installId: String
        get() = preferences.getString(KEY_INSTALL_ID, null) ?: java.util.UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_INSTALL_ID, it).apply()
        }

    fun clearSession() {
        preferences.edit().remove(KEY_AUTH_TOKEN).apply()
    }

    private companion object {
        const val KEY_AUTH_TOKEN = "auth_token"
        const val KEY_INSTALL_ID = "install_id"
    }
}
