/*
 * Supplies Apollo with the compiled shape of updateServiceLocationV2, which has the most arguments
 * of the mutations here: seven, each bound to an operation variable of the same name. It reads
 * four nullable strings from the returned ServiceLocationMessage. The result list sits above the
 * root field because the root embeds it while the object initializes.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ServiceLocationMessage

object UpdateServiceLocationV2MutationSelections {
    /**
     * Besides result and code, this selects cookieAdapterToken and userPrefMsg, which none of the
     * other result shapes here request. A caller needing either value after the update gets it
     * only through this selection.
     */
    val `serviceLocationResultFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField(name = "code",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "cookieAdapterToken",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "userPrefMsg",
                         type = GraphQLString.type)
    )

    /**
     * All seven arguments are variables. A CompiledVariable holds only the name, and the value is
     * taken from the operation's variables when arguments are resolved, so every name must match a
     * declared variable exactly. The alphabetical order of the arguments has no effect on the
     * request.
     */
    val `updateServiceLocationV2Selections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updateServiceLocationV2",
            type = ServiceLocationMessage.type
        ).selections(
            selections = `serviceLocationResultFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "basketId",
                value = CompiledVariable("basketId")
            ).build(),
            CompiledArgument.Builder(
                name = "custTypeChange",
                value = CompiledVariable("custTypeChange")
            ).build(),
            CompiledArgument.Builder(
                name = "futureServiceType",
                value = CompiledVariable("futureServiceType")
            ).build(),
            CompiledArgument.Builder(
                name = "orderId",
                value = CompiledVariable("orderId")
            ).build(),
            CompiledArgument.Builder(
                name = "pupId",
                value = CompiledVariable("pupId")
            ).build(),
            CompiledArgument.Builder(
                name = "serviceLocationId",
                value = CompiledVariable("serviceLocationId")
            ).build(),
            CompiledArgument.Builder(
                name = "userId",
                value = CompiledVariable("userId")
            ).build()
        )).build()
    )
}
