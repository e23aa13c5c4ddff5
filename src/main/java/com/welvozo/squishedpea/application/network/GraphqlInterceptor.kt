package com.welvozo.squishedpea.application.network

import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.utils.AuthUtility
import dagger.Lazy
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Sends each GraphQL request with the session's token: the one the last sign-in or refresh gave,
 * else the one kept on the device. Without a connection the request fails at once, before it is
 * sent. A 503 answer is the app's "Server Down" error (MyException).
 */
class GraphqlInterceptor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val localDataSource: LoginLocalDataSource,
    private val authUtil: AuthUtility,
    private val networkStatus: NetworkStatus,
    private val user: Lazy<User>,
    private val serviceLocation: Lazy<ServiceLocation>,
    private val remoteConfig: RemoteConfig,
    private val order: Lazy<Order>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkStatus.isConnected) throw IOException("No network connection")
        val token = loginRemoteDataSource.authToken.ifEmpty { localDataSource.authToken }
        val request = chain.request().newBuilder().apply {
            if (token.isNotEmpty()) header("Authorization", token)
        }.build()
        Timber.d("GraphQL %s", request.url)
        val response = chain.proceed(request)
        // A server that is down answers 503: the screens watching MyException show "Server Down".
        if (response.code == 503) MyException.sInstance = MyException("Server Down")
        return response
    }
}
