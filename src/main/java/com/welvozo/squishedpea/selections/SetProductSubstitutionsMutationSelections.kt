/*
 * Tells Apollo the response shape of the setProductSubstitutions mutation. Four operation
 * variables (basketId, productId, substituteProductId and subtituteType) feed one root field,
 * whose Result yields code, msg and result strings. The root field nests resultSelections, so that
 * list is declared first.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders.buildCompiledField

object SetProductSubstitutionsMutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type
        ).build(),
        buildCompiledField("msg", GraphQLString.type),
        buildCompiledField("result", GraphQLString.type)
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "setProductSubstitutions", type = Result.type
        ).apply {
            // Each argument name must match the schema's field argument, and each CompiledVariable
            // name must match a variable the operation declares. "subtituteType" is used as
            // spelled in both places.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId", value = CompiledVariable("basketId")
                ).build(),

                CompiledArgument.Builder(
                    name = "productId", value = CompiledVariable("productId")
                ).build(),

                CompiledArgument.Builder(
                    name = "substituteProductId",
                    value = CompiledVariable("substituteProductId")
                ).build(),

                CompiledArgument.Builder(
                    name = "subtituteType", value = CompiledVariable("subtituteType")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
