/*
 * Describes the appliedGiftCards query for a basket as a two-level tree. The root field takes
 * basketId and selects a description plus a giftCards list. Each list element selects amount,
 * userId and cardNumber from giftCardFields, which is declared first so cardSelections can
 * reference it.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.AppliedGiftCards
import com.welvozo.squishedpea.type.GiftCardInformation
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLString

object AppliedGiftCardsQuerySelections {
    /**
     * Per-card leaves are a float amount, an ID-typed userId and a string card number.
     */
    val giftCardFields = listOf(
        CompiledField.Builder(
            name = "amount",
            type = GraphQLFloat.type,
        ).build(),
        CompiledField.Builder(
            name = "userId",
            type = GraphQLID.type,
        ).build(),
        CompiledField.Builder(
            name = "cardNumber",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * giftCards is a list, so giftCardFields applies to every card in it, and description is read
     * once for the whole object.
     */
    val cardSelections = listOf(
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "giftCards",
            type = GiftCardInformation.type.list(),
        )
        .apply { selections(giftCardFields) }
        .build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "appliedGiftCards",
            type = AppliedGiftCards.type,
        )
        .apply {
            // basketId comes from the operation variable of the same name.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable("basketId"),
                ).build(),
            ))
            selections(cardSelections)
        }
        .build()
    )

}
