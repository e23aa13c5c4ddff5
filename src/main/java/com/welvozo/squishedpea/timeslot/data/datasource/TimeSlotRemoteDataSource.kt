package com.welvozo.squishedpea.timeslot.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.ReserveTimeSlotV2Mutation
import com.welvozo.squishedpea.ValidateInstacartUserAddressQuery

/**
 * Holds the Apollo client the time slot calls go through, which its Dagger factory supplies.
 */
class TimeSlotRemoteDataSource(

    /**
     * Handles Graphql calls.
     */
    private val serverClient: ApolloClient
) {

    /** The days and slots the location offers for a service, around the asked day. */
    suspend fun getTimeSlots(query: GetTimeSlotsQuery): ApolloResponse<GetTimeSlotsQuery.Data> =
        serverClient.query(query).execute()

    /** Holds a slot for the shopper's order. */
    suspend fun reserveTimeSlot(mutation: ReserveTimeSlotV2Mutation): ApolloResponse<ReserveTimeSlotV2Mutation.Data> =
        serverClient.mutation(mutation).execute()

    /** Whether the delivery partner can deliver to the address. */
    suspend fun validateDeliveryAddress(query: ValidateInstacartUserAddressQuery): ApolloResponse<ValidateInstacartUserAddressQuery.Data> =
        serverClient.query(query).execute()
}
