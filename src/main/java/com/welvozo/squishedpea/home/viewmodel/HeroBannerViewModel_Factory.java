/*
 * Creates HeroBannerViewModel instances from a User provider and a Cart provider. Both are
 * resolved only inside get(), the user first, so each call builds a new view model with the
 * current values.
 */
package com.welvozo.squishedpea.home.viewmodel;

import com.welvozo.squishedpea.cart.helper.Cart;
import com.welvozo.squishedpea.login.helper.User;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HeroBannerViewModel_Factory implements Factory<HeroBannerViewModel> {
  public final Provider<User> userProvider;

  public final Provider<Cart> cartProvider;

  public HeroBannerViewModel_Factory(Provider<User> userProvider, Provider<Cart> cartProvider) {
    this.userProvider = userProvider;
    this.cartProvider = cartProvider;
  }

  @Override
  public HeroBannerViewModel get() {
    // Two calls give two distinct view models.
    return new HeroBannerViewModel(userProvider.get(), cartProvider.get());
  }
}
