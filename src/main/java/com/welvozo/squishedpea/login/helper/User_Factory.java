/*
 * Builds User objects for Dagger: get() takes a LoginLocalDataSource from the provider and passes
 * it to the constructor through newInstance, so each get() call makes a new User; create() wraps a
 * provider in a factory.
 */
package com.welvozo.squishedpea.login.helper;

import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class User_Factory implements Factory<User> {
  private final Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  public User_Factory(Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    this.loginLocalDataSourceProvider = loginLocalDataSourceProvider;
  }

  @Override
  public User get() {
    return newInstance(loginLocalDataSourceProvider.get());
  }

  public static User_Factory create(Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    return new User_Factory(loginLocalDataSourceProvider);
  }

  // Lets a caller that already holds the data source build a User without a provider.
  public static User newInstance(LoginLocalDataSource loginLocalDataSource) {
    return new User(loginLocalDataSource);
  }
}
