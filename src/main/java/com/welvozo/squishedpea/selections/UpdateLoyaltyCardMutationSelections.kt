/*
 * Gives Apollo the compiled shape of the updateLoyaltyCard mutation, which takes a card number and
 * a last name and reads back only the cardNumber of the returned LoyaltyProfile.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.LoyaltyProfile

object UpdateLoyaltyCardMutationSelections {
    /**
     * Selects the card number from the response, so callers see the value returned by the server
     * rather than their own input.
     */
    val `cardNumberFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "cardNumber",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Both arguments are taken from operation variables of the same names; no literal values are
     * fixed here.
     */
    val `updateLoyaltyCardSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updateLoyaltyCard",
            type = LoyaltyProfile.type
        ).selections(
            selections = `cardNumberFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "cardNumber",
                value = CompiledVariable("cardNumber")
            ).build(),
            CompiledArgument.Builder(
                name = "lastName",
                value = CompiledVariable("lastName")
            ).build()
        )).build()
    )
}
