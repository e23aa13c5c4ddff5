/*
 * Builds LoginLocalDataSource objects for Dagger: get() takes the Application from its provider
 * and hands it to newInstance, so each call makes a new instance, which opens the login_session
 * preferences in its own constructor.
 */
package com.welvozo.squishedpea.login.model.datamodel.datasource;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginLocalDataSource_Factory implements Factory<LoginLocalDataSource> {
  private final Provider<Application> applicationProvider;

  public LoginLocalDataSource_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginLocalDataSource get() {
    // The Application is fetched from the provider anew on each call; the factory keeps only the
    // provider.
    return newInstance(applicationProvider.get());
  }

  public static LoginLocalDataSource_Factory create(Provider<Application> applicationProvider) {
    return new LoginLocalDataSource_Factory(applicationProvider);
  }

  public static LoginLocalDataSource newInstance(Application application) {
    return new LoginLocalDataSource(application);
  }
}
