/*
 * Provides the ScanIt Retrofit client from NetworkModule.getScanItClient(), calling the module
 * afresh on every get() with no dependencies and no cached instance.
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
public final class NetworkModule_GetScanItClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_GetScanItClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return getScanItClient(module);
  }

  public static NetworkModule_GetScanItClientFactory create(NetworkModule module) {
    return new NetworkModule_GetScanItClientFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException, so this
   * method never returns null to an injection site or a direct caller.
   */
  public static Retrofit getScanItClient(NetworkModule instance) {
    Retrofit scanItClient = instance.getScanItClient();
    Preconditions.checkNotNullFromProvides(scanItClient);
    return scanItClient;
  }
}
