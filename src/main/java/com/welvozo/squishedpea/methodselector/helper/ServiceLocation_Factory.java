/*
 * Supplies ServiceLocation objects to Dagger by calling the no-argument constructor. get and
 * newInstance build a new object on every call, and the factory itself keeps none.
 */
package com.welvozo.squishedpea.methodselector.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceLocation_Factory implements Factory<ServiceLocation> {
  @Override
  public ServiceLocation get() {
    return newInstance();
  }

  public static ServiceLocation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceLocation newInstance() {
    return new ServiceLocation();
  }

  /**
   * The holder is loaded on first use, so create always returns this one shared factory.
   */
  private static final class InstanceHolder {
    private static final ServiceLocation_Factory INSTANCE = new ServiceLocation_Factory();
  }
}
