package com.raltetia.roktsdk.internal.util

/**
 * The placement SDK's callback adapters, as R.Function1Adapter and app.dialog.ListenerAdapter call
 * them: each hands the value to the Kotlin function it wraps; the predicate forms read its answer
 * as a Boolean.
 */
object FontManager {
    @JvmStatic fun a(callback: Function1<Any?, Any?>, value: Any?): Any? = callback(value)
    @JvmStatic fun b(callback: Function1<Any?, Any?>, value: Any?): Any? = callback(value)
    @JvmStatic fun c(callback: Function2<Any, Any, Boolean>, first: Any, second: Any): Boolean = callback(first, second)
    @JvmStatic fun d(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
    @JvmStatic fun e(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
    @JvmStatic fun f(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
    @JvmStatic fun g(callback: Function1<Any?, Any?>, value: Any?): Boolean = callback(value) as Boolean
    @JvmStatic fun h(callback: Function1<Any?, Any?>, value: Any?): Boolean = callback(value) as Boolean
}

fun a(callback: Function1<Any?, Any?>, value: Any?) {
    callback(value)
}

fun c(callback: Function1<Any?, Any?>, value: Any?) {
    callback(value)
}
