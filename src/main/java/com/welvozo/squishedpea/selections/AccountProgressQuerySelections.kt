/*
 * Describes, as Apollo compiled selections, the field tree of the account progress query. The root
 * accountProgress field takes userId from the operation variables and selects the three boolean
 * flags held in progressFields.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.AccountStatus
import com.welvozo.squishedpea.type.GraphQLBoolean

object AccountProgressQuerySelections {
    /**
     * These are three boolean leaf fields with no arguments and no sub-selections. The list sits
     * above rootSelections because object properties initialize in declaration order, and
     * rootSelections reads this list.
     */
    val progressFields = listOf(
        CompiledField.Builder(
            name = "deliveryAddress",
            type = GraphQLBoolean.type,
        ).build(),
        CompiledField.Builder(
            name = "paymentOption",
            type = GraphQLBoolean.type,
        ).build(),
        CompiledField.Builder(
            name = "complete",
            type = GraphQLBoolean.type,
        ).build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "accountProgress",
            type = AccountStatus.type,
        )
        .apply {
            // The value is a CompiledVariable, so userId is filled from the operation variable of
            // that name, and the two names must match.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "userId",
                    value = CompiledVariable("userId"),
                ).build(),
            ))
            selections(progressFields)
        }
        .build()
    )

}
