/*
 * Builds ShopRepository instances for Dagger from three providers. The constructor only stores
 * them; each get() call asks every provider for a value and passes the values to newInstance,
 * which calls the repository constructor.
 */
package com.welvozo.squishedpea.shop.data.repository;

import com.apollographql.apollo3.ApolloClient;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * ScopeMetadata carries no scope, and get() keeps no reference to what it builds, so every call
 * returns a new ShopRepository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ServiceLocation> serviceLocationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShopRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ServiceLocation> serviceLocationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.serviceLocationProvider = serviceLocationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShopRepository get() {
    // The providers are asked in argument order (apollo client, service location, then
    // dispatcher), and only at this point, not when the factory is created.
    return newInstance(apolloClientProvider.get(), serviceLocationProvider.get(), dispatcherProvider.get());
  }

  public static ShopRepository_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ServiceLocation> serviceLocationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShopRepository_Factory(apolloClientProvider, serviceLocationProvider, dispatcherProvider);
  }

  // Lets a caller that already holds the three values build a repository without going through
  // providers.
  public static ShopRepository newInstance(ApolloClient apolloClient,
      ServiceLocation serviceLocation, CoroutineDispatcher dispatcher) {
    return new ShopRepository(apolloClient, serviceLocation, dispatcher);
  }
}
