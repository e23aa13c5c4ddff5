/*
 * Describes the reserveTimeSlotV2 mutation as Apollo compiled fields. The single root field
 * returns a SlotMessage and selects its code, result and cookieAdapterToken strings. Every one of
 * its five arguments is bound to an operation variable with the same name, so the operation must
 * declare basketId, orderId, serviceLocationId, slotId and userId.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.SlotMessage

object ReserveTimeSlotV2MutationSelections {
    val resultSelections: List<CompiledField> = listOf(
        CompiledField.Builder("code",GraphQLString.type).build(),
        SelectionBuilders.buildCompiledField("result",GraphQLString.type),
        SelectionBuilders.buildCompiledField("cookieAdapterToken",GraphQLString.type)
    )

    /**
     * Each CompiledVariable name has to match a variable the operation declares; otherwise that
     * argument cannot be resolved when Apollo computes the field's cache key. resultSelections
     * must remain declared above this property.
     */
    val rootSelections: List<CompiledField> = listOf(
        CompiledField.Builder("reserveTimeSlotV2", SlotMessage.type).arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable("basketId")
                ).build(),
                CompiledArgument.Builder(
                    name = "orderId",
                    value = CompiledVariable("orderId")
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build(),
                CompiledArgument.Builder(
                    name = "slotId",
                    value = CompiledVariable("slotId")
                ).build(),
                CompiledArgument.Builder(
                    name = "userId",
                    value = CompiledVariable("userId")
                ).build(),
            )).selections(resultSelections).build()
    )
}
