/*
 * Declares the field tree of the email-uniqueness lookup. One root field, loyaltyEmailUnique,
 * takes the operation's email variable and returns a Result, from which only msg and code are
 * read.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object LoyaltyEmailLookUpQuerySelections {
    /**
     * Unlike the logout result, no result string is selected here, so a reader of this tree gets
     * only msg and code.
     */
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * The email argument is bound to a CompiledVariable, so its value is looked up by the name
     * "email" among the operation variables when the field is resolved, not fixed here.
     */
    val loyaltyEmailUniqueSelections = listOf(
        CompiledField.Builder(
            name = "loyaltyEmailUnique",
            type = Result.type,
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "email",
                        value = CompiledVariable("email"),
                    ).build(),
                ),
            )
            .selections(resultSelections)
            .build(),
    )
}
