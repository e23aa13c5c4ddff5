/*
 * Defines the selection for a query that reads productSubstitutionPreference for one product and
 * returns a preference code and a result string.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ProductSubsPrefResult
import com.welvozo.squishedpea.type.ProductSubstitutionPref

object ProductSubstitutionPreferenceQuerySelections {
    /**
     * code is typed by the ProductSubstitutionPref schema type and result is a plain nullable
     * string; neither has sub-selections.
     */
    val preferenceFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "code",
            type = ProductSubstitutionPref.type
        )

            .build(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type
        )

            .build()
    )

    /**
     * The only argument, productId, is taken from the operation variable of that name. The
     * ProductSubsPrefResult object itself is nullable.
     */
    val productSubstitutionPreferenceFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "productSubstitutionPreference",
            type = ProductSubsPrefResult.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "productId",
                    value = CompiledVariable("productId")
                ).build()
            ))

            .selections(preferenceFields)
            .build()
    )
}
