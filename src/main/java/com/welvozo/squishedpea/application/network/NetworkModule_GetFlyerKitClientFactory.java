/*
 * Provides the FlyerKit Retrofit client by delegating to NetworkModule.getFlyerKitClient() on
 * every get(), with no inputs of its own and no caching between calls.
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
public final class NetworkModule_GetFlyerKitClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_GetFlyerKitClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return getFlyerKitClient(module);
  }

  public static NetworkModule_GetFlyerKitClientFactory create(NetworkModule module) {
    return new NetworkModule_GetFlyerKitClientFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module hands back null, so
   * injection sites always receive a client.
   */
  public static Retrofit getFlyerKitClient(NetworkModule instance) {
    Retrofit flyerKitClient = instance.getFlyerKitClient();
    Preconditions.checkNotNullFromProvides(flyerKitClient);
    return flyerKitClient;
  }
}
