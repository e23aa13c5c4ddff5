/*
 * Builds a SpecialOffersViewModel from the User, a LoyaltyOfferTypesRepository, the SiteConfig and
 * the ServiceLocation, pulling each from its own provider on every get() call. The factory keeps
 * only the providers, never the objects they produce.
 */
package com.welvozo.squishedpea.rewards.viewmodel;

import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.welvozo.squishedpea.rewards.data.repository.LoyaltyOfferTypesRepository;
import com.welvozo.squishedpea.siteconfig.SiteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpecialOffersViewModel_Factory implements Factory<SpecialOffersViewModel> {
  public final Provider<User> userProvider;

  public final Provider<LoyaltyOfferTypesRepository> loyaltyOfferTypesRepositoryProvider;

  public final Provider<SiteConfig> siteConfigProvider;

  public final Provider<ServiceLocation> locationProvider;

  /**
   * The four providers are stored as given without null checks, so a null provider only surfaces
   * when get() calls it.
   */
  public SpecialOffersViewModel_Factory(dagger.internal.Provider<User> userProvider,
      dagger.internal.Provider<LoyaltyOfferTypesRepository> loyaltyOfferTypesRepositoryProvider,
      dagger.internal.Provider<SiteConfig> siteConfigProvider, dagger.internal.Provider<ServiceLocation> locationProvider) {
    this.userProvider = userProvider;
    this.loyaltyOfferTypesRepositoryProvider = loyaltyOfferTypesRepositoryProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public final SpecialOffersViewModel get() {
    // Providers are read in constructor-parameter order: user, offer-types repository, site
    // config, location. Each call creates a new view model.
    return new SpecialOffersViewModel(userProvider.get(), loyaltyOfferTypesRepositoryProvider.get(), siteConfigProvider.get(), locationProvider.get());
  }
}
