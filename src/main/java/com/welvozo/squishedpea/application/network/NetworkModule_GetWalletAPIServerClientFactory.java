/*
 * Builds the wallet API ApolloClient from a GraphqlInterceptor and a UserAuthenticator via
 * NetworkModule.getWalletAPIServerClient. Its shape matches the server client factory exactly and
 * differs only in the module method it calls, so both clients receive the same kinds of
 * dependencies. Each get() resolves both providers and asks the module for a new client, with no
 * caching here.
 */
package com.welvozo.squishedpea.application.network;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NetworkModule_GetWalletAPIServerClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<GraphqlInterceptor> graphqlInterceptorProvider;

  /**
   * Resolved after the interceptor on every get(). Whether both ApolloClients share one
   * authenticator depends on how this provider is bound, not on this class.
   */
  private final Provider<UserAuthenticator> userAuthenticatorProvider;

  public NetworkModule_GetWalletAPIServerClientFactory(NetworkModule module,
      Provider<GraphqlInterceptor> graphqlInterceptorProvider,
      Provider<UserAuthenticator> userAuthenticatorProvider) {
    this.module = module;
    this.graphqlInterceptorProvider = graphqlInterceptorProvider;
    this.userAuthenticatorProvider = userAuthenticatorProvider;
  }

  @Override
  public ApolloClient get() {
    return getWalletAPIServerClient(module, graphqlInterceptorProvider.get(), userAuthenticatorProvider.get());
  }

  public static NetworkModule_GetWalletAPIServerClientFactory create(NetworkModule module,
      Provider<GraphqlInterceptor> graphqlInterceptorProvider,
      Provider<UserAuthenticator> userAuthenticatorProvider) {
    return new NetworkModule_GetWalletAPIServerClientFactory(module, graphqlInterceptorProvider, userAuthenticatorProvider);
  }

  public static ApolloClient getWalletAPIServerClient(NetworkModule instance,
      GraphqlInterceptor graphqlInterceptor, UserAuthenticator userAuthenticator) {
    ApolloClient walletAPIServerClient = instance.getWalletAPIServerClient(graphqlInterceptor, userAuthenticator);
    Preconditions.checkNotNullFromProvides(walletAPIServerClient);
    return walletAPIServerClient;
  }
}
