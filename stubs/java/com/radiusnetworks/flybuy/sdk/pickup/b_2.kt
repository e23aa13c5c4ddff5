// Stand-in for the curbside-pickup SDK's callback helpers that the app's merged listeners call: each
// hands the value (or nothing, for a cancel) to the Kotlin function it wraps.
package com.radiusnetworks.flybuy.sdk.pickup

@Suppress("ClassName")
object b_2 {
    @JvmStatic
    fun a(callback: Function1<Any?, Any?>) {
        callback(null)
    }

    @JvmStatic
    fun a(callback: Function1<Any?, Unit>, value: Any?) {
        callback(value)
    }
}
