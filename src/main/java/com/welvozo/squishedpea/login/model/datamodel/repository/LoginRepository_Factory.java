/*
 * Builds LoginRepository objects for Dagger's graph from six providers that it keeps in fields.
 * Each get() call takes a value from five of the providers. It wraps the ApolloClient provider in
 * DoubleCheck.lazy instead of calling it. create() builds the factory from providers, and
 * newInstance() builds a repository from ready values. get() routes through newInstance, so both
 * paths construct the repository with the same argument order. The factory caches nothing itself:
 * whether two repositories share a data source, user or config depends on how each provider is
 * scoped.
 */
package com.welvozo.squishedpea.login.model.datamodel.repository;

import com.apollographql.apollo3.ApolloClient;
import com.welvozo.squishedpea.application.RemoteConfig;
import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginRemoteDataSource> remoteDataSourceProvider;

  private final Provider<LoginLocalDataSource> localDataSourceProvider;

  private final Provider<User> userProvider;

  // This provider is never called by get(). It is only wrapped, so the ApolloClient is first
  // requested when the repository calls get() on its Lazy.
  private final Provider<ApolloClient> serverClientProvider;

  private final Provider<ServiceLocation> serviceLocationProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public LoginRepository_Factory(Provider<LoginRemoteDataSource> remoteDataSourceProvider, Provider<LoginLocalDataSource> localDataSourceProvider, Provider<User> userProvider, Provider<ApolloClient> serverClientProvider, Provider<ServiceLocation> serviceLocationProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.userProvider = userProvider;
    this.serverClientProvider = serverClientProvider;
    this.serviceLocationProvider = serviceLocationProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call makes a new repository and a new Lazy, so repositories from one factory share a
    // client only if the provider itself returns one instance. The arguments must stay in the
    // order of LoginRepository's constructor.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), userProvider.get(), DoubleCheck.lazy(serverClientProvider), serviceLocationProvider.get(), remoteConfigProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginRemoteDataSource> remoteDataSourceProvider, Provider<LoginLocalDataSource> localDataSourceProvider, Provider<User> userProvider, Provider<ApolloClient> serverClientProvider, Provider<ServiceLocation> serviceLocationProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new LoginRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, userProvider, serverClientProvider, serviceLocationProvider, remoteConfigProvider);
  }

  // This takes a Lazy rather than a Provider, so a caller outside the graph must supply its own
  // Lazy for the client.
  public static LoginRepository newInstance(LoginRemoteDataSource remoteDataSource, LoginLocalDataSource localDataSource, User user, Lazy<ApolloClient> serverClient, ServiceLocation serviceLocation, RemoteConfig remoteConfig) {
    return new LoginRepository(remoteDataSource, localDataSource, user, serverClient, serviceLocation, remoteConfig);
  }
}
