/*
 * Describes the response shape of the createOrderChatUser mutation in three nested levels. The
 * root field takes firstName and lastName from operation variables and returns an
 * OrderChatInformation holding a boolean and a sessionToken object, and that object yields a token
 * string and its expiresAt. Each level is declared above the level that embeds it, because object
 * properties initialize top to bottom.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.OrderChatInformation
import com.welvozo.squishedpea.type.OrderChatSession
import shared.SelectionBuilders

object CreateOrderChatUserMutationSelections {
    /**
     * This innermost level is read inside sessionToken, and both of its strings are nullable.
     */
    @JvmField val __tokenSelections = listOf(
        CompiledField.Builder(
            name = "token",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField("expiresAt", GraphQLString.type)
    )

    /**
     * newUserCreated is a nullable boolean; sessionToken is an object field, so it carries its own
     * child selections.
     */
    @JvmField val __sessionSelections = listOf(
        CompiledField.Builder(
            name = "newUserCreated",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "sessionToken",
            type = OrderChatSession.type
        ).selections(__tokenSelections).build()
    )

    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "createOrderChatUser",
            type = OrderChatInformation.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("firstName", CompiledVariable("firstName")).build(),
                CompiledArgument.Builder("lastName", CompiledVariable("lastName")).build())
        ).selections(__sessionSelections).build()
    )
}
