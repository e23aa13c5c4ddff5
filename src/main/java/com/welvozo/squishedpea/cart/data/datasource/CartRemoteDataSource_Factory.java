/*
 * Builds a CartRemoteDataSource around an ApolloClient that it takes from the stored provider on
 * every get() call.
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
public final class CartRemoteDataSource_Factory implements Factory<CartRemoteDataSource> {
  public final Provider apolloClientProvider;

  public CartRemoteDataSource_Factory(dagger.internal.Provider apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public CartRemoteDataSource get() {
    // The raw provider returns Object, so a wrongly bound value fails at this cast with
    // ClassCastException.
    return new CartRemoteDataSource((ApolloClient) apolloClientProvider.get());
  }
}
