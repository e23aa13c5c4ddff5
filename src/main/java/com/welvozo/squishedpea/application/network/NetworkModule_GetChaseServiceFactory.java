/*
 * Turns a Retrofit instance from its provider into a RetrofitChaseService through
 * NetworkModule.getChaseService. Each get() asks the provider for a Retrofit and the module for a
 * service, and the class keeps no state beyond the two references set in the constructor.
 */
package com.welvozo.squishedpea.application.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_GetChaseServiceFactory implements Factory<RetrofitChaseService> {
  private final NetworkModule module;

  /**
   * Typed as plain Retrofit with no qualifier here, so which of the Retrofit bindings it receives
   * is settled by whoever calls create() or the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetChaseServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitChaseService get() {
    return getChaseService(module, retrofitProvider.get());
  }

  public static NetworkModule_GetChaseServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetChaseServiceFactory(module, retrofitProvider);
  }

  public static RetrofitChaseService getChaseService(NetworkModule instance, Retrofit retrofit) {
    RetrofitChaseService chaseService = instance.getChaseService(retrofit);
    Preconditions.checkNotNullFromProvides(chaseService);
    return chaseService;
  }
}
