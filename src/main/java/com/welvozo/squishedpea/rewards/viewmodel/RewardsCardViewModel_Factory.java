/*
 * Assembles a RewardsCardViewModel from five dependencies: the User, a PollingRepository, the
 * current Order, a DigitalWalletRepository and the ServiceLocation. Each is held as a provider and
 * read only inside get(), so the factory itself keeps no dependency instances between calls.
 */
package com.welvozo.squishedpea.rewards.viewmodel;

import com.welvozo.squishedpea.checkout.helper.Order;
import com.welvozo.squishedpea.digitalwallet.repository.PollingRepository;
import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.welvozo.squishedpea.rewards.data.repository.DigitalWalletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardsCardViewModel_Factory implements Factory<RewardsCardViewModel> {
  public final Provider<User> userProvider;

  public final Provider<PollingRepository> pollingRepositoryProvider;

  public final Provider<Order> orderProvider;

  public final Provider<DigitalWalletRepository> digitalWalletRepositoryProvider;

  public final Provider<ServiceLocation> locationProvider;

  /**
   * All five providers are stored unchanged without null checks, so a null provider only fails
   * when get() dereferences it.
   */
  public RewardsCardViewModel_Factory(dagger.internal.Provider<User> userProvider,
      dagger.internal.Provider<PollingRepository> pollingRepositoryProvider, dagger.internal.Provider<Order> orderProvider,
      dagger.internal.Provider<DigitalWalletRepository> digitalWalletRepositoryProvider,
      dagger.internal.Provider<ServiceLocation> locationProvider) {
    this.userProvider = userProvider;
    this.pollingRepositoryProvider = pollingRepositoryProvider;
    this.orderProvider = orderProvider;
    this.digitalWalletRepositoryProvider = digitalWalletRepositoryProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public final RewardsCardViewModel get() {
    // Providers are read left to right in constructor-parameter order: user, polling repository,
    // order, digital wallet repository, location. A new view model is returned each time.
    return new RewardsCardViewModel(userProvider.get(), pollingRepositoryProvider.get(), orderProvider.get(), digitalWalletRepositoryProvider.get(), locationProvider.get());
  }
}
