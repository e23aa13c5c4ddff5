/*
 * Supplies PaymentMethodRemoteDataSource to Dagger. get() reads an ApolloClient from the provider
 * on each call and builds a new data source with it, so repeated get() calls give separate
 * instances. create() wraps a provider, and newInstance() builds straight from a client.
 */
package com.welvozo.squishedpea.payment.data.datasource;

import com.apollographql.apollo3.ApolloClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodRemoteDataSource_Factory implements Factory<PaymentMethodRemoteDataSource> {
  private final Provider<ApolloClient> serverClientProvider;

  public PaymentMethodRemoteDataSource_Factory(Provider<ApolloClient> serverClientProvider) {
    this.serverClientProvider = serverClientProvider;
  }

  @Override
  public PaymentMethodRemoteDataSource get() {
    // The client comes from the provider here, at build time, not when the factory is made.
    return newInstance(serverClientProvider.get());
  }

  public static PaymentMethodRemoteDataSource_Factory create(
      Provider<ApolloClient> serverClientProvider) {
    return new PaymentMethodRemoteDataSource_Factory(serverClientProvider);
  }

  public static PaymentMethodRemoteDataSource newInstance(ApolloClient serverClient) {
    return new PaymentMethodRemoteDataSource(serverClient);
  }
}
