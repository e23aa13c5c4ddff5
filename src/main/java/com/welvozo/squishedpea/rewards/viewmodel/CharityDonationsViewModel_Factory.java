/*
 * Creates a CharityDonationsViewModel from a CharityDonationsRepository, the User and the
 * ServiceLocation. The factory holds only providers and reads all three inside get(). The
 * repository is reached through CharityDonationsRepository_Factory, stored under the Provider
 * interface. The other two providers are passed in by the caller.
 */
package com.welvozo.squishedpea.rewards.viewmodel;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationsRepository;
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationsRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CharityDonationsViewModel_Factory implements Factory<CharityDonationsViewModel> {
  public final Provider<CharityDonationsRepository> repositoryProvider;

  public final Provider<User> userProvider;

  public final Provider<ServiceLocation> locationProvider;

  public CharityDonationsViewModel_Factory(
      CharityDonationsRepository_Factory repositoryProvider, dagger.internal.Provider<User> userProvider,
      dagger.internal.Provider<ServiceLocation> locationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public final CharityDonationsViewModel get() {
    // Arguments are fetched left to right in constructor order: repository, then user, then
    // location. Each call returns a fresh view model.
    return new CharityDonationsViewModel(repositoryProvider.get(), userProvider.get(), locationProvider.get());
  }
}
