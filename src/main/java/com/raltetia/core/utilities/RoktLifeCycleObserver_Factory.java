/*
 * Supplies RoktLifeCycleObserver objects bound to a Lifecycle. The lifecycle is fetched from its
 * provider only when get() runs, and each call constructs a fresh observer.
 */
package com.raltetia.core.utilities;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoktLifeCycleObserver_Factory implements Factory<RoktLifeCycleObserver> {
  public final Provider<Lifecycle> lifecycleProvider;

  public RoktLifeCycleObserver_Factory(Provider<Lifecycle> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RoktLifeCycleObserver get() {
    // Nothing is cached, so two calls give two observers.
    return new RoktLifeCycleObserver(lifecycleProvider.get());
  }
}
