package com.welvozo.squishedpea.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Values kept in memory for the app's run, by key: what one screen leaves for a later one. Keys
 * are free text; a value put under a key is read back (or removed) under the same key.
 */
@Singleton
class MemStore @Inject constructor() {

    val store: MutableMap<String, Any?> = HashMap()

    /** The same map as store. */
    val cache: MutableMap<String, Any?>
        get() = store

    fun put(value: Any?, key: String) {
        store[key] = value
    }

    fun save(value: Any?, key: String) = put(value, key)

    fun get(key: String): Any? = store[key]

    fun getString(key: String): String? = store[key] as? String
}
