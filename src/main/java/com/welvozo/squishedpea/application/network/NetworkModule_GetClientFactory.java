/*
 * Supplies the general Retrofit client from NetworkModule.getClient(). It takes no dependencies,
 * calls the module on every get(), and fails with NullPointerException if the module returns null.
 */
package com.welvozo.squishedpea.application.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_GetClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_GetClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return getClient(module);
  }

  public static NetworkModule_GetClientFactory create(NetworkModule module) {
    return new NetworkModule_GetClientFactory(module);
  }

  /**
   * Static, so the module method can be called with the same null check without building a factory
   * instance.
   */
  public static Retrofit getClient(NetworkModule instance) {
    Retrofit client = instance.getClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
