/*
 * Creates a DonationHistoryViewModel from a DonationHistoryRepository and the User, taking both
 * from providers each time get() runs. The repository provider is the concrete
 * DonationHistoryRepository_Factory, so a new repository is built along with each view model.
 */
package com.welvozo.squishedpea.rewards.viewmodel;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.rewards.data.repository.DonationHistoryRepository;
import com.welvozo.squishedpea.rewards.data.repository.DonationHistoryRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DonationHistoryViewModel_Factory implements Factory<DonationHistoryViewModel> {
  public final Provider<DonationHistoryRepository> repositoryProvider;

  public final Provider<User> userProvider;

  public DonationHistoryViewModel_Factory(
      DonationHistoryRepository_Factory repositoryProvider, dagger.internal.Provider<User> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final DonationHistoryViewModel get() {
    // Nothing is cached, so each call returns a new view model. The repository is read before the
    // user.
    return new DonationHistoryViewModel(repositoryProvider.get(), userProvider.get());
  }
}
