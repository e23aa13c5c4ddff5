package com.raltetia.core.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * An assisted factory of one view model: the saved state is the one value supplied at creation.
 */
interface ViewModelAssistedFactory<VM : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): VM
}
