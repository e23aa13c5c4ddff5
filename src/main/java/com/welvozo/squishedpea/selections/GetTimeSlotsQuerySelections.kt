/*
 * Describes the compiled field tree for a time-slot query: slotsV2 takes five operation variables
 * and returns one SlotsInformation object holding header info, a list of slots and the selected
 * slot. Header info nests a list of day headers, and each slot nests a list of restriction
 * entries, so the deepest path is slotsV2.slots[i].slotRestrictionInfo[j].name. Fields wrapped in
 * notNull are typed non-null in this tree, while the rest accept null. Inner lists sit above the
 * ones that nest them because the object initializes its properties top to bottom.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.RestrictType
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.Slot
import com.welvozo.squishedpea.type.SlotHeader
import com.welvozo.squishedpea.type.SlotHeaderInfo
import com.welvozo.squishedpea.type.SlotRestrictionInfo
import com.welvozo.squishedpea.type.SlotsInformation

import helpers.FieldFactory

object GetTimeSlotsQuerySelections {
    /**
     * Fields of each day header; date and id are the only non-null ones, while the count,
     * discount, selection flag and status text may be null.
     */
    val slotHeaderFields = listOf(
        CompiledField.Builder(
            name = "attendedCount",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "date",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "maxDiscount",
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "selected",
            type = GraphQLBoolean.type
        ).build(),
        FieldFactory.buildField(
            "statusCode",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "statusMsg",
            GraphQLString.type
        )
    )

    /**
     * attendedCount is selected here and again inside each header, so the two levels are read as
     * separate fields.
     */
    val slotHeaderInfoFields = listOf(
        FieldFactory.buildField(
            "attendedCount",
            GraphQLInt.type
        ),
        CompiledField.Builder(
            name = "headers",
            type = SlotHeader.type.list()
        ).selections(slotHeaderFields).build()
    )

    /**
     * Each restriction entry: a name, a product id as Int, and restrictType, which has no
     * sub-selection here and so is read as a leaf value.
     */
    val slotRestrictionFields = listOf(
        FieldFactory.buildField(
            "name",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "prodId",
            GraphQLInt.type
        ),
        CompiledField.Builder(
            name = "restrictType",
            type = RestrictType.type
        ).build()
    )

    /**
     * Full field set applied to every element of slots; id, timeStart, timeEnd and providerSlotId
     * are non-null, serviceType is read as a leaf, and slotRestrictionInfo applies
     * slotRestrictionFields to each restriction entry of each slot.
     */
    val slotFields = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
        ).build(),
        FieldFactory.buildField(
            "date",
            GraphQLString.type
        ),
        CompiledField.Builder(
            name = "timeStart",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "timeEnd",
            type = GraphQLString.type.notNull()
        ).build(),
        FieldFactory.buildField(
            "discount",
            GraphQLFloat.type
        ),
        FieldFactory.buildField(
            "selected",
            GraphQLBoolean.type
        ),
        FieldFactory.buildField(
            "available",
            GraphQLBoolean.type
        ),
        CompiledField.Builder(
            name = "providerSlotId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "cutoffTime",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "surcharge",
            type = GraphQLFloat.type
        ).build(),
        FieldFactory.buildField(
            "premium",
            GraphQLBoolean.type
        ),
        FieldFactory.buildField(
            "sameDay",
            GraphQLBoolean.type
        ),
        FieldFactory.buildField(
            "restricted",
            GraphQLBoolean.type
        ),
        CompiledField.Builder(
            name = "serviceType",
            type = ServiceType.type
        ).build(),
        FieldFactory.buildField(
            "isExternalSlotPartialZip",
            GraphQLBoolean.type
        ),
        FieldFactory.buildField(
            "providerId",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "premium",
            GraphQLBoolean.type
        ),
        CompiledField.Builder(
            name = "slotRestrictionInfo",
            type = SlotRestrictionInfo.type.list()
        ).selections(slotRestrictionFields).build()
    )

    /**
     * Narrower selection on the same Slot type, used for selectedSlot: it keeps the ids, date,
     * times, serviceType, cutoff and flags but leaves out discount, surcharge, premium and
     * slotRestrictionInfo. Those fields are therefore not requested for the selected slot, even
     * though slots requests them. The same four fields stay non-null.
     */
    val selectedSlotFields = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "providerSlotId",
            type = GraphQLString.type.notNull()
        ).build(),
        FieldFactory.buildField(
            "date",
            GraphQLString.type
        ),
        CompiledField.Builder(
            name = "timeStart",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "timeEnd",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "serviceType",
            type = ServiceType.type
        ).build(),
        FieldFactory.buildField(
            "cutoffTime",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "selected",
            GraphQLBoolean.type
        ),
        FieldFactory.buildField(
            "available",
            GraphQLBoolean.type
        ),
        FieldFactory.buildField(
            "isExternalSlotPartialZip",
            GraphQLBoolean.type
        ),
        FieldFactory.buildField(
            "providerId",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "sameDay",
            GraphQLBoolean.type
        ),
        FieldFactory.buildField(
            "restricted",
            GraphQLBoolean.type
        )
    )

    /**
     * The three children of SlotsInformation: slotHeaderInfo and selectedSlot are single objects
     * and slots is a list; both slot fields use type Slot but take different selection lists.
     */
    val slotsInformationFields = listOf(
        CompiledField.Builder(
            name = "slotHeaderInfo",
            type = SlotHeaderInfo.type
        ).selections(slotHeaderInfoFields).build(),
        CompiledField.Builder(
            name = "slots",
            type = Slot.type.list()
        ).selections(slotFields).build(),
        CompiledField.Builder(
            name = "selectedSlot",
            type = Slot.type
        ).selections(selectedSlotFields).build()
    )

    /**
     * Root field with five arguments, each bound to the same-named operation variable: pupId,
     * selectedSlotInfo, serviceLocationId, serviceType and viewDate take their values from the
     * variables at run time.
     */
    val slotsV2Fields = listOf(
        CompiledField.Builder(
            name = "slotsV2",
            type = SlotsInformation.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "pupId",
                    value = CompiledVariable("pupId")
                ).build(),
                CompiledArgument.Builder(
                    name = "selectedSlotInfo",
                    value = CompiledVariable("selectedSlotInfo")
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceType",
                    value = CompiledVariable("serviceType")
                ).build(),
                CompiledArgument.Builder(
                    name = "viewDate",
                    value = CompiledVariable("viewDate")
                ).build()
            )
        ).selections(slotsInformationFields).build()
    )
}
