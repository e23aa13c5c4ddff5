/*
 * Creates CharityDonationsRepository instances for Dagger, one per get(), each with its own
 * DoubleCheck.lazy around the Apollo client provider. The provider is consulted only when the
 * repository first calls get() on that wrapper, and the result is cached.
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
public final class CharityDonationsRepository_Factory implements Factory<CharityDonationsRepository> {
  public final Provider<ApolloClient> clientProvider;

  public CharityDonationsRepository_Factory(dagger.internal.Provider<ApolloClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public final CharityDonationsRepository get() {
    return new CharityDonationsRepository(DoubleCheck.lazy(clientProvider));
  }
}
