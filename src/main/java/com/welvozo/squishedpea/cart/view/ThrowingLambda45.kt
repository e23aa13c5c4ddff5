package com.welvozo.squishedpea.cart.view

import kotlin.jvm.functions.Function0

/**
 * Any call fails, so nothing can rely on its result.
 */
class ThrowingLambda45 protected constructor() : Function0<Any> {
    // Always fails with a NullPointerException
    override fun invoke(): Any = throw NullPointerException()
}
