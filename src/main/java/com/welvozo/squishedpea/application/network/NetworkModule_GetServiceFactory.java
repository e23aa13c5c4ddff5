/*
 * Wraps a Retrofit from its provider into a RetrofitService via NetworkModule.getService. Every
 * get() fetches a Retrofit and calls the module again, so this class does not reuse service
 * instances.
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
public final class NetworkModule_GetServiceFactory implements Factory<RetrofitService> {
  private final NetworkModule module;

  /**
   * Plain Retrofit type with no qualifier on this field, so which Retrofit binding arrives is
   * fixed by whoever calls create() or the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return getService(module, retrofitProvider.get());
  }

  public static NetworkModule_GetServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetServiceFactory(module, retrofitProvider);
  }

  public static RetrofitService getService(NetworkModule instance, Retrofit retrofit) {
    RetrofitService service = instance.getService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
