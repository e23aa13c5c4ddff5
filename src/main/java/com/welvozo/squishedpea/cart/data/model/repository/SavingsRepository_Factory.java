/*
 * Assembles a SavingsRepository from a savings remote data source, the current user, an order and
 * a coroutine dispatcher. The constructor wants the concrete SavingsRemoteDataSource_Factory and
 * DispatcherModule_ProvidesIoDispatcherFactory for the first and last slots, and accepts any
 * provider for the user and the order.
 */
package com.welvozo.squishedpea.cart.data.model.repository;

import com.welvozo.squishedpea.application.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.welvozo.squishedpea.cart.data.datasource.SavingsRemoteDataSource;
import com.welvozo.squishedpea.cart.data.datasource.SavingsRemoteDataSource_Factory;
import com.welvozo.squishedpea.checkout.helper.Order;
import com.welvozo.squishedpea.login.helper.User;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsRepository_Factory implements Factory<SavingsRepository> {
  public final Provider sourceProvider;

  public final Provider userProvider;

  public final Provider orderProvider;

  public final Provider dispatcherProvider;

  public SavingsRepository_Factory(SavingsRemoteDataSource_Factory sourceProvider,
      dagger.internal.Provider userProvider, dagger.internal.Provider orderProvider,
      DispatcherModule_ProvidesIoDispatcherFactory dispatcherProvider) {
    this.sourceProvider = sourceProvider;
    this.userProvider = userProvider;
    this.orderProvider = orderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SavingsRepository get() {
    // All four values are fetched on each call, in constructor order, and cast from Object. The
    // source factory builds a new SavingsRemoteDataSource per get(), so no two repositories share
    // one.
    return new SavingsRepository((SavingsRemoteDataSource) sourceProvider.get(), (User) userProvider.get(), (Order) orderProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
