/*
 * Describes one GraphQL mutation that sets the accessibility-preference order adjustment; the
 * adjustment type is fixed as AccessibilityPreference inside the document text, so only the data,
 * basket and list ids vary. An Apollo client sends document() or id(), writes the three variables
 * through the generated variables adapter in serializeVariables, and decodes the reply with
 * adapter() into Data. rootField() exposes the same selection as compiled field data for Apollo's
 * normalized cache. Instances are immutable, and equals and hashCode compare the three Optional
 * wrappers.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateOrderAdjustmentAccessibilityPreferenceMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateOrderAdjustmentAccessibilityPreferenceMutation_VariablesAdapter
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import com.welvozo.squishedpea.type.OrderAdjustmentType

class UpdateOrderAdjustmentAccessibilityPreferenceMutation(
    adjustmentData: Optional.Present<OrderAdjustmentType?>,
    val basketId: Optional<String?>,
    val listId: Optional<String?>
) : Mutation<UpdateOrderAdjustmentAccessibilityPreferenceMutation.Data> {

    /**
     * The constructor demands Optional.Present, so every caller must supply adjustmentData,
     * possibly as Present(null), while basketId and listId may also be Optional.Absent.
     */
    val adjustmentData: Optional<OrderAdjustmentType?> = adjustmentData

    override fun adapter(): ObjectAdapter<Data> {
        return UpdateOrderAdjustmentAccessibilityPreferenceMutation_ResponseAdapter.Data.obj(false)
    }

    override fun id(): String {
        return "2a0197cc990c5cda7def8bad6d2d7d393d08938e58f96a4cac09bc3a346a4356"
    }

    override fun document(): String {
        return "mutation UpdateOrderAdjustmentAccessibilityPreference(\$adjustmentData: OrderAdjustmentType, \$basketId: ID, \$listId: String) { updateOrderAdjustment(adjustmentType: AccessibilityPreference, adjustmentData: \$adjustmentData, basketId: \$basketId, listId: \$listId) { code } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateOrderAdjustmentAccessibilityPreferenceMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateOrderAdjustmentAccessibilityPreferenceMutationSelections.updateAccessibilityOrderAdjustmentSelections)
  .build()


    override fun name(): String {
        return "UpdateOrderAdjustmentAccessibilityPreference"
    }

    /**
     * Comparison is on the Optional wrappers, so Absent and Present(null) for the same field count
     * as different mutations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateOrderAdjustmentAccessibilityPreferenceMutation) {
            return false
        }
        return adjustmentData == other.adjustmentData &&
                basketId == other.basketId &&
                listId == other.listId
    }

    /**
     * Combines the three hashes as 31*(31*a+b)+c; with component hashes 1, 2 and 3 this gives
     * 31*33+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = adjustmentData.hashCode()
        result = 31 * result + basketId.hashCode()
        result = 31 * result + listId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateOrderAdjustmentAccessibilityPreferenceMutation(adjustmentData=$adjustmentData, basketId=$basketId, listId=$listId)"
    }

    companion object

    data class Data(
        val updateOrderAdjustment: UpdateOrderAdjustment?
    ) : Mutation.Data

    /**
     * Holds code, the only field the document selects, so the selection set in the document and
     * this class must list the same fields.
     */
    data class UpdateOrderAdjustment(
        val code: OrderAdjustmentCode?
    )

}
