package com.welvozo.squishedpea.timeslot.data.repository

import com.apollographql.apollo3.api.Error
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.ReserveTimeSlotV2Mutation
import com.welvozo.squishedpea.ValidateInstacartUserAddressQuery
import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.timeslot.data.datasource.TimeSlotRemoteDataSource
import com.welvozo.squishedpea.type.ServiceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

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
) {

    /**
     * The days and slots offered for [serviceType] at the location of [zipCode] (or [pCode] when
     * no zip is set), for [date] ("" asks for the first day offered).
     */
    suspend fun getTimeSlots(
        serviceType: ServiceType,
        date: String,
        zipCode: String,
        userId: String,
        orderId: String,
        pCode: String
    ): PeapodResult<TimeSlotsResult> = withContext(dispatcher) {
        try {
            val response = remoteDataSource.getTimeSlots(
                GetTimeSlotsQuery(
                    pupId = "",
                    selectedSlotInfo = orderId,
                    serviceLocationId = zipCode.ifEmpty { pCode },
                    serviceType = serviceType.rawValue,
                    viewDate = date
                )
            )
            val slots = response.data?.slotsV2
            when {
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                slots == null -> PeapodResult.NullOrEmpty
                else -> PeapodResult.Success(
                    TimeSlotsResult(
                        slots.slotHeaderInfo?.headers.orEmpty(),
                        slots.slots.orEmpty(),
                        slots.selectedSlot
                    )
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting getTimeSlots for $userId from Graphql")
            PeapodResult.Failure(e)
        }
    }

    /**
     * Holds [slotId] for the order; a GraphQL error is also handed to [onError] so the caller can
     * show its message.
     */
    suspend fun reserveTimeSlot(
        zipCode: String,
        userId: String,
        tcin: String,
        slotId: String,
        orderId: String,
        onError: (Error) -> Unit
    ): PeapodResult<ReserveTimeSlotV2Mutation.ReserveTimeSlotV2> = withContext(dispatcher) {
        try {
            val response = remoteDataSource.reserveTimeSlot(
                ReserveTimeSlotV2Mutation(
                    serviceLocationId = zipCode,
                    userId = userId,
                    orderId = orderId,
                    slotId = slotId,
                    basketId = tcin
                )
            )
            response.errors?.firstOrNull()?.let(onError)
            val reserved = response.data?.reserveTimeSlotV2
            if (reserved == null) PeapodResult.NullOrEmpty else PeapodResult.Success(reserved)
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting reserveTimeSlotV2 from Graphql")
            PeapodResult.Failure(e)
        }
    }

    /**
     * The partner's answer on whether it delivers to the street, city and zip; null when the call
     * could not be made.
     */
    suspend fun validateDeliveryAddress(
        streetAddress: String,
        cityName: String,
        zipCode: String
    ): ApolloResponse<ValidateInstacartUserAddressQuery.Data>? = withContext(dispatcher) {
        try {
            remoteDataSource.validateDeliveryAddress(ValidateInstacartUserAddressQuery(streetAddress, cityName, zipCode))
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting validateInstacartUserAddress from Graphql")
            null
        }
    }
}
