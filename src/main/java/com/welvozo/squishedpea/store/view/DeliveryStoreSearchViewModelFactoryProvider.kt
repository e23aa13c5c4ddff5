package com.welvozo.squishedpea.store.view

/**
 * Supplies the fragment's view model factory to its view model delegates.
 */
class DeliveryStoreSearchViewModelFactoryProvider(
    val fragment: DeliveryStoreSearchFragment,
    val variant: Int) : Function0<Any> {

    /**
     * The factory is read on every call rather than captured when the provider is built.
     */
    override fun invoke(): Any = fragment.viewModelFactory
}
