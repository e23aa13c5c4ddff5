/*
 * Answers OkHttp authentication challenges by retrying the failed request. It gives up once the
 * chain of earlier responses is longer than two. Otherwise it reads the error body: a session
 * error refreshes the token and resends the request with the new Authorization header, and any
 * other body clears the stored session and resends the request unchanged. Concurrent refreshes
 * share the token and semaphore held on loginRemoteDataSource.
 */
package com.welvozo.squishedpea.application.network

import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.datasource.AuthTokenResult
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@DelicateCoroutinesApi
class UserAuthenticator @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val loginLocalDataSource: LoginLocalDataSource,
    val user: Lazy<User>,
    val serviceLocation: Lazy<ServiceLocation>,
) : Authenticator {

    private fun addAuthorizationHeader(request: Request, authToken: String): Request =
        request.newBuilder().apply {
            header("Authorization", authToken)
        }.build()

    private fun forceReAuthentication(response: Response): Request =
        when {
            hasSessionError(response) -> reAuthenticate(response)
            else -> expireSession(response)
        }

    /**
     * Blocks the OkHttp calling thread until the refresh finishes; every path through the block
     * releases the semaphore before returning.
     */
    private fun reAuthenticate(response: Response): Request =
        runBlocking {
            // Read before waiting on the semaphore so that a token changed by another holder
            // during the wait can be spotted.
            val oldToken = loginRemoteDataSource.authToken

            // Only allow one coroutine to refresh the token. Others should wait on the semaphore
            loginRemoteDataSource.semaphore.acquire()

            // Check if another coroutine updated the token while waiting
            if (oldToken != loginRemoteDataSource.authToken) {
                // Another coroutine refreshed the token, update request with the latest
                val request = addAuthorizationHeader(response.request, loginRemoteDataSource.authToken)
                loginRemoteDataSource.semaphore.release()
                return@runBlocking request
            }

            // On success the token is saved locally before the header is built, so later requests
            // and the retried one use the same value.
            val result = loginRemoteDataSource.refreshAuthToken(
                serviceLocation.get().baseUrl,
                0
            )
            // On any non-success result the unchanged request is returned, so OkHttp resends it
            // with its old header and counts one more retry.
            val request = when (result) {
                is AuthTokenResult.AuthTokenSuccess -> {
                    loginLocalDataSource.saveAuthToken(result.token)
                    addAuthorizationHeader(response.request, result.token)
                }
                else -> response.request
            }
            loginRemoteDataSource.semaphore.release()
            request
        }

    private fun expireSession(response: Response): Request =
        runBlocking {
            loginLocalDataSource.clearSession()
            loginRemoteDataSource.refreshAuthToken("", 0)

            // reset user session
            if(user.get().hasActiveSession) {
                user.get().refresh()
            }

            // Returning the original request makes OkHttp send it again.
            response.request
        }

    /**
     * Counts how many responses came before this one. The first failure gives 0; after three
     * resends that each fail, the count is 3 and authenticate returns null, so at most three
     * retries happen.
     */
    private fun getRetryCount(response: Response): Int {
        var retryCount = 0
        var previousResponse = response.priorResponse

        while (previousResponse != null) {
            retryCount++
            previousResponse = previousResponse.priorResponse
        }
        return retryCount
    }

    private fun hasSessionError(response: Response): Boolean {
        // Reads the whole body into a string and matches either marker without regard to case; a
        // null body gives an empty string and leads to expireSession.
        val error = response.body?.string() ?: ""
        return error.contains("SESSION_EXPIRED", ignoreCase = true) ||
                error.contains("SESSION_ABORTED", ignoreCase = true)
    }

    override fun authenticate(route: Route?, response: Response): Request? {

        // Give up once more than 2 retries were made
        if (getRetryCount(response) > 2) {
            // Null tells OkHttp to stop retrying and hand this response to the caller.
            return null
        }

        return forceReAuthentication(response)
    }
}
