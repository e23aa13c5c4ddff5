/*
 * Builds the selection for the removePaymentOption mutation, which takes a capsId variable and
 * reads back a code and a message.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.PaymentOptionMessage

/**
 * Holds two immutable lists; resultFields is declared first because the root field reads it.
 */
object RemovePaymentMethodMutationSelections {
    /**
     * code and msg, both nullable strings. The PaymentOptionMessage reply is nullable as well.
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
        )
    )

    /**
     * The single argument, capsId, comes from the operation variable of that name.
     */
    val removePaymentOptionFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "removePaymentOption",
            type = PaymentOptionMessage.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "capsId",
                    value = CompiledVariable("capsId")
                ).build()
            ))

            .selections(resultFields)
            .build()
    )
}
