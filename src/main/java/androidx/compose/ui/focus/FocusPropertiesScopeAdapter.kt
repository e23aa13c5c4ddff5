/*
 * Wraps one fixed lambda as a FocusPropertiesScope whose apply runs that lambda on the given
 * FocusProperties, with equality and hashing taken from the wrapped function.
 */
package androidx.compose.ui.focus

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts the focus owner's properties lambda to a [FocusPropertiesScope].
 */
internal class FocusPropertiesScopeAdapter : FocusPropertiesScope, FunctionAdapter {
    @JvmField
    val function: Function1<FocusProperties, Unit> = `FocusOwnerImpl$modifier$1`.INSTANCE

    override fun apply(scope: FocusProperties) {
        function.invoke(scope)
    }

    override fun equals(other: Any?): Boolean =
        if (other is FocusPropertiesScope && other is FunctionAdapter) {
            // Any other FunctionAdapter scope whose delegate equals this lambda counts as equal,
            // so adapters wrapping the same singleton compare equal and share a hash code.
            function == other.functionDelegate
        } else {
            false
        }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
