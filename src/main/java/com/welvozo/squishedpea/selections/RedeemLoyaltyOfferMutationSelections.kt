/*
 * Builds the selection for a mutation that calls redeemLoyaltyPoints with a card number, a points
 * value and a redemption type, and reads msg, code and result strings from the reply.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

/**
 * Holds two immutable lists; resultFields comes first because the root field reads it during
 * initialization.
 */
object RedeemLoyaltyOfferMutationSelections {
    /**
     * msg, code and result, all nullable strings.
     */
    val resultFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type
        )

            .build(),
        SelectionBuilders.buildCompiledField(
            "code",
            GraphQLString.type
        ),
        SelectionBuilders.buildCompiledField(
            "result",
            GraphQLString.type
        )
    )

    /**
     * The root field requested is redeemLoyaltyPoints. All three arguments, cardNumber, points and
     * redemptionType, come from the operation variables of the same names, and the Result object
     * is nullable.
     */
    val redeemLoyaltyPointsFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "redeemLoyaltyPoints",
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
                ).build(),
                CompiledArgument.Builder(
                    name = "redemptionType",
                    value = CompiledVariable("redemptionType")
                ).build()
            ))

            .selections(resultFields)
            .build()
    )
}
