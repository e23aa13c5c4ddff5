/*
 * Supplies NutritionInformationViewModel instances to Dagger. The factory holds a provider of
 * ProductDetailRepository; each get() asks that provider for a repository and passes it to
 * newInstance, which calls the constructor. create only wraps a provider in a new factory.
 */
package com.welvozo.squishedpea.listing.viewmodel;

import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NutritionInformationViewModel_Factory implements Factory<NutritionInformationViewModel> {
  private final Provider<ProductDetailRepository> repoProvider;

  public NutritionInformationViewModel_Factory(Provider<ProductDetailRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public NutritionInformationViewModel get() {
    // The provider is asked on every call, and a new view model is constructed each time, so
    // repeated get() calls never return the same view model.
    return newInstance(repoProvider.get());
  }

  public static NutritionInformationViewModel_Factory create(Provider<ProductDetailRepository> repoProvider) {
    return new NutritionInformationViewModel_Factory(repoProvider);
  }

  public static NutritionInformationViewModel newInstance(ProductDetailRepository repo) {
    return new NutritionInformationViewModel(repo);
  }
}
