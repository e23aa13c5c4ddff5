/*
 * Creates a CharityDonationViewModel from a CharityDonationRepository and the User, taking each
 * from its provider whenever get() runs. The repository comes through
 * CharityDonationRepository_Factory, stored under the Provider interface, while the User provider
 * is supplied by the caller.
 */
package com.welvozo.squishedpea.rewards.viewmodel;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationRepository;
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CharityDonationViewModel_Factory implements Factory<CharityDonationViewModel> {
  public final Provider<CharityDonationRepository> repositoryProvider;

  public final Provider<User> userProvider;

  public CharityDonationViewModel_Factory(
      CharityDonationRepository_Factory repositoryProvider, dagger.internal.Provider<User> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final CharityDonationViewModel get() {
    // No instance is cached, so every call builds a new view model and reads both providers again,
    // the repository first.
    return new CharityDonationViewModel(repositoryProvider.get(), userProvider.get());
  }
}
