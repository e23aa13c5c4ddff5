/*
 * Describes a query whose response holds a single nullable string, currentBasketId, read from the
 * root with no arguments.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.welvozo.squishedpea.type.GraphQLString

object GetCurrentBasketIDQuerySelections {

    val currentBasketIdFields = listOf(
        CompiledField.Builder(
            name = "currentBasketId",
            type = GraphQLString.type,
        ).build()
    )

}
