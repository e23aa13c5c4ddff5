/*
 * Describes the mutation whose root field is named setRewardsPreferenceFlex as Apollo compiled
 * fields: it takes cardNumber from an operation variable and selects code, result and msg from the
 * Result it returns.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object RewardsPrefFlexMutationSelections {
    val resultSelections: List<CompiledField> = listOf(
        CompiledField.Builder("code",GraphQLString.type).build(),
        SelectionBuilders.buildCompiledField("result",GraphQLString.type),
        SelectionBuilders.buildCompiledField("msg",GraphQLString.type)
    )

    /**
     * The server field name here differs from the object name; the cache key and response parsing
     * go by this string, so it must match the schema field exactly.
     */
    val rootSelections: List<CompiledField> = listOf(
        CompiledField.Builder("setRewardsPreferenceFlex", Result.type)
            .arguments(listOf(
                CompiledArgument.Builder("cardNumber",
                    CompiledVariable("cardNumber")).build()
            ))
            .selections(resultSelections)
            .build()
    )
}
