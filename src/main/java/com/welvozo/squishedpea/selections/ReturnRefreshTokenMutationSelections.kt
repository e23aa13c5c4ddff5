/*
 * Describes the refreshTokenV2 mutation as Apollo compiled fields: the root field takes
 * serviceLocationId from an operation variable and selects cookieAdapterToken and msg from a Token
 * that, having no notNull wrapper, may come back null.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Token

object ReturnRefreshTokenMutationSelections {

    val tokenSelections = listOf(
        CompiledField.Builder("cookieAdapterToken", GraphQLString.type).build(),
        SelectionBuilders.buildCompiledField("msg",GraphQLString.type)
    )

    /**
     * tokenSelections must stay declared above this property, since object properties initialize
     * in order and a forward reference would still be null.
     */
    val rootSelections = listOf(
        CompiledField.Builder("refreshTokenV2", Token.type)
            .arguments(listOf(
                CompiledArgument.Builder("serviceLocationId", CompiledVariable("serviceLocationId")).build()
            ))
            .selections(tokenSelections)
            .build()
    )

}
