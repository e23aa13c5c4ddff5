/*
 * Describes the selection for the redeemGiftCard mutation, which sends an amount, a basket id and
 * a gift card number and reads back a code, a message and a result.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object RedeemGiftCardMutationSelections {
    /**
     * All three reply fields are nullable strings. code is built with CompiledField.Builder, while
     * msg and result come from SelectionBuilders.buildCompiledField.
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
     * amount, basketId and giftCardNumber each take the operation variable of the same name. The
     * Result object is nullable and selects only resultFields.
     */
    val redeemGiftCardFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "redeemGiftCard",
            type = Result.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "amount",
                    value = CompiledVariable("amount")
                ).build(),
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable("basketId")
                ).build(),
                CompiledArgument.Builder(
                    name = "giftCardNumber",
                    value = CompiledVariable("giftCardNumber")
                ).build()
            ))

            .selections(resultFields)
            .build()
    )
}
