/*
 * Sets the donation history fragment's view model factory field from a Provider. create wraps the
 * Provider, and injectMembers asks it for a factory and writes that factory into the given
 * fragment.
 */
package com.welvozo.squishedpea.rewards.view;

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DonationHistoryFragment_MembersInjector implements MembersInjector<DonationHistoryFragment> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public DonationHistoryFragment_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DonationHistoryFragment> create(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new DonationHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DonationHistoryFragment instance) {
    // get() is called on every injection, so the fragment receives whatever the Provider hands out
    // at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.welvozo.squishedpea.rewards.view.DonationHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(DonationHistoryFragment instance, DaggerViewModelFactory viewModelFactory) {
    // Writes the field directly, so the fragment's field must be visible from this package rather
    // than private.
    instance.viewModelFactory = viewModelFactory;
  }
}
