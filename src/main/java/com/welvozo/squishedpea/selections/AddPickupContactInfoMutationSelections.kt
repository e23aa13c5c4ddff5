/*
 * Defines the compiled selections of the addPickupContactInfo mutation. One root Result field
 * takes its pickupContactInfo argument from the variable of the same name and reads code, msg and
 * result back as strings.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object AddPickupContactInfoMutationSelections {
    /**
     * These are the same three string leaves used by the other Result-returning mutations, but
     * this object builds its own list.
     */
    val resultFields = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "addPickupContactInfo",
            type = Result.type,
        )
        .apply {
            // The single argument is bound by name to the operation variable pickupContactInfo.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "pickupContactInfo",
                    value = CompiledVariable("pickupContactInfo"),
                ).build(),
            ))
            selections(resultFields)
        }
        .build()
    )

}
