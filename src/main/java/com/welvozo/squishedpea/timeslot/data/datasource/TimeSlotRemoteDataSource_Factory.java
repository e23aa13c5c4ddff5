/*
 * Builds TimeSlotRemoteDataSource instances for Dagger. Each get() asks the held provider for an
 * ApolloClient and passes it to newInstance, so every call creates a new data source.
 */
package com.welvozo.squishedpea.timeslot.data.datasource;

import com.apollographql.apollo3.ApolloClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeSlotRemoteDataSource_Factory implements Factory<TimeSlotRemoteDataSource> {
  private final Provider<ApolloClient> serverClientProvider;

  public TimeSlotRemoteDataSource_Factory(Provider<ApolloClient> serverClientProvider) {
    this.serverClientProvider = serverClientProvider;
  }

  @Override
  public TimeSlotRemoteDataSource get() {
    // The client is fetched on each get() rather than in the constructor, so the provider decides
    // whether data sources share one client.
    return newInstance(serverClientProvider.get());
  }

  public static TimeSlotRemoteDataSource_Factory create(Provider<ApolloClient> serverClientProvider) {
    return new TimeSlotRemoteDataSource_Factory(serverClientProvider);
  }

  public static TimeSlotRemoteDataSource newInstance(ApolloClient serverClient) {
    return new TimeSlotRemoteDataSource(serverClient);
  }
}
