/*
 * Builds a SavingsRemoteDataSource around an ApolloClient that it takes from the stored provider
 * on every get() call.
 */
package com.welvozo.squishedpea.cart.data.datasource;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsRemoteDataSource_Factory implements Factory<SavingsRemoteDataSource> {
  public final Provider apolloClientProvider;

  public SavingsRemoteDataSource_Factory(dagger.internal.Provider apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public SavingsRemoteDataSource get() {
    // Each call fetches the client again and returns a new data source. The factory keeps no
    // instance of its own between calls.
    return new SavingsRemoteDataSource((ApolloClient) apolloClientProvider.get());
  }
}
