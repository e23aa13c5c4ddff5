/*
 * Builds a Cart from five providers that it keeps in raw fields. The dispatcher slot must be a
 * DispatcherModule_ProvidesIoDispatcherFactory, while the other four accept any
 * dagger.internal.Provider. The constructor fetches nothing; every value is produced inside get().
 */
package com.welvozo.squishedpea.cart.helper;

import com.welvozo.squishedpea.application.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository;
import com.welvozo.squishedpea.login.helper.User;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Cart_Factory implements Factory<Cart> {
  public final Provider repositoryProvider;

  public final Provider userProvider;

  /**
   * This provider and secondLazyProvider are never called directly here. Each is wrapped in
   * DoubleCheck.lazy, so its value is fetched when the Cart first uses it and then cached by that
   * wrapper.
   */
  public final Provider firstLazyProvider;

  public final Provider secondLazyProvider;

  /**
   * The cart receives the dispatcher that the DispatcherModule factory yields at the moment get()
   * runs.
   */
  public final Provider dispatcherProvider;

  public Cart_Factory(dagger.internal.Provider repositoryProvider, dagger.internal.Provider userProvider,
      dagger.internal.Provider firstLazyProvider, dagger.internal.Provider secondLazyProvider,
      DispatcherModule_ProvidesIoDispatcherFactory dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
    this.firstLazyProvider = firstLazyProvider;
    this.secondLazyProvider = secondLazyProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Cart get() {
    // The repository, user and dispatcher are obtained with get() now. The first and second lazy
    // providers are passed to DoubleCheck.lazy instead. Argument order must match the Cart
    // constructor.
    return new Cart((CartRepository) repositoryProvider.get(), (User) userProvider.get(), DoubleCheck.lazy(firstLazyProvider), DoubleCheck.lazy(secondLazyProvider), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
