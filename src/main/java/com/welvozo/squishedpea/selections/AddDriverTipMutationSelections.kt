/*
 * Compiled selections for a mutation whose root field is updateDriverTip. It sends the basketId
 * and tipAmount variables and reads back only the float amount of the DriverTip.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.DriverTip
import com.welvozo.squishedpea.type.GraphQLFloat

object AddDriverTipMutationSelections {
    /**
     * This single nullable float is the only leaf selected under DriverTip.
     */
    val amountFields = listOf(
        CompiledField.Builder(
            name = "amount",
            type = GraphQLFloat.type,
        ).build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "updateDriverTip",
            type = DriverTip.type,
        )
        .apply {
            // Both argument values are variables, so the tip amount is supplied per call rather
            // than fixed in the selection.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable("basketId"),
                ).build(),
                CompiledArgument.Builder(
                    name = "tipAmount",
                    value = CompiledVariable("tipAmount"),
                ).build(),
            ))
            selections(amountFields)
        }
        .build()
    )

}
