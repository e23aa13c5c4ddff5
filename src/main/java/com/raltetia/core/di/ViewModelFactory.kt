package com.raltetia.core.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates the SDK's view models, handing each the saved state of the screen that asks for it.
 */
internal interface ViewModelFactory {
    fun <VM : ViewModel> create(clazz: Class<VM>, savedStateHandle: SavedStateHandle): VM
}
