package com.welvozo.squishedpea.login.model.datamodel.datasource

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.AuthenticateMutation
import com.welvozo.squishedpea.ReturnRefreshTokenMutation
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Semaphore
import timber.log.Timber

/**
 * Signs in against the GraphQL server and holds the session token that every request sends.
 * [semaphore] lets one caller at a time refresh the token.
 */
@Singleton
class LoginRemoteDataSource @Inject constructor(
    private val serverClient: Lazy<ApolloClient>
) {
    var authToken: String = ""

    val semaphore = Semaphore(1)

    suspend fun authenticate(
        loginName: String,
        password: String,
        validationCode: String,
        secureLogin: Boolean
    ): AuthenticateMutation.Authenticate? {
        val response = serverClient.get()
            .mutation(AuthenticateMutation(loginName, password, validationCode, secureLogin))
            .execute()
        val authenticate = response.data?.authenticate
        authenticate?.gqlToken?.let { authToken = it }
        return authenticate
    }

    /**
     * Asks the server for a new token for the session; a new token replaces [authToken].
     */
    suspend fun refreshAuthToken(serviceLocationId: String, retryCount: Int): AuthTokenResult =
        try {
            val response = serverClient.get()
                .mutation(ReturnRefreshTokenMutation(serviceLocationId))
                .execute()
            val token = response.data?.refreshTokenV2?.cookieAdapterToken
            if (token.isNullOrEmpty()) {
                AuthTokenResult.AuthTokenFailure(response.data?.refreshTokenV2?.msg)
            } else {
                authToken = token
                AuthTokenResult.AuthTokenSuccess(token)
            }
        } catch (e: Exception) {
            Timber.e(e, "Token refresh failed (attempt $retryCount)")
            AuthTokenResult.AuthTokenFailure(e.message)
        }
}
