/*
 * Lets the graph obtain the DiagnosticScope-named scope lazily. It holds a dispatcher provider,
 * and on each get it fetches the dispatcher and passes it to CommonModule.diagnosticScope. Calling
 * get twice yields two separate scopes.
 */
package com.raltetia.core.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
internal class CommonModule_DiagnosticScopeFactory(
  private val dispatcherProvider: Provider<CoroutineDispatcher>
) : Factory<CoroutineScope> {
  /**
   * Fetches the dispatcher at call time, not at construction.
   */
  public override fun `get`(): CoroutineScope = diagnosticScope(dispatcherProvider.get())

  public companion object {
    public fun create(dispatcherProvider: Provider<CoroutineDispatcher>): CommonModule_DiagnosticScopeFactory = CommonModule_DiagnosticScopeFactory(dispatcherProvider)

    public fun diagnosticScope(dispatcherProvider: CoroutineDispatcher): CoroutineScope {
      val instance = CommonModule.diagnosticScope(dispatcherProvider)
      // Fails with IllegalStateException and this message if the module returns null.
      return checkNotNull(instance) {
        "Cannot return null from a non-@Nullable @Provides method"
      }
    }
  }
}
