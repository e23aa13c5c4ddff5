/*
 * Describes the shape of the remove-deli-order-item mutation for Apollo: root field
 * removeDeliOrderItem takes orderId and productId from same-named variables and, like
 * placeDeliOrder, returns the DeliOrder's orderId, status and total.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.DeliOrder
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString

object RemoveDeliOrderItemMutationSelections {

    val removeDeliOrderItemSelections = listOf(
        CompiledField.Builder("orderId", GraphQLString.type).build(),
        CompiledField.Builder("status", GraphQLString.type).build(),
        CompiledField.Builder("total", GraphQLFloat.type).build()
    )

    /**
     * This list is named rootSelections, unlike the __root of most other selection objects here.
     * It relies on removeDeliOrderItemSelections being declared above it.
     */
    val rootSelections = listOf(
        CompiledField.Builder(
            "removeDeliOrderItem",
            DeliOrder.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("orderId", CompiledVariable("orderId")).build(),
                CompiledArgument.Builder("productId", CompiledVariable("productId")).build(),
            )
        ).selections(removeDeliOrderItemSelections).build()
    )
}
