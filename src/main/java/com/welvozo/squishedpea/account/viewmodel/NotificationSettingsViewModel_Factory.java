/*
 * A Dagger factory for NotificationSettingsViewModel. It keeps one provider for each constructor
 * argument, and get() asks all three for a value and builds a new view model on every call.
 */
package com.welvozo.squishedpea.account.viewmodel;

import android.app.Application;
import com.welvozo.squishedpea.account.model.repository.NotificationSettingsRepository;
import com.welvozo.squishedpea.login.helper.User;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<NotificationSettingsRepository> repositoryProvider;

  private final Provider<User> userProvider;

  private final Provider<Application> applicationProvider;

  public NotificationSettingsViewModel_Factory(Provider<NotificationSettingsRepository> repositoryProvider, Provider<User> userProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The providers are queried on every get(), so each call can see the values they supply at
    // that moment.
    return newInstance(repositoryProvider.get(), userProvider.get(), applicationProvider.get());
  }

  // Only stores the providers; nothing is built until get() is called.
  public static NotificationSettingsViewModel_Factory create(Provider<NotificationSettingsRepository> repositoryProvider, Provider<User> userProvider, Provider<Application> applicationProvider) {
    return new NotificationSettingsViewModel_Factory(repositoryProvider, userProvider, applicationProvider);
  }

  // Passes its arguments straight to the constructor, in the same order, without using any
  // provider.
  public static NotificationSettingsViewModel newInstance(NotificationSettingsRepository repository, User user, Application application) {
    return new NotificationSettingsViewModel(repository, user, application);
  }
}
