/*
 * Builds the Chase Retrofit client by resolving a ChaseCookiesInterceptor from its provider and
 * passing it to NetworkModule.getChaseClient. The interceptor is fetched again on every get(), so
 * whether several clients share one interceptor depends on how that provider is bound.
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
public final class NetworkModule_GetChaseClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<ChaseCookiesInterceptor> cookiesAddingInterceptorProvider;

  public NetworkModule_GetChaseClientFactory(NetworkModule module,
      Provider<ChaseCookiesInterceptor> cookiesAddingInterceptorProvider) {
    this.module = module;
    this.cookiesAddingInterceptorProvider = cookiesAddingInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // The interceptor provider is resolved first, and if it throws, the module method is never
    // reached.
    return getChaseClient(module, cookiesAddingInterceptorProvider.get());
  }

  public static NetworkModule_GetChaseClientFactory create(NetworkModule module,
      Provider<ChaseCookiesInterceptor> cookiesAddingInterceptorProvider) {
    return new NetworkModule_GetChaseClientFactory(module, cookiesAddingInterceptorProvider);
  }

  public static Retrofit getChaseClient(NetworkModule instance,
      ChaseCookiesInterceptor cookiesAddingInterceptor) {
    // A null client from the module makes checkNotNullFromProvides throw NullPointerException
    // here.
    Retrofit chaseClient = instance.getChaseClient(cookiesAddingInterceptor);
    Preconditions.checkNotNullFromProvides(chaseClient);
    return chaseClient;
  }
}
