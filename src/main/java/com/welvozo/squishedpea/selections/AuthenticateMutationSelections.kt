/*
 * Compiled selections for the authenticate mutation. Four variables (loginName, password,
 * secureLogin and validationCode) go into the root field, and the returned LoginToken is read as
 * the four strings listed in tokenFields.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.LoginToken

object AuthenticateMutationSelections {
    /**
     * gqlToken and deviceToken are selected alongside msg and result. All four are declared as
     * nullable strings, so any of them may be null in a response.
     */
    val tokenFields = listOf(
        CompiledField.Builder(
            name = "gqlToken",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "deviceToken",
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
            name = "authenticate",
            type = LoginToken.type,
        )
        .apply {
            // Each argument is a CompiledVariable, so the credential values are read from the
            // operation's variables at execution and none are written into these selections.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "loginName",
                    value = CompiledVariable("loginName"),
                ).build(),
                CompiledArgument.Builder(
                    name = "password",
                    value = CompiledVariable("password"),
                ).build(),
                CompiledArgument.Builder(
                    name = "secureLogin",
                    value = CompiledVariable("secureLogin"),
                ).build(),
                CompiledArgument.Builder(
                    name = "validationCode",
                    value = CompiledVariable("validationCode"),
                ).build(),
            ))
            // Attaches the four token fields beneath the authenticate field.
            selections(tokenFields)
        }
        .build()
    )

}
