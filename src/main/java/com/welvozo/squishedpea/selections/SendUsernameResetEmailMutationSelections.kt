/*
 * Describes the mutation whose root field is sendUsernameEmail as Apollo compiled fields: it takes
 * a single email argument from an operation variable and selects only the result string.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object SendUsernameResetEmailMutationSelections {

    val resultSelections = listOf(
        CompiledField.Builder("result",GraphQLString.type).build()
    )

    /**
     * The field name here is sendUsernameEmail, not the object's name; response parsing and cache
     * keys use this string, so it must match the schema.
     */
    val rootSelections = listOf(
        CompiledField.Builder(
            "sendUsernameEmail",
            Result.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    "email",
                    CompiledVariable("email")
                ).build()
            )
        ).selections(resultSelections).build()
    )
}
