/*
 * Wires a SetupPayByBankFragment to its DaggerViewModelFactory. injectMembers takes one factory
 * from the stored provider and passes it to the static injectViewModelFactory, which writes the
 * fragment's field directly. The static create method and the public constructor build the same
 * injector.
 */
package com.welvozo.squishedpea.rewards.view;

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the fragment's one injected field, its view model factory.
 */
@QualifierMetadata
@DaggerGenerated
public final class SetupPayByBankFragment_MembersInjector implements MembersInjector<SetupPayByBankFragment> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public SetupPayByBankFragment_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SetupPayByBankFragment> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new SetupPayByBankFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetupPayByBankFragment instance) {
    // The provider is asked again on every injection, and the injector keeps nothing between
    // calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method writes. Because the method is
   * public and static, it can be called without an injector instance.
   */
  @InjectedFieldSignature("com.welvozo.squishedpea.rewards.view.SetupPayByBankFragment.viewModelFactory")
  public static void injectViewModelFactory(SetupPayByBankFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    // A plain field assignment with no check, so a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
