/*
 * Adapts SdkModule's provideRoktEventCallback to the Factory interface, turning an ExecuteStateBag
 * from its provider into a Rokt.RoktEventCallback that may be absent. Unlike the state bag
 * factory, neither get() nor the static provide method checks the result for null, so consumers
 * must handle null.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.Rokt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvideRoktEventCallbackFactory implements Factory<Rokt.RoktEventCallback> {
  private final SdkModule module;

  private final Provider<ExecuteStateBag> placementStateBagProvider;

  public SdkModule_ProvideRoktEventCallbackFactory(SdkModule module,
      Provider<ExecuteStateBag> placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  @Nullable
  public Rokt.RoktEventCallback get() {
    return provideRoktEventCallback(module, placementStateBagProvider.get());
  }

  public static SdkModule_ProvideRoktEventCallbackFactory create(SdkModule module,
      Provider<ExecuteStateBag> placementStateBagProvider) {
    return new SdkModule_ProvideRoktEventCallbackFactory(module, placementStateBagProvider);
  }

  @Nullable
  public static Rokt.RoktEventCallback provideRoktEventCallback(SdkModule instance,
      ExecuteStateBag roktStateBag) {
    // Passes the module's result straight through; a null return is allowed here, matching the
    // @Nullable marks on both methods.
    return instance.provideRoktEventCallback(roktStateBag);
  }
}
