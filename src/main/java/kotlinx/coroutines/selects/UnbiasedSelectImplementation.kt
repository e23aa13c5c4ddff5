package kotlinx.coroutines.selects

import java.util.Collections
import kotlin.PublishedApi

/**
 * The selection instance with *unbiased* registration in [select] clauses
 * (the way the clauses are registered is randomized).
 */
@PublishedApi
internal open class UnbiasedSelectImplementation<R> : SelectImplementation<R> {
    /**
     * The constructor is protected, so instances come only from subclasses, and it passes null to
     * the superclass constructor.
     */
    protected constructor() : super(null)

    final override fun a(clause: SelectClause0, function: Function1<*, *>) {
        val clauseFunction = kotlinx.coroutines.selects.a
        throw NullPointerException()
    }

    final override suspend fun m(): R {
        try {
            Collections.shuffle(null)
            throw NullPointerException()
        } catch (e: Throwable) {
            throw NullPointerException()
        }
    }

    final override fun <Q> v(clause: SelectClause1<Q>, function: Function2<*, *, *>) {
        throw NullPointerException()
    }
}
