/*
 * Declares the response shape of the logout mutation for the Apollo runtime: one logout object of
 * type Result, from which the nullable strings result, code and msg are read.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object LogoutMutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Root list of the mutation; it must stay below resultSelections, because object properties
     * initialize top to bottom.
     */
    val logoutSelections = listOf(
        CompiledField.Builder(
            name = "logout",
            type = Result.type,
        )
            .selections(resultSelections)
            .build(),
    )
}
