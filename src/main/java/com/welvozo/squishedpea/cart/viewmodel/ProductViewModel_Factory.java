package com.welvozo.squishedpea.cart.viewmodel;

import com.welvozo.squishedpea.cart.data.model.repository.CartRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * ProductViewModel takes the cart repository from the graph; every get() call yields a separate
 * instance, and the activity's ViewModelStore keeps the one its screens share.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public ProductViewModel_Factory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ProductViewModel get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider) {
    return new ProductViewModel_Factory(cartRepositoryProvider);
  }

  public static ProductViewModel newInstance(CartRepository cartRepository) {
    return new ProductViewModel(cartRepository);
  }
}
