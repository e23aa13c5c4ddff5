/*
 * Turns a Retrofit instance into a QuotientElevaateService by delegating to
 * NetworkModule.provideQuotientElevaateService. The Retrofit object comes from the injected
 * provider on every get() call, and the static provide method refuses a null service.
 * QuotientElevaateRemoteDataSource_Factory takes this class directly as its service source, so the
 * service it receives comes through here.
 */
package com.welvozo.squishedpea.application.network;

import com.norlelin.data.model.QuotientElevaateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideQuotientElevaateServiceFactory implements Factory<QuotientElevaateService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideQuotientElevaateServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuotientElevaateService get() {
    return provideQuotientElevaateService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideQuotientElevaateServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideQuotientElevaateServiceFactory(module, retrofitProvider);
  }

  public static QuotientElevaateService provideQuotientElevaateService(NetworkModule instance,
      Retrofit retrofit) {
    QuotientElevaateService service = instance.provideQuotientElevaateService(retrofit);
    // Keeps a null service from the module from reaching dependents such as the remote data
    // source.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
