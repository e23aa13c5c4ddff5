/*
 * Builds the lifecycle observer on demand from two dependencies: a Lifecycle provider and the
 * Context held by an InstanceFactory. Each get reads both and routes them through the companion's
 * roktLifeCycleObserver to CommonModule. CommonModule passes them to the implementation in swapped
 * order, with the context first.
 */
package com.raltetia.core.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.core.utilities.RoktLifeCycleObserverImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class CommonModule_RoktLifeCycleObserverFactory(
  private val lifecycleProvider: Provider<Lifecycle>,
  private val contextProvider: InstanceFactory<Context>
) : Factory<RoktLifeCycleObserver> {
  /**
   * Lifecycle is read from its provider on every call, so the observer binds to whatever Lifecycle
   * the graph yields at that moment.
   */
  public override fun `get`(): RoktLifeCycleObserver = roktLifeCycleObserver(lifecycleProvider.get(), contextProvider.get())

  public companion object {
    public fun create(lifecycleProvider: Provider<Lifecycle>,
        contextProvider: InstanceFactory<Context>): CommonModule_RoktLifeCycleObserverFactory =
        CommonModule_RoktLifeCycleObserverFactory(lifecycleProvider, contextProvider)

    public fun roktLifeCycleObserver(lifecycle: Lifecycle, context: Context):
        RoktLifeCycleObserver {
      val instance = CommonModule.roktLifeCycleObserver(lifecycle, context)
      return checkNotNull(instance) {
        "Cannot return null from a non-@Nullable @Provides method"
      }
    }
  }
}
