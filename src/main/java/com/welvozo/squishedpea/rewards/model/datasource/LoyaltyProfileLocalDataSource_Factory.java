/*
 * Builds a LoyaltyProfileLocalDataSource for Dagger from a single AuthUtility, which it takes from
 * the held provider each time get() runs.
 */
package com.welvozo.squishedpea.rewards.model.datasource;

import com.welvozo.squishedpea.utils.AuthUtility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyProfileLocalDataSource_Factory implements Factory<LoyaltyProfileLocalDataSource> {
  /**
   * The AuthUtility is read only inside get(), so each new data source receives whatever the
   * provider returns at that moment.
   */
  public final Provider<AuthUtility> authUtilityProvider;

  public LoyaltyProfileLocalDataSource_Factory(dagger.internal.Provider<AuthUtility> authUtilityProvider) {
    this.authUtilityProvider = authUtilityProvider;
  }

  @Override
  public final LoyaltyProfileLocalDataSource get() {
    return new LoyaltyProfileLocalDataSource(authUtilityProvider.get());
  }
}
