/*
 * Builds a QuotientElevaateRemoteDataSource on demand from four providers: the service, remote
 * configuration, the user and the service location. Nothing is resolved when the factory is
 * constructed. Each get() call pulls one value from every provider and passes them to the
 * constructor in that order, so each call yields a new data source object.
 */
package com.norlelin.data.remotedatasource;

import com.welvozo.squishedpea.application.RemoteConfig;
import com.welvozo.squishedpea.application.network.NetworkModule_ProvideQuotientElevaateServiceFactory;
import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.norlelin.data.model.QuotientElevaateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuotientElevaateRemoteDataSource_Factory implements Factory<QuotientElevaateRemoteDataSource> {
  public final Provider<QuotientElevaateService> serviceProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<User> userProvider;

  public final Provider<ServiceLocation> serviceLocationProvider;

  /**
   * The service argument is the concrete network service factory, stored behind the generic
   * Provider type so get() treats all four sources alike.
   */
  public QuotientElevaateRemoteDataSource_Factory(NetworkModule_ProvideQuotientElevaateServiceFactory serviceProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<User> userProvider,
      Provider<ServiceLocation> serviceLocationProvider) {
    this.serviceProvider = serviceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userProvider = userProvider;
    this.serviceLocationProvider = serviceLocationProvider;
  }

  @Override
  public QuotientElevaateRemoteDataSource get() {
    return new QuotientElevaateRemoteDataSource(serviceProvider.get(), remoteConfigProvider.get(), userProvider.get(), serviceLocationProvider.get());
  }
}
