/*
 * Adapts SdkModule's provideExecuteStateBag method to the Factory interface so an ExecuteStateBag
 * can be obtained through a provider. get() resolves the application state repository and the
 * execute id from their providers, then delegates to the static provideExecuteStateBag, which
 * calls the module and rejects a null result. The static create and provide methods let callers
 * build the factory or run the provision without holding an instance.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ExecuteStateBag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvideExecuteStateBagFactory implements Factory<ExecuteStateBag> {
  private final SdkModule module;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<String> executeIdProvider;

  public SdkModule_ProvideExecuteStateBagFactory(SdkModule module,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<String> executeIdProvider) {
    this.module = module;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.executeIdProvider = executeIdProvider;
  }

  @Override
  public ExecuteStateBag get() {
    // Providers are resolved in argument order: the repository first, then the id string.
    return provideExecuteStateBag(module, applicationStateRepositoryProvider.get(), executeIdProvider.get());
  }

  public static SdkModule_ProvideExecuteStateBagFactory create(SdkModule module,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<String> executeIdProvider) {
    return new SdkModule_ProvideExecuteStateBagFactory(module, applicationStateRepositoryProvider, executeIdProvider);
  }

  public static ExecuteStateBag provideExecuteStateBag(SdkModule instance,
      ApplicationStateRepository applicationStateRepository, String executeId) {
    ExecuteStateBag bag = instance.provideExecuteStateBag(applicationStateRepository, executeId);
    // Fails fast with a NullPointerException if the module method returns null, instead of handing
    // null to dependents.
    Preconditions.checkNotNullFromProvides(bag);
    return bag;
  }
}
