/*
 * Dagger's factory for the repository. It holds a provider of the Apollo client, and get() builds
 * a new repository around a lazy view of that provider. create() makes the factory for the graph,
 * and newInstance() builds a repository from a Lazy the caller already has.
 */
package com.welvozo.squishedpea.account.model.repository;

import com.apollographql.apollo3.ApolloClient;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationSettingsRepository_Factory implements Factory<NotificationSettingsRepository> {
  private final Provider<ApolloClient> serverClientProvider;

  public NotificationSettingsRepository_Factory(Provider<ApolloClient> serverClientProvider) {
    this.serverClientProvider = serverClientProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // DoubleCheck.lazy wraps the provider separately for each repository, so each one calls it at
    // most once, on its first get().
    return newInstance(DoubleCheck.lazy(serverClientProvider));
  }

  public static NotificationSettingsRepository_Factory create(Provider<ApolloClient> serverClientProvider) {
    return new NotificationSettingsRepository_Factory(serverClientProvider);
  }

  public static NotificationSettingsRepository newInstance(Lazy<ApolloClient> serverClient) {
    return new NotificationSettingsRepository(serverClient);
  }
}
