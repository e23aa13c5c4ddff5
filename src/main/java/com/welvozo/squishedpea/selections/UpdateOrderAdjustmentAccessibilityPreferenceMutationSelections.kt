/*
 * Compiles the selection for an accessibility-preference variant of updateOrderAdjustment. It
 * keeps the same root field and OrderAdjustmentCode result as the delivery-instructions selection.
 * However, adjustmentType is fixed in the document, and an extra listId argument is added.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.OrderAdjustment
import com.welvozo.squishedpea.type.OrderAdjustmentCode

object UpdateOrderAdjustmentAccessibilityPreferenceMutationSelections {
    /**
     * Reads only code, so a caller learns the adjustment's code and nothing else.
     */
    val `accessibilityOrderAdjustmentCodeFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "code",
            type = OrderAdjustmentCode.type
        ).build()
    )

    /**
     * adjustmentType is the literal string "AccessibilityPreference", not a CompiledVariable, so
     * callers supply no value for it and cannot change it. The other three arguments are read from
     * the variables basketId, adjustmentData and listId.
     */
    val `updateAccessibilityOrderAdjustmentSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updateOrderAdjustment",
            type = OrderAdjustment.type
        ).selections(
            selections = `accessibilityOrderAdjustmentCodeFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "adjustmentData",
                value = CompiledVariable("adjustmentData")
            ).build(),
            CompiledArgument.Builder(
                name = "adjustmentType",
                value = "AccessibilityPreference"
            ).build(),
            CompiledArgument.Builder(
                name = "basketId",
                value = CompiledVariable("basketId")
            ).build(),
            CompiledArgument.Builder(
                name = "listId",
                value = CompiledVariable("listId")
            ).build()
        )).build()
    )
}
