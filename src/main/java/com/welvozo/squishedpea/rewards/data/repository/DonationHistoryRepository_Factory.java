/*
 * Supplies DonationHistoryRepository to Dagger, a new one on each get(). The client provider is
 * passed through DoubleCheck.lazy, so the client lookup waits until the wrapper is first used and
 * is reused after that.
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
public final class DonationHistoryRepository_Factory implements Factory<DonationHistoryRepository> {
  public final Provider<ApolloClient> clientProvider;

  public DonationHistoryRepository_Factory(dagger.internal.Provider<ApolloClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public final DonationHistoryRepository get() {
    return new DonationHistoryRepository(DoubleCheck.lazy(clientProvider));
  }
}
