/*
 * Dagger factory for the web view repository. It keeps providers for the login data source and the
 * user, not the objects, and asks each provider on every get, so each repository receives whatever
 * those providers hand out at that moment.
 */
package com.welvozo.squishedpea.globalwebview.model.repository;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GlobalWebViewRepository_Factory implements Factory<GlobalWebViewRepository> {
  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<User> userProvider;

  public GlobalWebViewRepository_Factory(Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider, Provider<User> userProvider) {
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.userProvider = userProvider;
  }

  @Override
  public GlobalWebViewRepository get() {
    // Dependencies are fetched here, not when the factory is built, so creating the factory
    // creates neither of them.
    return newInstance(loginRemoteDataSourceProvider.get(), userProvider.get());
  }

  public static GlobalWebViewRepository_Factory create(Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider, Provider<User> userProvider) {
    return new GlobalWebViewRepository_Factory(loginRemoteDataSourceProvider, userProvider);
  }

  // Builds a repository straight from objects already in hand, bypassing the providers.
  public static GlobalWebViewRepository newInstance(LoginRemoteDataSource loginRemoteDataSource, User user) {
    return new GlobalWebViewRepository(loginRemoteDataSource, user);
  }
}
