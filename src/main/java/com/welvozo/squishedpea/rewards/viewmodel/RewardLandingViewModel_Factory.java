/*
 * Creates a RewardLandingViewModel from the User and a CreateAccountRepository. Both providers are
 * passed in by the caller and are read only when get() runs, so the factory holds no dependency
 * instances itself.
 */
package com.welvozo.squishedpea.rewards.viewmodel;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.registration.model.repository.CreateAccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardLandingViewModel_Factory implements Factory<RewardLandingViewModel> {
  public final Provider<User> userProvider;

  public final Provider<CreateAccountRepository> createAccountRepositoryProvider;

  public RewardLandingViewModel_Factory(dagger.internal.Provider<User> userProvider,
      dagger.internal.Provider<CreateAccountRepository> createAccountRepositoryProvider) {
    this.userProvider = userProvider;
    this.createAccountRepositoryProvider = createAccountRepositoryProvider;
  }

  @Override
  public final RewardLandingViewModel get() {
    // The user is fetched before the repository, and each call yields a new view model.
    return new RewardLandingViewModel(userProvider.get(), createAccountRepositoryProvider.get());
  }
}
