/*
 * Builds LoginRemoteDataSource objects for Dagger, each around a Lazy ApolloClient made from the
 * factory's provider; create() wraps the provider and newInstance takes a ready Lazy.
 */
package com.welvozo.squishedpea.login.model.datamodel.datasource;

import com.apollographql.apollo3.ApolloClient;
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
public final class LoginRemoteDataSource_Factory implements Factory<LoginRemoteDataSource> {
  private final Provider<ApolloClient> serverClientProvider;

  public LoginRemoteDataSource_Factory(Provider<ApolloClient> serverClientProvider) {
    this.serverClientProvider = serverClientProvider;
  }

  @Override
  public LoginRemoteDataSource get() {
    // DoubleCheck.lazy defers asking the provider until the first serverClient.get() and then
    // returns that same client each time; each get() call makes a fresh Lazy, so separate
    // instances don't share one.
    return newInstance(DoubleCheck.lazy(serverClientProvider));
  }

  public static LoginRemoteDataSource_Factory create(Provider<ApolloClient> serverClientProvider) {
    return new LoginRemoteDataSource_Factory(serverClientProvider);
  }

  public static LoginRemoteDataSource newInstance(Lazy<ApolloClient> serverClient) {
    return new LoginRemoteDataSource(serverClient);
  }
}
