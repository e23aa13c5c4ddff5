// Stand-in for the data transport's payload transformer (the transport is not served).
package com.google.android.datatransport

fun interface Transformer<T, U> {
    fun apply(value: T): U
}
