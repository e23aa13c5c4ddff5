/*
 * Dagger factory that builds a DigitalWalletRemoteDataSource and hands it the Apollo client
 * provider wrapped by DoubleCheck.lazy. That wrapper calls the provider at most once and then
 * returns the cached client.
 */
package com.welvozo.squishedpea.rewards.data.remotedatasource;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DigitalWalletRemoteDataSource_Factory implements Factory<DigitalWalletRemoteDataSource> {
  /**
   * The constructor's Dagger provider type is assignable to this javax.inject type, so it is
   * stored unchanged.
   */
  public final Provider<ApolloClient> clientProvider;

  public DigitalWalletRemoteDataSource_Factory(dagger.internal.Provider<ApolloClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Unscoped: each get() returns a new data source with its own lazy wrapper.
   */
  @Override
  public final DigitalWalletRemoteDataSource get() {
    // The client is handed over lazily, so it is only built on the first wallet call.
    return new DigitalWalletRemoteDataSource(DoubleCheck.lazy(clientProvider));
  }
}
