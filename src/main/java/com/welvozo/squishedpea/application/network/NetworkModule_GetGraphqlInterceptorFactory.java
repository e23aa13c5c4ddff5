/*
 * Assembles the GraphqlInterceptor from eight dependencies and
 * NetworkModule.getGraphqlInterceptor. The constructor only stores providers, and nothing is
 * resolved until get(), which pulls five values eagerly and wraps three providers as Lazy so their
 * creation can be deferred. create() and the constructor are interchangeable. The static
 * getGraphqlInterceptor lets callers supply values they have already resolved while keeping the
 * same null check.
 */
package com.welvozo.squishedpea.application.network;

import com.welvozo.squishedpea.application.RemoteConfig;
import com.welvozo.squishedpea.checkout.helper.Order;
import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.welvozo.squishedpea.utils.AuthUtility;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_GetGraphqlInterceptorFactory implements Factory<GraphqlInterceptor> {
  private final NetworkModule module;

  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<LoginLocalDataSource> localDataSourceProvider;

  private final Provider<AuthUtility> authUtilProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  /**
   * This field stays a provider and is handed on only through DoubleCheck.lazy. get() never calls its
   * get() directly.
   */
  private final Provider<User> userProvider;

  /**
   * Like userProvider, this is only ever handed on wrapped in DoubleCheck.lazy, so the
   * ServiceLocation is created when the interceptor first asks for it, not when the factory runs.
   */
  private final Provider<ServiceLocation> serviceLocationProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Also wrapped lazily, and each get() builds a new Lazy, so an Order cached by one interceptor
   * instance is not reused by the next.
   */
  private final Provider<Order> orderProvider;

  /**
   * Only stores the nine references, and no provider is called here, so the factory can exist
   * before its dependencies are able to produce values.
   */
  public NetworkModule_GetGraphqlInterceptorFactory(NetworkModule module,
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<LoginLocalDataSource> localDataSourceProvider,
      Provider<AuthUtility> authUtilProvider, Provider<NetworkStatus> networkStatusProvider,
      Provider<User> userProvider, Provider<ServiceLocation> serviceLocationProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Order> orderProvider) {
    this.module = module;
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.authUtilProvider = authUtilProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.userProvider = userProvider;
    this.serviceLocationProvider = serviceLocationProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.orderProvider = orderProvider;
  }

  @Override
  public GraphqlInterceptor get() {
    // User, service location and order are passed through DoubleCheck.lazy instead of being resolved,
    // matching the Lazy parameters below. The other five providers are resolved immediately, left
    // to right, on every get().
    return getGraphqlInterceptor(module, loginRemoteDataSourceProvider.get(), localDataSourceProvider.get(), authUtilProvider.get(), networkStatusProvider.get(), DoubleCheck.lazy(userProvider), DoubleCheck.lazy(serviceLocationProvider), remoteConfigProvider.get(), DoubleCheck.lazy(orderProvider));
  }

  public static NetworkModule_GetGraphqlInterceptorFactory create(NetworkModule module,
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<LoginLocalDataSource> localDataSourceProvider,
      Provider<AuthUtility> authUtilProvider, Provider<NetworkStatus> networkStatusProvider,
      Provider<User> userProvider, Provider<ServiceLocation> serviceLocationProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Order> orderProvider) {
    return new NetworkModule_GetGraphqlInterceptorFactory(module, loginRemoteDataSourceProvider, localDataSourceProvider, authUtilProvider, networkStatusProvider, userProvider, serviceLocationProvider, remoteConfigProvider, orderProvider);
  }

  /**
   * Takes the eager dependencies as values and the deferred ones as Lazy. A Lazy lets the module
   * or interceptor postpone building User, ServiceLocation and Order until first use, and
   * DoubleCheck caches that first result for later calls.
   */
  public static GraphqlInterceptor getGraphqlInterceptor(NetworkModule instance,
      LoginRemoteDataSource loginRemoteDataSource, LoginLocalDataSource localDataSource,
      AuthUtility authUtil, NetworkStatus networkStatus, Lazy<User> userLazy,
      Lazy<ServiceLocation> serviceLocationLazy, RemoteConfig remoteConfig, Lazy<Order> order) {
    // A null from the module triggers the NullPointerException in checkNotNullFromProvides instead
    // of reaching the caller.
    GraphqlInterceptor graphqlInterceptor = instance.getGraphqlInterceptor(loginRemoteDataSource, localDataSource, authUtil, networkStatus, userLazy, serviceLocationLazy, remoteConfig, order);
    Preconditions.checkNotNullFromProvides(graphqlInterceptor);
    return graphqlInterceptor;
  }
}
