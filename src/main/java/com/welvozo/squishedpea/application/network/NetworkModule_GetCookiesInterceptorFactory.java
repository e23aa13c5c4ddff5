/*
 * Creates the ChaseCookiesInterceptor that the Chase client factory consumes, handing
 * NetworkModule.getCookiesInterceptor an AuthUtility and a RemoteConfig. Both are drawn from their
 * providers on each get(), so each call yields whatever the module returns for that pair, with no
 * caching in this class.
 */
package com.welvozo.squishedpea.application.network;

import com.welvozo.squishedpea.application.RemoteConfig;
import com.welvozo.squishedpea.utils.AuthUtility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_GetCookiesInterceptorFactory implements Factory<ChaseCookiesInterceptor> {
  private final NetworkModule module;

  private final Provider<AuthUtility> authUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public NetworkModule_GetCookiesInterceptorFactory(NetworkModule module,
      Provider<AuthUtility> authUtilProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.authUtilProvider = authUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ChaseCookiesInterceptor get() {
    // AuthUtility is resolved before RemoteConfig, since Java evaluates arguments left to right,
    // so an exception from the first provider skips the second.
    return getCookiesInterceptor(module, authUtilProvider.get(), remoteConfigProvider.get());
  }

  public static NetworkModule_GetCookiesInterceptorFactory create(NetworkModule module,
      Provider<AuthUtility> authUtilProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new NetworkModule_GetCookiesInterceptorFactory(module, authUtilProvider, remoteConfigProvider);
  }

  public static ChaseCookiesInterceptor getCookiesInterceptor(NetworkModule instance,
      AuthUtility authUtil, RemoteConfig remoteConfig) {
    // The module receives both dependencies already resolved, and a null return is turned into a
    // NullPointerException by the check below.
    ChaseCookiesInterceptor cookiesInterceptor = instance.getCookiesInterceptor(authUtil, remoteConfig);
    Preconditions.checkNotNullFromProvides(cookiesInterceptor);
    return cookiesInterceptor;
  }
}
