/*
 * Exposes the Retrofit client built by NetworkModule.getQuotientElevaateClient as a Factory, with
 * no input other than the module itself. Each get() asks the module again, so whether the same
 * client is shared depends on the module, not on this class.
 */
package com.welvozo.squishedpea.application.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_GetQuotientElevaateClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_GetQuotientElevaateClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return getQuotientElevaateClient(module);
  }

  public static NetworkModule_GetQuotientElevaateClientFactory create(NetworkModule module) {
    return new NetworkModule_GetQuotientElevaateClientFactory(module);
  }

  public static Retrofit getQuotientElevaateClient(NetworkModule instance) {
    Retrofit quotientElevaateClient = instance.getQuotientElevaateClient();
    // A null client from the module stops here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(quotientElevaateClient);
    return quotientElevaateClient;
  }
}
