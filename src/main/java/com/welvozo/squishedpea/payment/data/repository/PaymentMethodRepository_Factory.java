/*
 * Supplies PaymentMethodRepository to Dagger from two providers, one for the remote data source
 * and one for the coroutine dispatcher. get() reads both providers and builds a new repository on
 * each call. create() wraps the providers, and newInstance() builds from ready values.
 */
package com.welvozo.squishedpea.payment.data.repository;

import com.welvozo.squishedpea.payment.data.datasource.PaymentMethodRemoteDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodRepository_Factory implements Factory<PaymentMethodRepository> {
  private final Provider<PaymentMethodRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PaymentMethodRepository_Factory(
      Provider<PaymentMethodRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentMethodRepository get() {
    // Both providers are read on every get(). Whether the data source or dispatcher is shared
    // depends on how those providers are bound.
    return newInstance(remoteDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static PaymentMethodRepository_Factory create(
      Provider<PaymentMethodRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PaymentMethodRepository_Factory(remoteDataSourceProvider, dispatcherProvider);
  }

  public static PaymentMethodRepository newInstance(PaymentMethodRemoteDataSource remoteDataSource,
      CoroutineDispatcher dispatcher) {
    return new PaymentMethodRepository(remoteDataSource, dispatcher);
  }
}
