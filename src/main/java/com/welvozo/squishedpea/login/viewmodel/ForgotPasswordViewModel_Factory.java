/*
 * Supplies ForgotPasswordViewModel objects from a User provider and a LoginRepository provider.
 * Each get() call fetches both and builds a new view model through newInstance. The factory caches
 * nothing, so whether view models share a repository depends on how that provider is scoped.
 */
package com.welvozo.squishedpea.login.viewmodel;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<User> userProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ForgotPasswordViewModel_Factory(Provider<User> userProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.userProvider = userProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The user comes first and the repository second, matching the order of
    // ForgotPasswordViewModel's constructor.
    return newInstance(userProvider.get(), loginRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<User> userProvider, Provider<LoginRepository> loginRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(userProvider, loginRepositoryProvider);
  }

  public static ForgotPasswordViewModel newInstance(User user, LoginRepository loginRepository) {
    return new ForgotPasswordViewModel(user, loginRepository);
  }
}
