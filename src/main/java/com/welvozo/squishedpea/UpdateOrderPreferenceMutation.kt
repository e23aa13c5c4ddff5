/*
 * Describes the GraphQL mutation that writes a list of order preferences for one external order id
 * and reads back result, msg and code as nullable strings. Apollo sends document() or id(), writes
 * both variables through the generated variables adapter in serializeVariables, and decodes the
 * reply into Data via adapter(). Both inputs are non-null constructor parameters, matching String!
 * and the non-null list type in the document, though the list's elements may themselves be null.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateOrderPreferenceMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateOrderPreferenceMutation_VariablesAdapter
import com.welvozo.squishedpea.type.OrderPreferenceInput

class UpdateOrderPreferenceMutation(
    val externalOrderId: String,
    val orderPreferenceInput: List<OrderPreferenceInput?>
) : Mutation<UpdateOrderPreferenceMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> {
        return UpdateOrderPreferenceMutation_ResponseAdapter.Data.obj(false)
    }

    override fun id(): String {
        return "69f151dacd685fa6bde1160f6c27f611cef36797bab43cc44831c64ee4aa6e70"
    }

    override fun document(): String {
        return "mutation UpdateOrderPreference(\$externalOrderId: String!, \$orderPreferenceInput: [OrderPreferenceInput]!) { updateOrderPreferences(externalOrderId: \$externalOrderId, orderPreferenceInput: \$orderPreferenceInput) { result msg code } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateOrderPreferenceMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateOrderPreferenceMutationSelections.updateOrderPreferencesSelections)
  .build()

    /**
     * Returns the operation name exactly as written after "mutation" in the document.
     */
    override fun name(): String = "UpdateOrderPreference"

    /**
     * List equality is element by element in order, so the same preferences given in another order
     * make an unequal mutation.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateOrderPreferenceMutation) return false

        return externalOrderId == other.externalOrderId &&
                orderPreferenceInput == other.orderPreferenceInput
    }

    /**
     * Gives 31*h(externalOrderId)+h(list); a list's hash depends on its elements in order, which
     * keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = externalOrderId.hashCode()
        result = 31 * result + orderPreferenceInput.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateOrderPreferenceMutation(externalOrderId=$externalOrderId, orderPreferenceInput=$orderPreferenceInput)"

    companion object

    data class Data(
        val updateOrderPreferences: UpdateOrderPreferences?
    ) : Mutation.Data

    /**
     * Every field is nullable, so callers must handle a response where updateOrderPreferences
     * itself or any of result, msg and code is null.
     */
    data class UpdateOrderPreferences(
        val result: String?,
        val msg: String?,
        val code: String?
    )

}
