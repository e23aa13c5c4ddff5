/*
 * Compiled selections for the allocateLoyaltyCard mutation. It passes the deliveryAddress, email
 * and marketingSubscriptions variables and reads only the result string of a non-null Result.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object AllocateLoyaltyCardMutationSelections {
    /**
     * Unlike the other Result field lists, this one selects only result, with no code or msg.
     */
    val resultFields = listOf(
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * The root Result is declared non-null through notNull, while its result leaf stays nullable.
     */
    val rootSelections = listOf(
        CompiledField.Builder(
            name = "allocateLoyaltyCard",
            type = Result.type.notNull(),
        )
        .apply {
            // All three values are operation variables, each matched by its exact name.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "deliveryAddress",
                    value = CompiledVariable("deliveryAddress"),
                ).build(),
                CompiledArgument.Builder(
                    name = "email",
                    value = CompiledVariable("email"),
                ).build(),
                CompiledArgument.Builder(
                    name = "marketingSubscriptions",
                    value = CompiledVariable("marketingSubscriptions"),
                ).build(),
            ))
            selections(resultFields)
        }
        .build()
    )

}
