/*
 * Describes the sendPasswordResetEmail mutation as Apollo compiled fields: the root field takes
 * email and username from operation variables of the same names and selects only the result string
 * of the Result it returns.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object SendPasswordResetEmailMutationSelections {

    val resultSelections = listOf(
        CompiledField.Builder("result",GraphQLString.type).build()
    )

    /**
     * Both arguments are variable references; the operation must declare email and username.
     * resultSelections is declared above because object properties initialize in textual order.
     */
    val rootSelections = listOf(
        CompiledField.Builder(
            "sendPasswordResetEmail",
            Result.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    "email",
                    CompiledVariable("email")
                ).build(),
                CompiledArgument.Builder(
                    "username",
                    CompiledVariable("username")
                ).build(),
            )
        ).selections(resultSelections).build()
    )
}
