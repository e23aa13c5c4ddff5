package com.welvozo.squishedpea.deli.timeslot.data

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetTimeSlotsQuery

/**
 * Holds only the Apollo client, which its Dagger factory supplies.
 */
class DeliTimeSlotRemoteDataSource(

    /**
     * Handles Graphql calls.
     */
    private val serverClient: ApolloClient
) {

    /** The deli store's pickup slots of its first day with open slots. */
    suspend fun getTimeSlots(storeNumber: String): List<GetTimeSlotsQuery.Slot> =
        serverClient.query(
            GetTimeSlotsQuery(
                pupId = "",
                selectedSlotInfo = "",
                serviceLocationId = storeNumber,
                serviceType = "P",
                viewDate = ""
            )
        ).execute().data?.slotsV2?.slots.orEmpty().filterNotNull()
}
