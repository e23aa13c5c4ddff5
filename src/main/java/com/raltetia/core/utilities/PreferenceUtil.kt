/*
 * Reads, writes and removes string values in one private SharedPreferences file, and reads the set
 * of downloaded font names stored under a fixed key. Each call looks the file up by name again
 * rather than keeping a reference.
 */
package com.raltetia.core.utilities

import android.content.Context
import android.content.Context.MODE_PRIVATE
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceUtil @Inject constructor(
    private val appContext: Context,
) {
    fun getPreference(key: String): String? {
        val prefs = appContext.getSharedPreferences(
            "com.raltetia.roktsdk",
            MODE_PRIVATE
        )
        // A missing key yields null.
        return prefs
            .getString(key, null)
    }

    fun savePreference(key: String, value: String) {
        val prefs = appContext.getSharedPreferences(
            "com.raltetia.roktsdk",
            MODE_PRIVATE
        )
        val editor = prefs.edit()
        editor.putString(key, value)
        // apply persists to disk asynchronously, but reads in this process see the new value at
        // once.
        editor.apply()
    }

    fun removePreference(key: String) {
        val prefs = appContext.getSharedPreferences(
            "com.raltetia.roktsdk",
            MODE_PRIVATE
        )
        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()
    }

    fun getDownloadedFonts(): Set<String> {
        val prefs = appContext.getSharedPreferences(
            "com.raltetia.roktsdk",
            MODE_PRIVATE
        )
        // A missing key gives the empty default, and the elvis also covers a null set.
        return prefs
            .getStringSet("DownloadedFonts", emptySet()) ?: emptySet()
    }
}
