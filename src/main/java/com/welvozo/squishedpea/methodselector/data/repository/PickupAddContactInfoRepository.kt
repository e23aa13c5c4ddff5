package com.welvozo.squishedpea.methodselector.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.AddPickupContactInfoMutation
import com.welvozo.squishedpea.type.PickupContactInfoInput
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

/** Saves the pickup contact (name and phone) on the shopper's basket. */
class PickupAddContactInfoRepository @Inject constructor(private val serverClient: ApolloClient) {

    /** The server's answer, or null when the call could not be made. */
    suspend fun addContactInfo(
        firstName: String,
        lastName: String,
        phone: String
    ): ApolloResponse<AddPickupContactInfoMutation.Data>? =
        try {
            serverClient.mutation(AddPickupContactInfoMutation(PickupContactInfoInput(firstName, lastName, phone))).execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting addPickupContactInfo from Graphql")
            null
        }
}
