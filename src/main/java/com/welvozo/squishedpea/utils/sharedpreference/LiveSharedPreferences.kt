package com.welvozo.squishedpea.utils.sharedpreference

import android.content.SharedPreferences
import android.os.Looper
import io.reactivex.subjects.PublishSubject
import R.LiveSharedPreferenceListener

class LiveSharedPreferences(private val preferences: SharedPreferences) {

    /** The preferences this wraps, as its callers read them. */
    val sharedPreferences: SharedPreferences get() = preferences

    /**
     * Every LivePreference gets the main looper. Instances created on the main thread therefore
     * publish their first value synchronously.
     */
    private val looper: Looper = Looper.getMainLooper()!!
    val keyChanges: PublishSubject<Any> = PublishSubject.create()

    /** Each key that has changed since this was made, once. */
    val changedKeys: MutableSet<String> = mutableSetOf()
    private val listeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    /** Held here: the preferences keep their listeners only weakly, so an unheld one stops hearing changes once collected. */
    private val changeListener = LiveSharedPreferenceListener(this)

    init {
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    /** The preferences this wraps, for callers that edit them directly. */
    fun getInstance(): SharedPreferences = preferences

    fun getPreference(key: String?, default: Boolean): Boolean =
            preferences.getBoolean(key, default)

    /** Removes [key], as the verify-e-mail screen drops the registration attempt id. */
    fun remove(key: String) = remove2(key)

    fun remove2(key: String) {
        // apply() updates memory immediately and writes to disk asynchronously.
        preferences.edit().remove(key).apply()
    }

    fun getBoolean(key: String?, default: Boolean): LivePreference<Boolean> =
            LivePreference(keyChanges, preferences, key, default, looper)

    fun observeString(key: String?, default: String?): LivePreference<String> =
            LivePreference(keyChanges, preferences, key, default, looper)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    fun putString(key: String?, value: String?) = preferences.edit().putString(key, value).apply()

    // home additions
    /** What the onboarding method selector saves once its permission is granted. */
    var fulfillmentId: String
        get() = preferences.getString("fulfillmentId", "").orEmpty()
        set(value) = putString("fulfillmentId", value)

    /**
     * Remembers that [permission] was asked for: a stored false makes the next ask go to the
     * settings dialog instead of the system prompt.
     */
    fun savePermissionAsked(permission: String) = putBoolean(permission, false)

    /** After a denial: whether the system should show its rationale for [permission] next time. */
    fun savePermissionDeniedToShowRationale(permission: String, showRationale: Boolean) =
        putBoolean(permission, showRationale)
}
