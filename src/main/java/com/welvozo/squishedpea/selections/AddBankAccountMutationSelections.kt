/*
 * Builds the compiled selection tree for the addBankAccount mutation. One root Result field passes
 * the BankAccountInfo variable through and reads back the code, msg and result strings listed in
 * resultFields.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object AddBankAccountMutationSelections {
    /**
     * These are nullable string leaves, built once on first access of this object and listed in
     * the order they are selected.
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
            name = "addBankAccount",
            type = Result.type,
        )
        .apply {
            // The argument name and the variable name are both BankAccountInfo, capital B
            // included, because the variable is looked up by exact name.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "BankAccountInfo",
                    value = CompiledVariable("BankAccountInfo"),
                ).build(),
            ))
            selections(resultFields)
        }
        .build()
    )

}
