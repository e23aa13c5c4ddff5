/*
 * Describes the GraphQL mutation that reports substitution decisions for one pickup order on
 * behalf of one user. Apollo sends document() or id(), writes orderId, the list of
 * SubstituteActionInfo and userId through the generated variables adapter in serializeVariables,
 * and decodes the reply via adapter() into Data. Unlike the other mutations here, the response
 * field is a list of status objects, each carrying result, msg, code and a client-facing message
 * and title.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdatePickupSubstitutionStatusMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdatePickupSubstitutionStatusMutation_VariablesAdapter
import com.welvozo.squishedpea.type.SubstituteActionInfo

/**
 * userId fills an ID! variable in the document but is held as a plain String, and
 * substituteActionInfo may hold null elements while the list itself is required.
 */
class UpdatePickupSubstitutionStatusMutation(
    val orderId: String,
    val substituteActionInfo: List<SubstituteActionInfo?>,
    val userId: String
) : Mutation<UpdatePickupSubstitutionStatusMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> {
        return UpdatePickupSubstitutionStatusMutation_ResponseAdapter.Data.obj(false)
    }

    override fun id(): String {
        return "2eca298fb7d2dc6e7510ec56701f3b1661c501e7ebb9e78f224f7545d2510d77"
    }

    override fun document(): String {
        return "mutation updatePickupSubstitutionStatus(\$orderId: String!, \$substituteActionInfo: [SubstituteActionInfo]!, \$userId: ID!) { updatePickupSubstitutionStatus(orderId: \$orderId, substituteActionInfo: \$substituteActionInfo, userId: \$userId) { result msg code clientMessage clientTitle } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdatePickupSubstitutionStatusMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdatePickupSubstitutionStatusMutationSelections.updatePickupSubstitutionStatusSelections)
  .build()

    /**
     * Starts in lower case because it must match the operation name in the document exactly.
     */
    override fun name(): String {
        return "updatePickupSubstitutionStatus"
    }

    /**
     * Two mutations are equal only when both ids match and the action lists hold equal elements in
     * the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdatePickupSubstitutionStatusMutation) {
            return false
        }
        return orderId == other.orderId && substituteActionInfo == other.substituteActionInfo && userId == other.userId
    }

    /**
     * Combines hashes as 31*(31*o+s)+u; with component hashes 1, 2 and 3 this yields 1026, and
     * reordering the list changes s.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + substituteActionInfo.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdatePickupSubstitutionStatusMutation(orderId=$orderId, substituteActionInfo=$substituteActionInfo, userId=$userId)"
    }

    companion object

    /**
     * Because the field is a nullable list of nullable items, a caller must treat a null list, an
     * empty list and null entries as separate cases before reading any status.
     */
    data class Data(
        val updatePickupSubstitutionStatus: List<UpdatePickupSubstitutionStatus?>?
    ) : Mutation.Data

    data class UpdatePickupSubstitutionStatus(
        val result: String?,
        val msg: String?,
        val code: String?,
        val clientMessage: String?,
        val clientTitle: String?
    )

}
