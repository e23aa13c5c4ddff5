/*
 * Builds the selection for a mutation that calls removeOrderAdjustment with adjustmentType fixed
 * to PromoCode for a given basket, and reads back an adjustment code.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.OrderAdjustment
import com.welvozo.squishedpea.type.OrderAdjustmentCode

object RemovePromoCodeMutationSelections {
    /**
     * code is typed by the OrderAdjustmentCode schema type rather than by a string, and has no
     * sub-selections.
     */
    val codeFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "code",
            type = OrderAdjustmentCode.type
        )

            .build()
    )

    /**
     * adjustmentType is the literal PromoCode, so every request built from this list passes
     * PromoCode. Only basketId comes from an operation variable.
     */
    val removeOrderAdjustmentFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "removeOrderAdjustment",
            type = OrderAdjustment.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "adjustmentType",
                    value = "PromoCode"
                ).build(),
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable("basketId")
                ).build()
            ))

            .selections(codeFields)
            .build()
    )
}
