/*
 * Builds the selection for the redeemLoyaltyDonation mutation with cardNumber and points
 * variables, reading back msg, code and result.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

/**
 * Holds two immutable lists, with the result fields declared first because the root field reads
 * them.
 */
object RedeemLoyaltyDonationsMutationSelections {
    /**
     * The same three nullable strings as RedeemLoyaltyDonationMutationSelections, but listed with
     * msg first.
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
     * Asks for the same server field, with the same arguments, as
     * RedeemLoyaltyDonationMutationSelections; only the order of the selected result fields
     * differs.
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
