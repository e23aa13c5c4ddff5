/*
 * Dagger providers that wire the app's clients from a few parts: the GraphQL interceptor and user
 * authenticator built here feed both Apollo clients, the Chase cookie interceptor feeds only the
 * chase Retrofit, and the service providers create Retrofit interfaces on the named or unnamed
 * clients. None of the providers is scoped, so every injection builds new OkHttp, Apollo and
 * Retrofit instances, and each of them reads baseUrl again at that moment.
 */
package com.welvozo.squishedpea.application.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.epsilon.network.EpsilonApiInterface
import com.flipp.data.model.FlyerKitService
import com.norlelin.data.model.QuotientElevaateService
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.utils.AuthUtility
import dagger.Lazy
import dagger.Module
import kotlinx.coroutines.DelicateCoroutinesApi
import dagger.Provides
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named

/**
 * Builds the app's network clients: the two Apollo clients (server, wallet API) and the Retrofit
 * clients its factories hand out. Every client points at one base URL, read from the system
 * property [SERVER_URL_PROPERTY]; the code names no default, so a run or test must set it.
 *
 * The Apollo clients take the GraphQL interceptor and the user authenticator as their OkHttp types
 * (GraphqlInterceptor is an Interceptor, UserAuthenticator an Authenticator), so the generated
 * factories call these methods unchanged.
 */
@Module
class NetworkModule {

    private val baseUrl: String
        get() = System.getProperty(SERVER_URL_PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }
            ?: error("System property $SERVER_URL_PROPERTY is not set")

    /**
     * Each call makes a separate OkHttpClient with its own connection pool; the interceptor runs
     * on every request, and OkHttp calls the authenticator when an answer is 401.
     */
    private fun graphqlClient(graphqlInterceptor: Interceptor, userAuthenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(graphqlInterceptor)
            .authenticator(userAuthenticator)
            .build()

    /**
     * Retrofit needs a base URL ending in "/", hence the appended slash. The bare OkHttpClient
     * adds no token, cookie or connectivity check to these requests.
     */
    private fun retrofit(): Retrofit =
        Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    fun getServerClient(graphqlInterceptor: Interceptor, userAuthenticator: Authenticator): ApolloClient =
        ApolloClient.Builder()
            .serverUrl("$baseUrl/graphql")
            .okHttpClient(graphqlClient(graphqlInterceptor, userAuthenticator))
            .build()

    /**
     * Same URL and OkHttp setup as getServerClient; only the walletApi qualifier tells the two
     * apart.
     */
    @Provides
    @Named("walletApi")
    fun getWalletAPIServerClient(graphqlInterceptor: Interceptor, userAuthenticator: Authenticator): ApolloClient =
        ApolloClient.Builder()
            .serverUrl("$baseUrl/graphql")
            .okHttpClient(graphqlClient(graphqlInterceptor, userAuthenticator))
            .build()

    @Provides
    fun getGraphqlInterceptor(
        loginRemoteDataSource: LoginRemoteDataSource,
        localDataSource: LoginLocalDataSource,
        authUtil: AuthUtility,
        networkStatus: NetworkStatus,
        userLazy: Lazy<User>,
        serviceLocationLazy: Lazy<ServiceLocation>,
        remoteConfig: RemoteConfig,
        order: Lazy<Order>
    ): GraphqlInterceptor = GraphqlInterceptor(
        loginRemoteDataSource, localDataSource, authUtil, networkStatus, userLazy, serviceLocationLazy, remoteConfig, order
    )

    @OptIn(DelicateCoroutinesApi::class)
    @Provides
    fun getUserAuthenticator(
        loginRemoteDataSource: LoginRemoteDataSource,
        localDataSource: LoginLocalDataSource,
        userLazy: Lazy<User>,
        serviceLocationLazy: Lazy<ServiceLocation>
    ): UserAuthenticator = UserAuthenticator(loginRemoteDataSource, localDataSource, userLazy, serviceLocationLazy)

    /**
     * getClient and the three named providers below each build a separate Retrofit through
     * retrofit(), all on the same base URL.
     */
    @Provides
    fun getClient(): Retrofit = retrofit()

    @Provides
    @Named("flyerKit")
    fun getFlyerKitClient(): Retrofit = retrofit()

    @Provides
    @Named("scanIt")
    fun getScanItClient(): Retrofit = retrofit()

    @Provides
    @Named("quotientElevaate")
    fun getQuotientElevaateClient(): Retrofit = retrofit()

    /**
     * Builds its own Retrofit through retrofit() instead of taking one of the injected clients.
     */
    @Provides
    fun epsilonRetrofit(): EpsilonApiInterface = retrofit().create(EpsilonApiInterface::class.java)

    @Provides
    fun provideQuotientElevaateService(@Named("quotientElevaate") retrofit: Retrofit): QuotientElevaateService =
        retrofit.create(QuotientElevaateService::class.java)

    /**
     * Takes the unqualified Retrofit, which getClient supplies.
     */
    @Provides
    fun getService(retrofit: Retrofit): RetrofitService = retrofit.create(RetrofitService::class.java)

    @Provides
    fun provideFlyerKitService(@Named("flyerKit") retrofit: Retrofit): FlyerKitService = retrofit.create(FlyerKitService::class.java)

    @Provides
    fun getCookiesInterceptor(authUtil: AuthUtility, remoteConfig: RemoteConfig): ChaseCookiesInterceptor =
        ChaseCookiesInterceptor(authUtil, remoteConfig)

    /**
     * The only Retrofit whose requests pass through ChaseCookiesInterceptor; otherwise it is set
     * up like retrofit().
     */
    @Provides
    @Named("chase")
    fun getChaseClient(cookiesAddingInterceptor: ChaseCookiesInterceptor): Retrofit =
        Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(OkHttpClient.Builder().addInterceptor(cookiesAddingInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    fun getChaseService(@Named("chase") retrofit: Retrofit): RetrofitChaseService = retrofit.create(RetrofitChaseService::class.java)

    companion object {
        /** The one setting for the servers' base URL, e.g. http://127.0.0.1:PORT for the stand-in. */
        const val SERVER_URL_PROPERTY = "squishedpea.server.url"
    }
}
