package com.raltetia.core.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * A [ViewModelFactory] implementation that relies on assisted factories provided by dagger.
 *
 * @param assistedFactoryMap a [Map] between the [Class<out ViewModel>][ViewModel] which requires
 *     assisted injection, and a [javax.inject.Provider] of its assisted factory
 */
internal class DaggerViewModelAssistedFactory(
    private val assistedFactoryMap: Map<Class<*>, @JvmSuppressWildcards Provider<*>?>
) : ViewModelFactory {
    /**
     * [create] will retrieve a [ViewModelAssistedFactory] from the [assistedFactoryMap], falling back to the
     * first entry whose key is a subclass of [clazz], which will then be used to create the associated [ViewModel].
     *
     * @param clazz The class of the [ViewModel] to create
     * @param savedStateHandle The [SavedStateHandle] passed to the assisted factory
     *
     * @return a [ViewModel] that was created by an [ViewModelAssistedFactory]
     *
     * @throws IllegalArgumentException if [clazz] is not found in [assistedFactoryMap]
     * @throws RuntimeException if the [ViewModelAssistedFactory.create] throws
     */
    override fun <VM : ViewModel> create(clazz: Class<VM>, savedStateHandle: SavedStateHandle): VM {
        // An exact key match wins. A key present with a null provider falls through to the
        // subclass search.
        var factory = assistedFactoryMap[clazz]
        if (factory == null) {
            // Picks the first key assignable to clazz. If several match, the choice depends on the
            // map's iteration order.
            factory = assistedFactoryMap.entries
                .firstOrNull { (key, _) ->
                    clazz.isAssignableFrom(key)
                }?.value

            if (factory == null) {
                throw IllegalArgumentException("unknown model class $clazz")
            }
        }

        // Any exception, including a failed cast to ViewModelAssistedFactory or an error inside
        // create, is rethrown wrapped in RuntimeException.
        try {
            @Suppress("UNCHECKED_CAST")
            return (factory.get() as ViewModelAssistedFactory<*>).create(savedStateHandle) as VM
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
