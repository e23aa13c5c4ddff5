/*
 * Describes the updatePickupSubstitutionStatus mutation for Apollo. The root field returns a list
 * of Result objects, and the five string fields in the child list are read from each element.
 * Among the Result selections here, only this one asks for clientMessage and clientTitle.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object UpdatePickupSubstitutionStatusMutationSelections {
    /**
     * clientMessage and clientTitle are selected alongside result, msg and code. All five are
     * nullable, so any element may carry any subset of them.
     */
    val `substitutionStatusResultFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField(name = "msg",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "code",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "clientMessage",
                         type = GraphQLString.type),
        SelectionBuilders.buildCompiledField(name = "clientTitle",
                         type = GraphQLString.type)
    )

    /**
     * list() without notNull makes both the list and its elements nullable, so callers must handle
     * a null list, an empty list and null entries. For example, a response with two elements
     * yields two Result objects, each read with substitutionStatusResultFields.
     */
    val `updatePickupSubstitutionStatusSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updatePickupSubstitutionStatus",
            type = Result.type.list()
        ).selections(
            selections = `substitutionStatusResultFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "orderId",
                value = CompiledVariable("orderId")
            ).build(),
            CompiledArgument.Builder(
                name = "substituteActionInfo",
                value = CompiledVariable("substituteActionInfo")
            ).build(),
            CompiledArgument.Builder(
                name = "userId",
                value = CompiledVariable("userId")
            ).build()
        )).build()
    )
}
