/*
 * Builds RoktViewModel instances for the lifecycle library from creation extras, using the
 * injected factory.
 */
package com.raltetia.roktsdk.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltetia.core.di.ViewModelFactory

internal class RoktScreenViewModelProvider(private val viewModelFactory: ViewModelFactory) :
    (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        // A SavedStateHandle is derived from the extras so the model gets its own saved state.
        return viewModelFactory.create(
            RoktViewModel::class.java,
            extras.createSavedStateHandle()
        )
    }
}
