/*
 * Turns three GraphQL calls on a loyalty card into result values: a preferences query, a
 * preferences update, and an account update that carries the phone number. Each call takes the
 * Apollo client from a Dagger Lazy, executes the operation, and maps the reply the same way.
 * Errors are checked first, then missing data, then success; Apollo exceptions become a failure.
 */
package com.welvozo.squishedpea.account.model.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.CommunicationPreferencesV2Query
import com.welvozo.squishedpea.UpdateLoyaltyAccountMutation
import com.welvozo.squishedpea.UpdateCommunicationPrefsV2Mutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.type.CommunicationTypes
import dagger.Lazy
import javax.inject.Inject

/**
 * Reads and saves the loyalty card's communication preferences (alerts, receipts, marketing).
 */
class NotificationSettingsRepository @Inject constructor(
    private val serverClient: Lazy<ApolloClient>
) {
    /**
     * An empty list counts as success, because NullOrEmpty comes only from a null field. A caller
     * that needs entries has to check the list itself.
     */
    suspend fun getCommunicationPreferences(
        communicationInput: CommunicationInput,
        cardNumber: String
    ): PeapodResult<List<CommunicationPreferencesV2Query.CommunicationPreferencesV2>> =
        try {
            // The client is taken from the Lazy here, on first use, not when the repository is
            // built.
            val response = serverClient.get()
                .query(CommunicationPreferencesV2Query(communicationInput, cardNumber))
                .execute()
            val preferences = response.data?.communicationPreferencesV2
            when {
                // Errors are checked before data, so a reply with partial data and errors becomes
                // an ErrorResponse, not a Success.
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                preferences == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(preferences)
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught, which covers network and parse failures. Other
            // exceptions, coroutine cancellation among them, pass to the caller.
            PeapodResult.Failure(e)
        }

    /**
     * Subscribes the card to exactly the given communication types.
     */
    suspend fun updateCommunicationPreferences(
        communicationTypes: List<CommunicationTypes>,
        cardNumber: String
    ): PeapodResult<List<UpdateCommunicationPrefsV2Mutation.UpdateCommunicationPrefsV2>> =
        try {
            val response = serverClient.get()
                .mutation(UpdateCommunicationPrefsV2Mutation(communicationTypes, cardNumber))
                .execute()
            val result = response.data?.updateCommunicationPrefsV2
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                result == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(result)
            }
        } catch (e: ApolloException) {
            PeapodResult.Failure(e)
        }

    /**
     * Saves the phone number text messages go to on the loyalty account; the account's name and
     * e-mail are sent as they are.
     */
    suspend fun updatePhoneNumber(
        cardNumber: String,
        email: String,
        firstName: String,
        lastName: String,
        phone: String
    ): PeapodResult<String?> =
        try {
            // Optional.Present sends the phone. Optional.Absent leaves the last variable out of
            // the request entirely rather than sending null.
            val response = serverClient.get()
                .mutation(UpdateLoyaltyAccountMutation(cardNumber, email, firstName, lastName, Optional.Present(phone), Optional.Absent))
                .execute()
            val result = response.data?.updateLoyaltyAccount
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                result == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(result.code)
            }
        } catch (e: ApolloException) {
            PeapodResult.Failure(e)
        }
}
