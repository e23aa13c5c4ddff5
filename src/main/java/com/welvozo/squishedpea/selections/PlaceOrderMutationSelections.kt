/*
 * Lays out the order placement mutation. One root field, checkoutV3, receives ten arguments, each
 * bound to the operation variable of the same name, and returns a CheckoutResult from which msg,
 * code, result and basketId are read.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.CheckoutResult
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLString

object PlaceOrderMutationSelections {
    /**
     * All four fields are nullable. basketId is typed GraphQLID rather than a string, and it is
     * both selected here and sent in as an argument, so the response can carry a basket id back.
     */
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "basketId",
            type = GraphQLID.type,
        ).build(),
    )

    /**
     * The arguments run alphabetically from alcoholCheck to vendorCheck. Each pairs an argument
     * name with a CompiledVariable of the same name, so the values come from the operation
     * variables when the field is resolved. Name and variable are separate strings, so renaming
     * one does not rename the other.
     */
    val checkoutSelections = listOf(
        CompiledField.Builder(
            name = "checkoutV3",
            type = CheckoutResult.type,
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "alcoholCheck",
                        value = CompiledVariable("alcoholCheck"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "basketId",
                        value = CompiledVariable("basketId"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "capsId",
                        value = CompiledVariable("capsId"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "ebtAccountBalance",
                        value = CompiledVariable("ebtAccountBalance"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "initialCheckout",
                        value = CompiledVariable("initialCheckout"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "orderInstructions",
                        value = CompiledVariable("orderInstructions"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "serviceLocationId",
                        value = CompiledVariable("serviceLocationId"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "unattendedAgreement",
                        value = CompiledVariable("unattendedAgreement"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "userType",
                        value = CompiledVariable("userType"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "vendorCheck",
                        value = CompiledVariable("vendorCheck"),
                    ).build(),
                ),
            )
            .selections(resultSelections)
            .build(),
    )
}
