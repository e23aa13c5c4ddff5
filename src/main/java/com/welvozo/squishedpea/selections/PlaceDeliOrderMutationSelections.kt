/*
 * Describes the shape of the place-deli-order mutation for Apollo: root field placeDeliOrder, of
 * type DeliOrder, takes five variables of matching names and returns orderId, status and total,
 * the same three fields the remove-item mutation selects.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.DeliOrder
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString

object PlaceDeliOrderMutationSelections {

    /**
     * Without a declared type this infers List<CompiledField>. It still fits where a
     * List<CompiledSelection> is wanted, because Kotlin's List is covariant.
     */
    val placeDeliOrderSelections = listOf(
        CompiledField.Builder("orderId", GraphQLString.type).build(),
        CompiledField.Builder("status", GraphQLString.type).build(),
        CompiledField.Builder("total", GraphQLFloat.type).build()
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            "placeDeliOrder",
            DeliOrder.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("storeNumber", CompiledVariable("storeNumber")).build(),
                CompiledArgument.Builder("slotId", CompiledVariable("slotId")).build(),
                CompiledArgument.Builder("phone", CompiledVariable("phone")).build(),
                CompiledArgument.Builder("productIds", CompiledVariable("productIds")).build(),
                CompiledArgument.Builder("quantities", CompiledVariable("quantities")).build(),
            )
        ).selections(placeDeliOrderSelections).build()
    )
}
