/*
 * Describes the GraphQL mutation that moves an order and basket to another service location and
 * future service type for one user, with an optional pickup point id. Apollo sends document() or
 * id(), writes the seven variables through the generated variables adapter in serializeVariables,
 * and decodes the reply via adapter() into Data. The reply carries result, code, a cookie adapter
 * token and a user preference message, all nullable strings. Instances are immutable, and equality
 * covers all seven inputs.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateServiceLocationV2Mutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateServiceLocationV2Mutation_VariablesAdapter
import com.welvozo.squishedpea.type.ServiceType

/**
 * Every parameter except pupId is required, mirroring the non-null types declared in the document;
 * pupId alone may be Optional.Absent or Present(null).
 */
class UpdateServiceLocationV2Mutation(
    val serviceLocationId: String,
    val orderId: String,
    val userId: String,
    val futureServiceType: ServiceType,
    val pupId: Optional<String?>,
    val basketId: String,
    val custTypeChange: Boolean
) : Mutation<UpdateServiceLocationV2Mutation.Data> {

    override fun adapter(): ObjectAdapter<Data> {
        return UpdateServiceLocationV2Mutation_ResponseAdapter.Data.obj(false)
    }

    override fun id(): String {
        return "565a9a26f0906a0d29b09231aace9384ae90e679929aeb0d037976a0547dc4fd"
    }

    /**
     * The variable list and argument list must name the same seven variables the constructor
     * holds, in types matching the Kotlin fields.
     */
    override fun document(): String {
        return "mutation updateServiceLocationV2(\$serviceLocationId: ID!, \$orderId: ID!, \$userId: ID!, \$futureServiceType: ServiceType!, \$pupId: String, \$basketId: ID!, \$custTypeChange: Boolean!) { updateServiceLocationV2(serviceLocationId: \$serviceLocationId, orderId: \$orderId, userId: \$userId, futureServiceType: \$futureServiceType, pupId: \$pupId, basketId: \$basketId, custTypeChange: \$custTypeChange) { result code cookieAdapterToken userPrefMsg } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateServiceLocationV2Mutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateServiceLocationV2MutationSelections.updateServiceLocationV2Selections)
  .build()


    override fun name(): String {
        return "updateServiceLocationV2"
    }

    /**
     * Compares all seven inputs, including the pupId Optional wrapper, so Absent and Present(null)
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateServiceLocationV2Mutation) {
            return false
        }
        return serviceLocationId == other.serviceLocationId &&
                orderId == other.orderId &&
                userId == other.userId &&
                futureServiceType == other.futureServiceType &&
                pupId == other.pupId &&
                basketId == other.basketId &&
                custTypeChange == other.custTypeChange
    }

    /**
     * Folds the seven hashes left to right with factor 31; on the JVM custTypeChange adds 1231 for
     * true or 1237 for false in the last step.
     */
    override fun hashCode(): Int {
        var result = serviceLocationId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + futureServiceType.hashCode()
        result = 31 * result + pupId.hashCode()
        result = 31 * result + basketId.hashCode()
        result = 31 * result + custTypeChange.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateServiceLocationV2Mutation(serviceLocationId=$serviceLocationId, orderId=$orderId, userId=$userId, " +
                "futureServiceType=$futureServiceType, pupId=$pupId, basketId=$basketId, custTypeChange=$custTypeChange)"
    }

    companion object

    data class Data(
        val updateServiceLocationV2: UpdateServiceLocationV2?
    ) : Mutation.Data

    /**
     * All four fields are nullable, so a caller reading cookieAdapterToken or userPrefMsg must
     * handle null even when result is present.
     */
    data class UpdateServiceLocationV2(
        val result: String?,
        val code: String?,
        val cookieAdapterToken: String?,
        val userPrefMsg: String?
    )

}
