/*
 * Supplies the fragment's viewModelFactory as an untyped function, and every index returns that
 * same factory.
 */
package com.welvozo.squishedpea.registration.view

class ViewModelFactoryProvider(
    val fragment: CreateAccountFragment,
    val index: Int
) : () -> Any {

    override fun invoke() = when(index) {
        1 -> fragment.viewModelFactory
        2 -> fragment.viewModelFactory
        else -> fragment.viewModelFactory
    }

}
