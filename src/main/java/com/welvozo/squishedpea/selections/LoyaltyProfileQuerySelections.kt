/*
 * Builds the loyalty profile query as three nested levels. At the top, loyaltyProfile is keyed by
 * the cardNumber variable and holds a card number, an email and an address object. The address in
 * turn holds eight nullable strings. The innermost list comes first because each outer list embeds
 * the one above it, and Kotlin object properties initialize in declaration order.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.LoyaltyProfile
import com.welvozo.squishedpea.type.UserAddress

object LoyaltyProfileQuerySelections {
    /**
     * Eight nullable strings of type UserAddress. The payment-method query has lists with the same
     * field names, but they are separate lists, so a change here does not carry over to them.
     */
    val userAddressSelections = listOf(
        CompiledField.Builder(
            name = "firstName",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "lastName",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "addressLine1",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "addressLine2",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "state",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "zip",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "phone",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Middle level: only address has a nested selection, while cardNumber and email are leaf
     * strings that may be null.
     */
    val loyaltyProfileSelections = listOf(
        CompiledField.Builder(
            name = "address",
            type = UserAddress.type,
        )
            .selections(userAddressSelections)
            .build(),
        CompiledField.Builder(
            name = "cardNumber",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "email",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * The argument name and the variable name are both cardNumber, but they are separate strings.
     * Renaming the operation variable means changing the CompiledVariable value, not the argument
     * name.
     */
    val profileSelections = listOf(
        CompiledField.Builder(
            name = "loyaltyProfile",
            type = LoyaltyProfile.type,
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "cardNumber",
                        value = CompiledVariable("cardNumber"),
                    ).build(),
                ),
            )
            .selections(loyaltyProfileSelections)
            .build(),
    )
}
