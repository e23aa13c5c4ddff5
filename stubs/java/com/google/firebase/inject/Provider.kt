// Stand-in for Firebase's injected value provider.
package com.google.firebase.inject

fun interface Provider<T> {
    fun get(): T
}
