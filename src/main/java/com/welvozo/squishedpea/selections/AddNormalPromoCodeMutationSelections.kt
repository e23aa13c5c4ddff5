/*
 * Compiled selections for applying a promo code. The root updateOrderAdjustment field takes
 * adjustmentData and basketId from variables, fixes adjustmentType in the selection itself, and
 * reads back only the adjustment's code.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.OrderAdjustment
import com.welvozo.squishedpea.type.OrderAdjustmentCode

object AddNormalPromoCodeMutationSelections {
    /**
     * This single leaf, typed OrderAdjustmentCode, is the only value read from the response.
     */
    val codeFields = listOf(
        CompiledField.Builder(
            name = "code",
            type = OrderAdjustmentCode.type,
        ).build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "updateOrderAdjustment",
            type = OrderAdjustment.type,
        )
        .apply {
            // adjustmentType is the literal "PromoCode" rather than a CompiledVariable, so callers
            // cannot change it per request. The other two arguments come from operation variables.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "adjustmentData",
                    value = CompiledVariable("adjustmentData"),
                ).build(),
                CompiledArgument.Builder(
                    name = "adjustmentType",
                    value = "PromoCode",
                ).build(),
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable("basketId"),
                ).build(),
            ))
            selections(codeFields)
        }
        .build()
    )

}
