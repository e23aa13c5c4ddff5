/*
 * Dagger factory for CharityDonationRepository. Every get() builds a fresh repository around a
 * DoubleCheck.lazy wrapper of the client provider, so that repository asks the provider for a
 * client at most once, on the wrapper's first get().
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
public final class CharityDonationRepository_Factory implements Factory<CharityDonationRepository> {
  public final Provider<ApolloClient> clientProvider;

  public CharityDonationRepository_Factory(dagger.internal.Provider<ApolloClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public final CharityDonationRepository get() {
    return new CharityDonationRepository(DoubleCheck.lazy(clientProvider));
  }
}
