/*
 * Creates the UserAuthenticator through NetworkModule.getUserAuthenticator from the remote and
 * local login data sources, plus deferred access to the User and ServiceLocation. The constructor
 * only keeps providers, get() resolves the data sources and wraps the other two as Lazy, and the
 * static method applies the null check that direct callers also share. Its four inputs are a
 * subset of the GraphQL interceptor factory's inputs.
 */
package com.welvozo.squishedpea.application.network;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;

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
public final class NetworkModule_GetUserAuthenticatorFactory implements Factory<UserAuthenticator> {
  private final NetworkModule module;

  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<LoginLocalDataSource> localDataSourceProvider;

  /**
   * Never resolved in this class but only wrapped by DoubleCheck.lazy, so no User is built while
   * the authenticator is being constructed.
   */
  private final Provider<User> userProvider;

  /**
   * Treated the same way as userProvider: the ServiceLocation is created on the first Lazy.get()
   * call and then cached by that Lazy.
   */
  private final Provider<ServiceLocation> serviceLocationProvider;

  public NetworkModule_GetUserAuthenticatorFactory(NetworkModule module,
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<LoginLocalDataSource> localDataSourceProvider, Provider<User> userProvider,
      Provider<ServiceLocation> serviceLocationProvider) {
    this.module = module;
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.userProvider = userProvider;
    this.serviceLocationProvider = serviceLocationProvider;
  }

  @Override
  public UserAuthenticator get() {
    // User and service location go in through DoubleCheck.lazy to fit the Lazy parameters. The two
    // data sources are resolved right away on every get().
    return getUserAuthenticator(module, loginRemoteDataSourceProvider.get(), localDataSourceProvider.get(), DoubleCheck.lazy(userProvider), DoubleCheck.lazy(serviceLocationProvider));
  }

  public static NetworkModule_GetUserAuthenticatorFactory create(NetworkModule module,
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<LoginLocalDataSource> localDataSourceProvider, Provider<User> userProvider,
      Provider<ServiceLocation> serviceLocationProvider) {
    return new NetworkModule_GetUserAuthenticatorFactory(module, loginRemoteDataSourceProvider, localDataSourceProvider, userProvider, serviceLocationProvider);
  }

  public static UserAuthenticator getUserAuthenticator(NetworkModule instance,
      LoginRemoteDataSource loginRemoteDataSource, LoginLocalDataSource localDataSource,
      Lazy<User> userLazy, Lazy<ServiceLocation> serviceLocationLazy) {
    // A null from the module is turned into a NullPointerException by the next line instead of
    // being injected.
    UserAuthenticator userAuthenticator = instance.getUserAuthenticator(loginRemoteDataSource, localDataSource, userLazy, serviceLocationLazy);
    Preconditions.checkNotNullFromProvides(userAuthenticator);
    return userAuthenticator;
  }
}
