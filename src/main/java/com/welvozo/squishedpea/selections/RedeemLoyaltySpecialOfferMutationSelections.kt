/*
 * Builds the selection for the redeemLoyaltyOffer mutation, which takes a card number and an offer
 * id and returns code, msg and result strings.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

/**
 * Holds two immutable lists; resultFields is declared first because the root field reads it.
 */
object RedeemLoyaltySpecialOfferMutationSelections {
    /**
     * Three nullable string fields: code, msg and result.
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
     * The root field redeemLoyaltyOffer has cardNumber and offerId bound from the operation
     * variables of the same names. The reply object itself is nullable.
     */
    val redeemLoyaltyOfferFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "redeemLoyaltyOffer",
            type = Result.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "cardNumber",
                    value = CompiledVariable("cardNumber")
                ).build(),
                CompiledArgument.Builder(
                    name = "offerId",
                    value = CompiledVariable("offerId")
                ).build()
            ))

            .selections(resultFields)
            .build()
    )
}
