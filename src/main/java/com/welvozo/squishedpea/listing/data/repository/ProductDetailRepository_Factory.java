/*
 * A Dagger Factory that builds a ProductDetailRepository from three providers: the Apollo client,
 * the shopper's service location and the coroutine dispatcher. get() asks each provider for a
 * value and passes the values to newInstance, so every call builds a new repository; the factory
 * holds only the providers, never a repository.
 */
package com.welvozo.squishedpea.listing.data.repository;

import com.apollographql.apollo3.ApolloClient;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductDetailRepository_Factory implements Factory<ProductDetailRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ServiceLocation> serviceLocationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Only stores the providers. No value is requested until get(), so building the factory builds
  // neither the client nor the dispatcher.
  public ProductDetailRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ServiceLocation> serviceLocationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.serviceLocationProvider = serviceLocationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProductDetailRepository get() {
    return newInstance(apolloClientProvider.get(), serviceLocationProvider.get(), dispatcherProvider.get());
  }

  public static ProductDetailRepository_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ServiceLocation> serviceLocationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProductDetailRepository_Factory(apolloClientProvider, serviceLocationProvider, dispatcherProvider);
  }

  // Builds a repository from values already in hand, in the constructor's order: client, service
  // location, then dispatcher. get() goes through here too.
  public static ProductDetailRepository newInstance(ApolloClient apolloClient,
      ServiceLocation serviceLocation, CoroutineDispatcher dispatcher) {
    return new ProductDetailRepository(apolloClient, serviceLocation, dispatcher);
  }
}
