/*
 * Builds a LoyaltyProfileRepository from a local data source and an IO CoroutineDispatcher, asking
 * each provider afresh on every get() call. The constructor takes the concrete factories for both
 * inputs and stores them under the Provider interface. As a result, get() chains through
 * LoyaltyProfileLocalDataSource_Factory, which in turn requests an AuthUtility.
 */
package com.welvozo.squishedpea.rewards.model.repository;

import com.welvozo.squishedpea.application.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.welvozo.squishedpea.rewards.model.datasource.LoyaltyProfileLocalDataSource;
import com.welvozo.squishedpea.rewards.model.datasource.LoyaltyProfileLocalDataSource_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyProfileRepository_Factory implements Factory<LoyaltyProfileRepository> {
  public final Provider<LoyaltyProfileLocalDataSource> localDataSourceProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoyaltyProfileRepository_Factory(
      LoyaltyProfileLocalDataSource_Factory localDataSourceProvider,
      DispatcherModule_ProvidesIoDispatcherFactory ioDispatcherProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final LoyaltyProfileRepository get() {
    // Java evaluates arguments left to right, so the data source is built before the dispatcher is
    // fetched. Nothing is cached, so each call returns a new repository.
    return new LoyaltyProfileRepository(localDataSourceProvider.get(), ioDispatcherProvider.get());
  }
}
