package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.AppliedGiftCards
import com.welvozo.squishedpea.type.GiftCardInformation
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLString

/**
 * Selections for appliedGiftCards on a basket: a description plus the giftCards entries.
 */
object AppliedGiftCardsQuerySelections {
    /**
     * Per-card fields: amount is a Float, userId a GraphQL ID and cardNumber a String.
     */
    val giftCardFields = listOf(
        CompiledField.Builder(
            name = "amount",
            type = GraphQLFloat.type,
        ).a(),
        CompiledField.Builder(
            name = "userId",
            type = GraphQLID.type,
        ).a(),
        CompiledField.Builder(
            name = "cardNumber",
            type = GraphQLString.type,
        ).a(),
    )

    /**
     * giftCards goes through CompiledGraphQL.a around GiftCardInformation.type and carries
     * giftCardFields as its subselection.
     */
    val cardSelections = listOf(
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type,
        ).a(),
        CompiledField.Builder(
            name = "giftCards",
            type = CompiledGraphQL.a(GiftCardInformation.type),
        )
        .apply { d = giftCardFields }
        .a(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "appliedGiftCards",
            type = AppliedGiftCards.type,
        )
        .apply {
            // basketId is the only argument, so the cards returned belong to the basket the caller
            // passes.
            c = listOf(
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable(),
                ).a(),
            )
            d = cardSelections
        }
        .a()
    )

}
