/*
 * Fills the grocery dollars fragment's view model factory and site config fields from two
 * Providers. create pairs the Providers, and injectMembers asks each one for a value and writes it
 * into the fragment.
 */
package com.welvozo.squishedpea.rewards.view;

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory;
import com.welvozo.squishedpea.siteconfig.SiteConfig;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GroceryDollarsFragment_MembersInjector implements MembersInjector<GroceryDollarsFragment> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  /**
   * Takes the view model factory Provider first and the site config Provider second, matching
   * create. The two Provider types differ, so passing them in swapped order does not compile.
   */
  public GroceryDollarsFragment_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider, Provider<SiteConfig> siteConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  public static MembersInjector<GroceryDollarsFragment> create(Provider<DaggerViewModelFactory> viewModelFactoryProvider, Provider<SiteConfig> siteConfigProvider) {
    return new GroceryDollarsFragment_MembersInjector(viewModelFactoryProvider, siteConfigProvider);
  }

  @Override
  public void injectMembers(GroceryDollarsFragment instance) {
    // The factory is set before the site config, and each get() hands over whatever its Provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSiteConfig(instance, siteConfigProvider.get());
  }

  @InjectedFieldSignature("com.welvozo.squishedpea.rewards.view.GroceryDollarsFragment.viewModelFactory")
  public static void injectViewModelFactory(GroceryDollarsFragment instance, DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.welvozo.squishedpea.rewards.view.GroceryDollarsFragment.siteConfig")
  public static void injectSiteConfig(GroceryDollarsFragment instance, SiteConfig siteConfig) {
    // Like injectViewModelFactory, this can be called on its own to set this one field without the
    // other.
    instance.siteConfig = siteConfig;
  }
}
