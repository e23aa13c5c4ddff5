/*
 * Creates a GroceryDollarsViewModel from a RedeemOfferRepository and the User. The repository is
 * supplied through RedeemOfferRepository_Factory and the User through a caller-given provider, and
 * both are read anew on every get() call.
 */
package com.welvozo.squishedpea.rewards.viewmodel;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.rewards.data.repository.RedeemOfferRepository;
import com.welvozo.squishedpea.rewards.data.repository.RedeemOfferRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroceryDollarsViewModel_Factory implements Factory<GroceryDollarsViewModel> {
  public final Provider<RedeemOfferRepository> repositoryProvider;

  public final Provider<User> userProvider;

  public GroceryDollarsViewModel_Factory(RedeemOfferRepository_Factory repositoryProvider,
      dagger.internal.Provider<User> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final GroceryDollarsViewModel get() {
    // No caching takes place, so each call returns a separate view model holding the values its
    // providers gave at that moment.
    return new GroceryDollarsViewModel(repositoryProvider.get(), userProvider.get());
  }
}
