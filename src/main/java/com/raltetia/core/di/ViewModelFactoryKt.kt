package com.raltetia.core.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
internal fun Inject(viewModelFactory: ViewModelFactory, content: @Composable () -> Unit) {
    // Composables inside content see this factory through LocalViewModelFactory until a nested
    // provider overrides it.
    CompositionLocalProvider(LocalViewModelFactory provides viewModelFactory, content = content)
}

/**
 * Returns the [ViewModelFactory] provided to the composition, typically by [Inject].
 * Throws if none was provided.
 *
 * @see Inject
 * @see ViewModelFactory
 * @see LocalViewModelFactory
 */
@Composable
internal fun currentViewModelFactory(): ViewModelFactory =
    LocalViewModelFactory.current ?: error("No ViewModelFactory was provided via LocalViewModelFactory")

/**
 * Obtains a [ViewModel] of type [VM] created by the current [ViewModelFactory].
 */
@Composable
internal inline fun <reified VM : ViewModel> daggerViewModel(): VM {
    // Read here because composition locals are only readable in composable scope, not inside the
    // initializer.
    val viewModelFactory = currentViewModelFactory()
    // viewModel reuses an existing instance from the store owner, so this initializer runs only on
    // first creation.
    return viewModel {
        // Built from the initializer's CreationExtras, so saved state survives process recreation.
        val savedStateHandle = createSavedStateHandle()
        viewModelFactory.create(VM::class.java, savedStateHandle)
    }
}
