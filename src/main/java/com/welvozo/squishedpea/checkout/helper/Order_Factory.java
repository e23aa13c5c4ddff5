/*
 * Supplies Order instances to the dependency graph: get and newInstance each construct a new Order
 * with no arguments, while create returns one shared factory, held by a nested class that the JVM
 * initializes on first use.
 */
package com.welvozo.squishedpea.checkout.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Order_Factory implements Factory<Order> {
  @Override
  public Order get() {
    return newInstance();
  }

  public static Order_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Order newInstance() {
    return new Order();
  }

  private static final class InstanceHolder {
    private static final Order_Factory INSTANCE = new Order_Factory();
  }
}
