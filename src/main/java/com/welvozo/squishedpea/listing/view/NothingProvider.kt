package com.welvozo.squishedpea.listing.view

// Producer that must never be called; it always fails.
class NothingProvider<T> : Function0<T> {
    override fun invoke(): T {
        throw NullPointerException()
    }
}
