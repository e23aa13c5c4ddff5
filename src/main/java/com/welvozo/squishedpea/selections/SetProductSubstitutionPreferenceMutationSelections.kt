/*
 * Response shape of the setProductSubstitutionPreference mutation. It takes productId and
 * shouldSubstitute from the operation variables and returns a Result.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object SetProductSubstitutionPreferenceMutationSelections {
    /**
     * Only the result string is selected here. Code and msg are not requested, so they are not
     * part of what this selection reads.
     */
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "result", type = GraphQLString.type
        ).build()
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "setProductSubstitutionPreference", type = Result.type
        ).apply {
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "productId", value = CompiledVariable("productId")
                ).build(),

                CompiledArgument.Builder(
                    name = "shouldSubstitute", value = CompiledVariable("shouldSubstitute")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
