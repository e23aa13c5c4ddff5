/*
 * Describes, for the Apollo runtime, the response shape of the createCredsV2 mutation. Its one
 * root field takes three arguments bound to operation variables and returns an
 * AccountVerificationInfo object, read for the four strings in __resultSelections.
 * __mutationSelections embeds __resultSelections, so the child list has to stay declared first,
 * because object properties initialize top to bottom.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.AccountVerificationInfo
import com.welvozo.squishedpea.type.GraphQLString
import shared.SelectionBuilders

object CreateCredentialsV2MutationSelections {
    /**
     * All four child fields are nullable strings; "code" is built directly, and the other three
     * are built through SelectionBuilders.
     */
    @JvmField val __resultSelections = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField("email", GraphQLString.type),
        SelectionBuilders.buildCompiledField("registrationAttemptId", GraphQLString.type),
        SelectionBuilders.buildCompiledField("result", GraphQLString.type)
    )

    /**
     * Each argument's value is resolved from the variable of the same name when the operation
     * runs, so renaming an argument here means the supplied variable must match.
     */
    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "createCredsV2",
            type = AccountVerificationInfo.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("password", CompiledVariable("password")).build(),
                CompiledArgument.Builder("recaptchaVerified", CompiledVariable("recaptchaVerified")).build(), CompiledArgument.Builder("username", CompiledVariable("username")).build())
        ).selections(__resultSelections).build()
    )
}
