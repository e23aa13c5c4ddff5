/*
 * Each call to invoke throws NullPointerException, so a caller gets an exception rather than a
 * ViewModelProvider.Factory.
 */
package com.welvozo.squishedpea.save.view

import androidx.lifecycle.ViewModelProvider

class StorefrontNullFactoryProducerAlt : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
