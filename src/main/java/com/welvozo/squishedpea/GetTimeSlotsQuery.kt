/*
 * Defines a query that lists time slots for a service location around a view date. The five String
 * constructor properties go out as variables through serializeVariables. adapter() reads the reply
 * into Data, whose SlotsV2 carries header info with per-date headers, the list of slots, and the
 * currently selected slot. SelectedSlot, Slot and Header mark their identifying and time fields
 * non-null while the rest may be null. rootField() gives the same selections under the schema
 * Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetTimeSlotsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetTimeSlotsQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetTimeSlotsQuerySelections
import com.welvozo.squishedpea.type.RestrictType
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.Slot
import com.welvozo.squishedpea.type.SlotHeaderInfo
import com.welvozo.squishedpea.type.SlotRestrictionInfo

/**
 * All five variables are Strings, including viewDate and selectedSlotInfo, so the caller must
 * format them as text before building the query; the document requires every one.
 */
data class GetTimeSlotsQuery(
    val pupId: String,
    val selectedSlotInfo: String,
    val serviceLocationId: String,
    val serviceType: String,
    val viewDate: String
) : Query<GetTimeSlotsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetTimeSlotsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetTimeSlotsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetTimeSlotsQuerySelections.slotsV2Fields)
        .build()

    companion object {
        const val OPERATION_ID: String = "af63c57f3d092f1740226b1c2656a2e0e1d7921a0d22261adf4d235fa6b3f3e3"

        // slotRestrictionInfo is selected only under slots, and discount, surcharge and premium
        // are not selected under selectedSlot, so SelectedSlot lacks those fields.
        const val OPERATION_DOCUMENT: String = "query getTimeSlots(${'$'}pupId: String!, ${'$'}selectedSlotInfo: String!, ${'$'}serviceLocationId: String!, ${'$'}serviceType: String!, ${'$'}viewDate: String!) { slotsV2(pupId: ${'$'}pupId, selectedSlotInfo: ${'$'}selectedSlotInfo, serviceLocationId: ${'$'}serviceLocationId, serviceType: ${'$'}serviceType, viewDate: ${'$'}viewDate) { slotHeaderInfo { attendedCount headers { attendedCount date id maxDiscount selected statusCode statusMsg } } slots { id date timeStart timeEnd discount selected available providerSlotId cutoffTime surcharge premium sameDay restricted serviceType isExternalSlotPartialZip providerId slotRestrictionInfo { name prodId restrictType } } selectedSlot { id providerSlotId date timeStart timeEnd serviceType cutoffTime selected available isExternalSlotPartialZip providerId sameDay restricted } } }"

        const val OPERATION_NAME: String = "getTimeSlots"
    }

    data class Data(
        val slotsV2: SlotsV2?
    ) : Query.Data

    /**
     * SlotHeaderInfo and Slot here name the nested classes below, not the imported types with the
     * same names.
     */
    data class SlotsV2(
        val slotHeaderInfo: SlotHeaderInfo?,
        val slots: List<Slot?>?,
        val selectedSlot: SelectedSlot?
    )

    /**
     * SelectedSlot repeats a subset of Slot's fields, so it is a separate class and cannot be
     * passed where a Slot is expected. Its id, providerSlotId, timeStart and timeEnd are non-null.
     */
    data class SelectedSlot(
        val id: Int,
        val providerSlotId: String,
        val date: String?,
        val timeStart: String,
        val timeEnd: String,
        val serviceType: ServiceType?,
        val cutoffTime: String?,
        val selected: Boolean?,
        val available: Boolean?,
        val isExternalSlotPartialZip: Boolean?,
        val providerId: String?,
        val sameDay: Boolean?,
        val restricted: Boolean?
    )

    /**
     * id, timeStart, timeEnd and providerSlotId are the only non-null fields, so every Slot
     * carries them and all other fields may be null. serviceType uses the imported ServiceType.
     */
    data class Slot(
        val id: Int,
        val date: String?,
        val timeStart: String,
        val timeEnd: String,
        val discount: Double?,
        val selected: Boolean?,
        val available: Boolean?,
        val providerSlotId: String,
        val cutoffTime: String?,
        val surcharge: Double?,
        val premium: Boolean?,
        val sameDay: Boolean?,
        val restricted: Boolean?,
        val serviceType: ServiceType?,
        val isExternalSlotPartialZip: Boolean?,
        val providerId: String?,
        val slotRestrictionInfo: List<SlotRestrictionInfo?>?
    )

    /**
     * Each entry gives a name, an optional product id and a restrictType for a restriction on the
     * slot.
     */
    data class SlotRestrictionInfo(
        val name: String?,
        val prodId: Int?,
        val restrictType: RestrictType?
    )

    data class SlotHeaderInfo(
        val attendedCount: Int?,
        val headers: List<Header?>?
    )

    /**
     * date and id are non-null in every header, and the other fields may be null. attendedCount
     * appears both here and on SlotHeaderInfo.
     */
    data class Header(
        val attendedCount: Int?,
        val date: String,
        val id: Int,
        val maxDiscount: Double?,
        val selected: Boolean?,
        val statusCode: String?,
        val statusMsg: String?
    )
}
