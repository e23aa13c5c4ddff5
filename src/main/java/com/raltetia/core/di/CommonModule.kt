/*
 * Turns values bound in the component graph into the font store, a coroutine scope named
 * DiagnosticScope and the lifecycle observer. None of these methods carries a scope annotation, so
 * each request builds a fresh object.
 */
package com.raltetia.core.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.core.utilities.FontFamilyStoreImpl
import com.raltetia.core.utilities.RoktLifeCycleObserverImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
internal object CommonModule {
    /**
     * Shared by every scope built here, so uncaught coroutine failures are only printed.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

    /**
     * Type arguments are erased, so the cast checks no entries.
     */
    @Suppress("UNCHECKED_CAST")
    @Provides
    internal fun fontFamilyStore(fontFilePathMap: Map<*, *>): FontFamilyStore =
        FontFamilyStoreImpl(fontFilePathMap as Map<String, Any>)

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings.
     */
    @Suppress("InjectDispatcher")
    @Provides
    @Named("DiagnosticScope")
    internal fun diagnosticScope(mainDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + mainDispatcher + exceptionHandler)

    @Provides
    internal fun roktLifeCycleObserver(lifeCycle: Lifecycle, context: Context): RoktLifeCycleObserver =
        RoktLifeCycleObserverImpl(context, lifeCycle)
}
