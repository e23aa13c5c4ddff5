/*
 * Declares the order chat channel query: orderChannelChatInfo takes orderId and pupId from the
 * operation variables and yields an OrderChatChannelConnection, from which applicationId and
 * channelUrl are read.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.OrderChatChannelConnection

object OrderChannelChatInfoQuerySelections {
    /**
     * Both fields are nullable strings, so a connection may come back with either one missing.
     */
    val channelInfoSelections = listOf(
        CompiledField.Builder(
            name = "applicationId",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "channelUrl",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Each argument is looked up by its own name among the operation variables. The field
     * therefore needs both orderId and pupId to be supplied under exactly those names.
     */
    val orderChannelChatInfoSelections = listOf(
        CompiledField.Builder(
            name = "orderChannelChatInfo",
            type = OrderChatChannelConnection.type,
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "orderId",
                        value = CompiledVariable("orderId"),
                    ).build(),
                    CompiledArgument.Builder(
                        name = "pupId",
                        value = CompiledVariable("pupId"),
                    ).build(),
                ),
            )
            .selections(channelInfoSelections)
            .build(),
    )
}
