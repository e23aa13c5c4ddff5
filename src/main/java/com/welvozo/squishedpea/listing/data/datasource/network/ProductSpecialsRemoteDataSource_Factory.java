/*
 * Builds ProductSpecialsRemoteDataSource objects from an ApolloClient and a Cart, both pulled from
 * their providers each time get() runs.
 */
package com.welvozo.squishedpea.listing.data.datasource.network;

import com.apollographql.apollo3.ApolloClient;
import com.welvozo.squishedpea.cart.helper.Cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductSpecialsRemoteDataSource_Factory implements Factory<ProductSpecialsRemoteDataSource> {
  public final Provider<ApolloClient> apolloClientProvider;

  public final Provider<Cart> cartProvider;

  public ProductSpecialsRemoteDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<Cart> cartProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.cartProvider = cartProvider;
  }

  @Override
  public ProductSpecialsRemoteDataSource get() {
    // Every call constructs a new data source, so each repository built by
    // ProductSpecialRepository_Factory gets its own instance.
    return new ProductSpecialsRemoteDataSource(apolloClientProvider.get(), cartProvider.get());
  }
}
