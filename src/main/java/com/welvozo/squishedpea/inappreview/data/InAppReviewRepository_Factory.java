/*
 * Builds an InAppReviewRepository for the Dagger graph. The constructor keeps one provider per
 * dependency, and get() reads both providers and hands their values to newInstance, which calls
 * the repository's constructor. The static create and newInstance let callers build the factory or
 * the repository directly.
 */
package com.welvozo.squishedpea.inappreview.data;

import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InAppReviewRepository_Factory implements Factory<InAppReviewRepository> {
  private final Provider<LiveSharedPreferences> liveSharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InAppReviewRepository_Factory(Provider<LiveSharedPreferences> liveSharedPreferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.liveSharedPreferencesProvider = liveSharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InAppReviewRepository get() {
    // Both providers are read again on each call, preferences first, so each call yields a new
    // repository.
    return newInstance(liveSharedPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static InAppReviewRepository_Factory create(Provider<LiveSharedPreferences> liveSharedPreferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InAppReviewRepository_Factory(liveSharedPreferencesProvider, dispatcherProvider);
  }

  // The arguments go to the constructor in the same order, and nothing else happens here.
  public static InAppReviewRepository newInstance(LiveSharedPreferences liveSharedPreferences, CoroutineDispatcher dispatcher) {
    return new InAppReviewRepository(liveSharedPreferences, dispatcher);
  }
}
