/*
 * Builds TimeSlotSelectorRepository instances for Dagger from two providers, one for the remote
 * data source and one for the coroutine dispatcher. get() pulls one value from each provider and
 * hands both to newInstance, which calls the repository constructor. create wraps a pair of
 * providers in a new factory. newInstance skips the providers and builds a repository from values
 * already in hand.
 */
package com.welvozo.squishedpea.timeslot.data.repository;

import com.welvozo.squishedpea.timeslot.data.datasource.TimeSlotRemoteDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeSlotSelectorRepository_Factory implements Factory<TimeSlotSelectorRepository> {
  private final Provider<TimeSlotRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TimeSlotSelectorRepository_Factory(
      Provider<TimeSlotRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TimeSlotSelectorRepository get() {
    // The data source provider is asked first, then the dispatcher provider, and this happens on
    // every call, so each get() returns a new repository.
    return newInstance(remoteDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static TimeSlotSelectorRepository_Factory create(
      Provider<TimeSlotRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TimeSlotSelectorRepository_Factory(remoteDataSourceProvider, dispatcherProvider);
  }

  public static TimeSlotSelectorRepository newInstance(TimeSlotRemoteDataSource remoteDataSource,
      CoroutineDispatcher dispatcher) {
    return new TimeSlotSelectorRepository(remoteDataSource, dispatcher);
  }
}
