package com.welvozo.squishedpea.deli.timeslot.data

import com.apollographql.apollo3.ApolloClient

/**
 * Holds only the Apollo client, which its Dagger factory supplies.
 */
class DeliTimeSlotRemoteDataSource(

    /**
     * Handles Graphql calls.
     */
    private val serverClient: ApolloClient
)
