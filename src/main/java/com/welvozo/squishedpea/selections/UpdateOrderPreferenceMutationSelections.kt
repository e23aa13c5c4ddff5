/*
 * Builds the Apollo compiled selections for updateOrderPreferences. The mutation is addressed by
 * an external order id, with the changes passed as one input variable, and it reads back the
 * result, msg and code strings of a Result.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object UpdateOrderPreferenceMutationSelections {
    /**
     * Selects the same three fields as the delivery-preference result in a different order. The
     * order does not change which value the server returns under each key.
     */
    val `orderPreferenceResultFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField(name = "msg",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "code",
                         type = GraphQLString.type)
    )

    /**
     * orderPreferenceInput is one variable that carries the whole input object. Its inner fields
     * come from the variable's type in the operation, not from anything listed here.
     */
    val `updateOrderPreferencesSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updateOrderPreferences",
            type = Result.type
        ).selections(
            selections = `orderPreferenceResultFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "externalOrderId",
                value = CompiledVariable("externalOrderId")
            ).build(),
            CompiledArgument.Builder(
                name = "orderPreferenceInput",
                value = CompiledVariable("orderPreferenceInput")
            ).build()
        )).build()
    )
}
