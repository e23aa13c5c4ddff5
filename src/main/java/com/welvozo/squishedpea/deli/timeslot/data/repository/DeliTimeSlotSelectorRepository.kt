package com.welvozo.squishedpea.deli.timeslot.data.repository

import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.deli.timeslot.data.DeliTimeSlotRemoteDataSource
import com.welvozo.squishedpea.login.helper.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * All collaborators arrive through the constructor. Their sources are set in the matching factory.
 */
class DeliTimeSlotSelectorRepository(

    /**
     * Manages fetching data from remote.
     */
    private val remoteDataSource: DeliTimeSlotRemoteDataSource,

    /**
     * The current user.
     */
    private val user: User,

    /**
     * Handles dispatching in Coroutines.
     */
    private val dispatcher: CoroutineDispatcher
) {

    /** The deli store's pickup slots, fetched on the repository's dispatcher. */
    suspend fun getTimeSlots(storeNumber: String): List<GetTimeSlotsQuery.Slot> =
        withContext(dispatcher) { remoteDataSource.getTimeSlots(storeNumber) }
}
