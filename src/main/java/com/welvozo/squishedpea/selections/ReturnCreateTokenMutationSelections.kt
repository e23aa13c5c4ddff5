/*
 * Describes the createToken mutation as Apollo compiled fields: the root field takes tokenId from
 * an operation variable and selects only cookieAdapterToken from the Token it returns.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Token

object ReturnCreateTokenMutationSelections {

    val tokenSelections = listOf(
        CompiledField.Builder("cookieAdapterToken", GraphQLString.type).build()
    )

    val rootSelections = listOf(
        CompiledField.Builder("createToken", Token.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("tokenId", CompiledVariable("tokenId")).build()
            ))
            .selections(tokenSelections)
            .build()
    )

}
