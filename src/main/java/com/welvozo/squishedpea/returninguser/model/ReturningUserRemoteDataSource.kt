/*
 * Requests a token through a GraphQL mutation built from an optional email and maps the outcome to
 * a PeapodResult: Success with the token, NullOrEmpty when the response carries none, or Failure
 * when any step throws.
 */
package com.welvozo.squishedpea.returninguser.model

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.ReturnCreateTokenMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

open class ReturningUserRemoteDataSource @Inject constructor(
    private val serverClient: Lazy<ApolloClient>
) {
    /**
     * An absent email is sent as an empty string rather than skipping the request.
     */
    suspend fun returnCreateToken(userEmail: Optional<String>): PeapodResult<String> {
        return try {
            val mutation = ReturnCreateTokenMutation(
                token = userEmail.getOrNull() ?: ""
            )
            // The client is resolved lazily on first get; any exception from building or executing
            // the mutation reaches the outer catch.
            val response = serverClient.get().mutation(mutation).execute()
            try {
                val cookieAdapterToken = response.data?.createToken?.cookieAdapterToken
                if (cookieAdapterToken != null) {
                    Timber.tag("WEB").i("TokenAddingInt: token received")
                    return PeapodResult.Success(cookieAdapterToken)
                }
                // Null data, a null createToken or a null token all end here.
                PeapodResult.NullOrEmpty
            } catch (e: Exception) {
                Timber.e(e, "Error When Requesting To ReturnCreateToken from Graphql")
                return PeapodResult.Failure(e)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting To ReturnCreateToken from Graphql")
            return PeapodResult.Failure(e)
        }
    }
}
