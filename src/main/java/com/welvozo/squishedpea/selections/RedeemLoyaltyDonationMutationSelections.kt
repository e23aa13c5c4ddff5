/*
 * Builds the selection for a redeemLoyaltyDonation mutation that passes a card number and points
 * and reads back a code, a message and a result.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

/**
 * Holds two immutable lists. The mutation root reads resultFields, so resultFields must stay
 * declared above it.
 */
object RedeemLoyaltyDonationMutationSelections {
    /**
     * Result fields in code, msg, result order, all nullable strings.
     */
    val resultFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        )

            .build(),
        SelectionBuilders.buildCompiledField(
            "msg",
            GraphQLString.type
        ),
        SelectionBuilders.buildCompiledField(
            "result",
            GraphQLString.type
        )
    )

    /**
     * cardNumber and points are both bound from the operation variables of the same names; no
     * argument is a literal.
     */
    val redeemLoyaltyDonationFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "redeemLoyaltyDonation",
            type = Result.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "cardNumber",
                    value = CompiledVariable("cardNumber")
                ).build(),
                CompiledArgument.Builder(
                    name = "points",
                    value = CompiledVariable("points")
                ).build()
            ))

            .selections(resultFields)
            .build()
    )
}
