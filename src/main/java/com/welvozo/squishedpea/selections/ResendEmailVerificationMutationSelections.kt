/*
 * Describes the resendEmailVerification mutation as Apollo compiled fields: the root field takes
 * registrationAttemptId from the matching operation variable and selects code, msg and result
 * strings from the Result it returns.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object ResendEmailVerificationMutationSelections {
    val resultSelections: List<CompiledField> = listOf(
        CompiledField.Builder("code",GraphQLString.type).build(),
        SelectionBuilders.buildCompiledField("msg",GraphQLString.type),
        SelectionBuilders.buildCompiledField("result",GraphQLString.type)
    )

    /**
     * This references resultSelections, which is declared above it; because properties initialize
     * in order, moving it below would leave this selection set null.
     */
    val rootSelections: List<CompiledField> = listOf(
        CompiledField.Builder("resendEmailVerification", Result.type)
            .arguments(listOf(
                CompiledArgument.Builder("registrationAttemptId",
                    CompiledVariable("registrationAttemptId")).build()
            ))
            .selections(resultSelections)
            .build()
    )
}
