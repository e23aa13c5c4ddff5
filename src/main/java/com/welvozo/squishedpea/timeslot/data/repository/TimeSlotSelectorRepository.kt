package com.welvozo.squishedpea.timeslot.data.repository

import com.welvozo.squishedpea.timeslot.data.datasource.TimeSlotRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * All collaborators arrive through the constructor. Their sources are set in the matching factory.
 */
class TimeSlotSelectorRepository(

    /**
     * Manages fetching data from remote.
     */
    private val remoteDataSource: TimeSlotRemoteDataSource,

    /**
     * Handles dispatching in Coroutines.
     */
    private val dispatcher: CoroutineDispatcher
)
