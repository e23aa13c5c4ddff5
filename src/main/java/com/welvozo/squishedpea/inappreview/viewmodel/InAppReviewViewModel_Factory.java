/*
 * Builds an InAppReviewViewModel for the Dagger graph. The constructor stores providers for the
 * repository, the review manager and the brand configuration, and get() reads all three and passes
 * them to newInstance, which calls the view model's constructor. The static create and newInstance
 * build the factory or the view model without going through get().
 */
package com.welvozo.squishedpea.inappreview.viewmodel;

import com.google.android.play.core.review.ReviewManager;
import com.welvozo.squishedpea.application.RemoteConfig;
import com.welvozo.squishedpea.inappreview.data.InAppReviewRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InAppReviewViewModel_Factory implements Factory<InAppReviewViewModel> {
  private final Provider<InAppReviewRepository> repositoryProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<RemoteConfig> brandConfigProvider;

  public InAppReviewViewModel_Factory(Provider<InAppReviewRepository> repositoryProvider, Provider<ReviewManager> reviewManagerProvider, Provider<RemoteConfig> brandConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.brandConfigProvider = brandConfigProvider;
  }

  @Override
  public InAppReviewViewModel get() {
    // All three providers are read on every call in parameter order, so each call returns a new
    // view model instance.
    return newInstance(repositoryProvider.get(), reviewManagerProvider.get(), brandConfigProvider.get());
  }

  public static InAppReviewViewModel_Factory create(Provider<InAppReviewRepository> repositoryProvider, Provider<ReviewManager> reviewManagerProvider, Provider<RemoteConfig> brandConfigProvider) {
    return new InAppReviewViewModel_Factory(repositoryProvider, reviewManagerProvider, brandConfigProvider);
  }

  // The argument order matches the view model's constructor: repository, review manager, then
  // brand config.
  public static InAppReviewViewModel newInstance(InAppReviewRepository repository, ReviewManager reviewManager, RemoteConfig brandConfig) {
    return new InAppReviewViewModel(repository, reviewManager, brandConfig);
  }
}
