/*
 * A supplier whose every call throws NullPointerException instead of returning.
 */
package com.welvozo.squishedpea.methodselector.view

class ThrowingSupplier : () -> Any {
    override fun invoke() = throw NullPointerException()
}
