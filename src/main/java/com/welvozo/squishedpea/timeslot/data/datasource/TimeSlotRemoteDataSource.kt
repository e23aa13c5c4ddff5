package com.welvozo.squishedpea.timeslot.data.datasource

import com.apollographql.apollo3.ApolloClient

/**
 * Holds the Apollo client the time slot calls go through, which its Dagger factory supplies.
 */
class TimeSlotRemoteDataSource(

    /**
     * Handles Graphql calls.
     */
    private val serverClient: ApolloClient
)
