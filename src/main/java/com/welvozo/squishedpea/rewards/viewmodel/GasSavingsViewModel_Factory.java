/*
 * Creates a GasSavingsViewModel from a GasSavingsRepository and the User. The repository comes
 * from GasSavingsRepository_Factory and the User comes from a caller-supplied provider; both are
 * read only when get() is called.
 */
package com.welvozo.squishedpea.rewards.viewmodel;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.rewards.data.repository.GasSavingsRepository;
import com.welvozo.squishedpea.rewards.data.repository.GasSavingsRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GasSavingsViewModel_Factory implements Factory<GasSavingsViewModel> {
  public final Provider<GasSavingsRepository> repositoryProvider;

  public final Provider<User> userProvider;

  public GasSavingsViewModel_Factory(GasSavingsRepository_Factory repositoryProvider,
      dagger.internal.Provider<User> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final GasSavingsViewModel get() {
    // Each call builds a new view model. The repository is fetched first, then the user.
    return new GasSavingsViewModel(repositoryProvider.get(), userProvider.get());
  }
}
