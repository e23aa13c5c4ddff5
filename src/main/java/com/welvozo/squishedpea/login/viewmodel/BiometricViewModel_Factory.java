/*
 * Supplies BiometricViewModel objects to Dagger from two providers, one for LiveSharedPreferences
 * and one for AuthUtility. Each get() call asks both providers for a value and passes them to
 * newInstance, so every call builds a new view model. create() and newInstance() let code outside
 * the graph build the factory or the view model in the same way.
 */
package com.welvozo.squishedpea.login.viewmodel;

import com.welvozo.squishedpea.utils.AuthUtility;
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BiometricViewModel_Factory implements Factory<BiometricViewModel> {
  private final Provider<LiveSharedPreferences> preferencesProvider;

  private final Provider<AuthUtility> authUtilityProvider;

  public BiometricViewModel_Factory(Provider<LiveSharedPreferences> preferencesProvider, Provider<AuthUtility> authUtilityProvider) {
    this.preferencesProvider = preferencesProvider;
    this.authUtilityProvider = authUtilityProvider;
  }

  @Override
  public BiometricViewModel get() {
    // Preferences come before authUtility, matching the order of BiometricViewModel's constructor.
    return newInstance(preferencesProvider.get(), authUtilityProvider.get());
  }

  public static BiometricViewModel_Factory create(Provider<LiveSharedPreferences> preferencesProvider, Provider<AuthUtility> authUtilityProvider) {
    return new BiometricViewModel_Factory(preferencesProvider, authUtilityProvider);
  }

  public static BiometricViewModel newInstance(LiveSharedPreferences preferences, AuthUtility authUtility) {
    return new BiometricViewModel(preferences, authUtility);
  }
}
