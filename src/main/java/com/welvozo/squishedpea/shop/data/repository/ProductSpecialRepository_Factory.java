/*
 * Builds ProductSpecialRepository objects from a remote data source and a coroutine dispatcher.
 * The constructor takes the concrete data source factory and the IO dispatcher factory but keeps
 * them as plain Providers. get() pulls one of each per call.
 */
package com.welvozo.squishedpea.shop.data.repository;

import com.welvozo.squishedpea.application.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.welvozo.squishedpea.listing.data.datasource.network.ProductSpecialsRemoteDataSource;
import com.welvozo.squishedpea.listing.data.datasource.network.ProductSpecialsRemoteDataSource_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductSpecialRepository_Factory implements Factory<ProductSpecialRepository> {
  public final Provider<ProductSpecialsRemoteDataSource> remoteDataSourceProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProductSpecialRepository_Factory(
      ProductSpecialsRemoteDataSource_Factory remoteDataSourceProvider,
      DispatcherModule_ProvidesIoDispatcherFactory dispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProductSpecialRepository get() {
    // ProductSpecialsRemoteDataSource_Factory.get() constructs a new object on each call, so two
    // repositories built here never share a data source.
    return new ProductSpecialRepository(remoteDataSourceProvider.get(), dispatcherProvider.get());
  }
}
