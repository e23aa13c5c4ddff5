/*
 * Declares Apollo compiled selections for the updateUserPreference mutation, which sets one
 * preference from two variables and reads back a Result's code, msg and result strings. The child
 * list is declared first because the root field embeds it while the object initializes.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object UpdateDeliveryPreferenceMutationSelections {
    /**
     * All three fields are nullable strings, so a response that lacks any of them still fits this
     * shape.
     */
    val `preferenceResultFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField(name = "msg",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "result",
                         type = GraphQLString.type)
    )

    /**
     * preference and value both come from operation variables, unlike
     * UserPreferencesPreferredQuerySelections, where each preference key is a literal.
     */
    val `updateUserPreferenceSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updateUserPreference",
            type = Result.type
        ).selections(
            selections = `preferenceResultFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "preference",
                value = CompiledVariable("preference")
            ).build(),
            CompiledArgument.Builder(
                name = "value",
                value = CompiledVariable("value")
            ).build()
        )).build()
    )
}
