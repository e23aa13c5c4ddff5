/*
 * Supplies a FlyerKitService by passing a Retrofit taken from the stored provider to
 * NetworkModule.provideFlyerKitService. get() fetches a Retrofit on every call and then goes
 * through the static provideFlyerKitService, which callers that already hold a Retrofit can also
 * use directly.
 */
package com.welvozo.squishedpea.application.network;

import com.flipp.data.model.FlyerKitService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideFlyerKitServiceFactory implements Factory<FlyerKitService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFlyerKitServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FlyerKitService get() {
    return provideFlyerKitService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFlyerKitServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFlyerKitServiceFactory(module, retrofitProvider);
  }

  public static FlyerKitService provideFlyerKitService(NetworkModule instance,
      Retrofit retrofit) {
    FlyerKitService service = instance.provideFlyerKitService(retrofit);
    // If the module method returns null, the call fails here with an exception instead of handing
    // null to the code that asked for the service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
