/*
 * Builds the main ApolloClient by resolving a GraphqlInterceptor and a UserAuthenticator and
 * passing both to NetworkModule.getServerClient. It takes the same inputs as the wallet API client
 * factory but calls a different module method, so any difference between the two clients comes
 * from the module. Nothing is cached here, and each get() resolves both dependencies and calls the
 * module again.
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
public final class NetworkModule_GetServerClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<GraphqlInterceptor> graphqlInterceptorProvider;

  private final Provider<UserAuthenticator> userAuthenticatorProvider;

  public NetworkModule_GetServerClientFactory(NetworkModule module,
      Provider<GraphqlInterceptor> graphqlInterceptorProvider,
      Provider<UserAuthenticator> userAuthenticatorProvider) {
    this.module = module;
    this.graphqlInterceptorProvider = graphqlInterceptorProvider;
    this.userAuthenticatorProvider = userAuthenticatorProvider;
  }

  @Override
  public ApolloClient get() {
    // The interceptor is resolved first, then the authenticator, left to right, and an exception
    // from either stops the client from being built.
    return getServerClient(module, graphqlInterceptorProvider.get(), userAuthenticatorProvider.get());
  }

  public static NetworkModule_GetServerClientFactory create(NetworkModule module,
      Provider<GraphqlInterceptor> graphqlInterceptorProvider,
      Provider<UserAuthenticator> userAuthenticatorProvider) {
    return new NetworkModule_GetServerClientFactory(module, graphqlInterceptorProvider, userAuthenticatorProvider);
  }

  public static ApolloClient getServerClient(NetworkModule instance,
      GraphqlInterceptor graphqlInterceptor, UserAuthenticator userAuthenticator) {
    ApolloClient serverClient = instance.getServerClient(graphqlInterceptor, userAuthenticator);
    Preconditions.checkNotNullFromProvides(serverClient);
    return serverClient;
  }
}
