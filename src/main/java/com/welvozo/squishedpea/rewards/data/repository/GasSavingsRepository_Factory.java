/*
 * Dagger factory returning a new GasSavingsRepository per get(). The Apollo client provider is
 * wrapped in DoubleCheck.lazy, so a client is requested only on the wrapper's first get() and
 * cached for later ones.
 */
package com.welvozo.squishedpea.rewards.data.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GasSavingsRepository_Factory implements Factory<GasSavingsRepository> {
  public final Provider<ApolloClient> clientProvider;

  public GasSavingsRepository_Factory(dagger.internal.Provider<ApolloClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public final GasSavingsRepository get() {
    return new GasSavingsRepository(DoubleCheck.lazy(clientProvider));
  }
}
