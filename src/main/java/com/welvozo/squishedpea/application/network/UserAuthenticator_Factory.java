/*
 * Builds UserAuthenticator instances from four stored providers. create() and the constructor only
 * store them, get() turns them into arguments, and newInstance() passes those arguments to the
 * UserAuthenticator constructor unchanged and in the same order. Two of the arguments are values
 * and two are deferred, so the user and service location come from their providers later than the
 * data sources do.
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
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAuthenticator_Factory implements Factory<UserAuthenticator> {
  /**
   * Providers are kept instead of values, so each get() draws its data sources from them afresh
   * and nothing is resolved while this factory is being built.
   */
  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  private final Provider<User> userProvider;

  private final Provider<ServiceLocation> serviceLocationProvider;

  public UserAuthenticator_Factory(Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider, Provider<User> userProvider,
      Provider<ServiceLocation> serviceLocationProvider) {
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.loginLocalDataSourceProvider = loginLocalDataSourceProvider;
    this.userProvider = userProvider;
    this.serviceLocationProvider = serviceLocationProvider;
  }

  @Override
  public UserAuthenticator get() {
    // The two data sources are obtained with get() when the authenticator is built. The user and
    // service location go through DoubleCheck.lazy and arrive as Lazy values, matching the parameter
    // types of newInstance.
    return newInstance(loginRemoteDataSourceProvider.get(), loginLocalDataSourceProvider.get(), DoubleCheck.lazy(userProvider), DoubleCheck.lazy(serviceLocationProvider));
  }

  /**
   * Stores the providers without calling any of them; the first fetch happens in get().
   */
  public static UserAuthenticator_Factory create(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider, Provider<User> userProvider,
      Provider<ServiceLocation> serviceLocationProvider) {
    return new UserAuthenticator_Factory(loginRemoteDataSourceProvider, loginLocalDataSourceProvider, userProvider, serviceLocationProvider);
  }

  /**
   * Does no null checks of its own. A Lazy wrapper made in get() is new for each authenticator, so
   * the value it caches belongs to that one authenticator.
   */
  public static UserAuthenticator newInstance(LoginRemoteDataSource loginRemoteDataSource,
      LoginLocalDataSource loginLocalDataSource, Lazy<User> user, Lazy<ServiceLocation> serviceLocation) {
    return new UserAuthenticator(loginRemoteDataSource, loginLocalDataSource, user, serviceLocation);
  }
}
