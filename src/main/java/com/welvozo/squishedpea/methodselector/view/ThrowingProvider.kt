/*
 * Zero-argument function whose every invocation throws NullPointerException instead of returning a
 * value.
 */
package com.welvozo.squishedpea.methodselector.view

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ThrowingProvider protected constructor() : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = throw NullPointerException()
}
