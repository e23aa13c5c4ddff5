/*
 * Adapts a Kotlin (Any?) -> Boolean function to java.util.function.Predicate, and every kind value
 * calls the same function.
 */
package com.welvozo.squishedpea.orderstatus.viewmodel

import java.util.function.Predicate

class FunctionPredicate(private val kind: Int, private val function: (Any?) -> Boolean): Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return when(kind) {
            0 -> function(t)
            else -> function(t)
        }
    }
}
