/*
 * Supplies PollingRepository to the Dagger graph through one shared factory object, and builds a
 * new repository on each get() call.
 */
package com.welvozo.squishedpea.digitalwallet.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollingRepository_Factory implements Factory<PollingRepository> {
  @Override
  public final PollingRepository get() {
    // Nothing is cached here, so each call returns a fresh instance.
    return new PollingRepository();
  }

  public static PollingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance lazily, the first time create() touches the holder class.
     */
    private static final PollingRepository_Factory INSTANCE = new PollingRepository_Factory();
  }
}
