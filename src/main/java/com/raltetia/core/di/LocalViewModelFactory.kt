package com.raltetia.core.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

/**
 * Holds the [ViewModelFactory] provided to the composition; [current] is null when none was provided.
 */
internal object LocalViewModelFactory {
    /**
     * Defaults to null rather than throwing, so absence can be checked. currentViewModelFactory
     * turns absence into an error.
     */
    private val LocalViewModelFactory = compositionLocalOf<ViewModelFactory?> { null }

    val current: ViewModelFactory?
        @Composable
        get() = LocalViewModelFactory.current

    /**
     * Accepts null, which explicitly clears a factory provided further up.
     */
    infix fun provides(viewModelFactory: ViewModelFactory?): ProvidedValue<ViewModelFactory?> =
        LocalViewModelFactory provides viewModelFactory
}
