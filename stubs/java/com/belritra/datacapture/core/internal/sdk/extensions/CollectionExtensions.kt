// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.extensions

/** The elements, in order, in a new ArrayList. */
fun <T> Collection<T>.a(): ArrayList<T> = ArrayList(this)
