/*
 * Supplies an EpsilonApiInterface to the injection graph by calling
 * NetworkModule.epsilonRetrofit() each time get() runs. It keeps no cache of its own and rejects a
 * null result.
 */
package com.welvozo.squishedpea.application.network;

import com.epsilon.network.EpsilonApiInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_EpsilonRetrofitFactory implements Factory<EpsilonApiInterface> {
  private final NetworkModule module;

  public NetworkModule_EpsilonRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public EpsilonApiInterface get() {
    return epsilonRetrofit(module);
  }

  public static NetworkModule_EpsilonRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_EpsilonRetrofitFactory(module);
  }

  /**
   * Static entry point used both by get() and by callers that already hold the module.
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * never reaches an injection site.
   */
  public static EpsilonApiInterface epsilonRetrofit(NetworkModule instance) {
    EpsilonApiInterface epsilonApiInterface = instance.epsilonRetrofit();
    Preconditions.checkNotNullFromProvides(epsilonApiInterface);
    return epsilonApiInterface;
  }
}
