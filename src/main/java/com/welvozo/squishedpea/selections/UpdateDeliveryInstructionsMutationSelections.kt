/*
 * Describes the updateOrderAdjustment mutation for Apollo: one root field with three
 * variable-bound arguments, and a single code field read back from the OrderAdjustment result.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.OrderAdjustment
import com.welvozo.squishedpea.type.OrderAdjustmentCode

object UpdateDeliveryInstructionsMutationSelections {
    /**
     * Only the adjustment's code comes back, typed as OrderAdjustmentCode; no message or result
     * text is selected.
     */
    val `orderAdjustmentCodeFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "code",
            type = OrderAdjustmentCode.type
        ).build()
    )

    /**
     * Here adjustmentType is a variable, whereas the accessibility variant fixes it to a literal.
     * Both send the same root field name, updateOrderAdjustment.
     */
    val `updateOrderAdjustmentSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updateOrderAdjustment",
            type = OrderAdjustment.type
        ).selections(
            selections = `orderAdjustmentCodeFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "adjustmentData",
                value = CompiledVariable("adjustmentData")
            ).build(),
            CompiledArgument.Builder(
                name = "adjustmentType",
                value = CompiledVariable("adjustmentType")
            ).build(),
            CompiledArgument.Builder(
                name = "basketId",
                value = CompiledVariable("basketId")
            ).build()
        )).build()
    )
}
