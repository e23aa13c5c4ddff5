/*
 * Maps the response shape of an updateUserPreference call that is fixed to one preference kind.
 * The preference argument is a literal, only value comes from the operation variables, and the
 * Result's code, msg and result strings are read back.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders.buildCompiledField

object SetPreferredPaymentMethodMutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type
        ).build(),
        buildCompiledField("msg", GraphQLString.type),
        buildCompiledField("result", GraphQLString.type)
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "updateUserPreference", type = Result.type
        ).apply {
            // "PAYMENT_METHOD" is inlined as a literal, so this selection always targets that
            // preference. To target a different one, edit this string; no variable can change it.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "preference",
                    value = "PAYMENT_METHOD"
                ).build(),

                CompiledArgument.Builder(
                    name = "value",
                    value = CompiledVariable("value")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
