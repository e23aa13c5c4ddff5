/*
 * Dagger factory for the web view's view model. Each get asks the repository provider for a
 * repository and passes it to a new view model, so whether view models share one repository
 * depends on how that provider is scoped.
 */
package com.welvozo.squishedpea.globalwebview.viewmodel;

import com.welvozo.squishedpea.globalwebview.model.repository.GlobalWebViewRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GlobalWebViewModel_Factory implements Factory<GlobalWebViewModel> {
  private final Provider<GlobalWebViewRepository> repositoryProvider;

  public GlobalWebViewModel_Factory(Provider<GlobalWebViewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GlobalWebViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GlobalWebViewModel_Factory create(Provider<GlobalWebViewRepository> repositoryProvider) {
    return new GlobalWebViewModel_Factory(repositoryProvider);
  }

  // Builds a view model straight from a given repository, with no provider involved.
  public static GlobalWebViewModel newInstance(GlobalWebViewRepository repository) {
    return new GlobalWebViewModel(repository);
  }
}
