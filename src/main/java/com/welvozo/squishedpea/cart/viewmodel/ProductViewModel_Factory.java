package com.welvozo.squishedpea.cart.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ProductViewModel takes nothing from the graph; every get() call yields a separate instance, and
 * the activity's ViewModelStore keeps the one its screens share.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  @Override
  public ProductViewModel get() {
    return newInstance();
  }

  public static ProductViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductViewModel newInstance() {
    return new ProductViewModel();
  }

  private static final class InstanceHolder {
    private static final ProductViewModel_Factory INSTANCE = new ProductViewModel_Factory();
  }
}
