/*
 * Sends the updateCommunicationPrefsV2 mutation with a list of communication types and a card
 * number, and holds the typed reply. A caller builds it with the two variables. Apollo then takes
 * the request text from document() or id(), writes the variables through serializeVariables(), and
 * parses the reply through adapter() into Data, whose list holds one UpdateCommunicationPrefsV2
 * per returned element. The class has no mutable state, and equals/hashCode treat two mutations
 * with the same variables as equal.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateCommunicationPrefsV2Mutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateCommunicationPrefsV2Mutation_VariablesAdapter
import com.welvozo.squishedpea.type.CommunicationTypes

class UpdateCommunicationPrefsV2Mutation(
    val communicationTypes: List<CommunicationTypes>,
    val cardNumber: String
) : Mutation<UpdateCommunicationPrefsV2Mutation.Data> {
    /**
     * obj(false) wraps the response adapter for Data with buffering turned off, so fields are read
     * straight from the JSON stream.
     */
    override fun adapter(): ObjectAdapter<Data> {
        return UpdateCommunicationPrefsV2Mutation_ResponseAdapter.Data.obj(
            false
        )
    }

    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
  /**
   * The root field is named "data" and typed as the schema's Mutation type, and its selection list
   * comes from UpdateCommunicationPrefsV2MutationSelections, so these selections have to stay in
   * step with the fields asked for in OPERATION_DOCUMENT.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.UpdateCommunicationPrefsV2MutationSelections.rootSelections)
  .build()

    /**
     * Must equal the operation name in OPERATION_DOCUMENT, including its capital U.
     */
    override fun name(): String = "UpdateCommunicationPrefsV2"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateCommunicationPrefsV2Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "UpdateCommunicationPrefsV2Mutation(communicationTypes=$communicationTypes, cardNumber=$cardNumber)"
    }

    /**
     * Computes 31 * listHash + cardHash, so equal mutations always hash equal; List.hashCode
     * depends on element order, so the same types in another order give another hash.
     */
    override fun hashCode(): Int {
        var result = communicationTypes.hashCode()
        result = 31 * result + cardNumber.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCommunicationPrefsV2Mutation) return false
        if (communicationTypes != other.communicationTypes) return false
        if (cardNumber != other.cardNumber) return false
        return true
    }

    companion object {
        const val OPERATION_ID: String =
            "333d1f46e0b7a64cacb21c564cd9e8e9088114bea3f2a06c93d6967e0c2858cd"
        /**
         * Both variables are non-null in the document ([CommunicationTypes!]! and String!),
         * matching the non-null constructor types; an empty list is still an allowed value.
         */
        val OPERATION_DOCUMENT: String = "mutation UpdateCommunicationPrefsV2(\$communicationTypes: [CommunicationTypes!]!, \$cardNumber: String!) { updateCommunicationPrefsV2(communicationTypes: \$communicationTypes, cardNumber: \$cardNumber) { code msg result } }"
    }


    /**
     * The reply field is a nullable list, so it may be null, empty or hold several entries; a null
     * list hashes to 0.
     */
    class Data(
        val updateCommunicationPrefsV2: List<UpdateCommunicationPrefsV2>?
    ) : Mutation.Data {
        override fun toString(): String {
            return "Data(updateCommunicationPrefsV2=$updateCommunicationPrefsV2)"
        }

        override fun hashCode(): Int {
            return updateCommunicationPrefsV2?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (updateCommunicationPrefsV2 != other.updateCommunicationPrefsV2) return false
            return true
        }
    }


    /**
     * One returned element, with the three nullable strings selected by { code msg result } in the
     * document.
     */
    class UpdateCommunicationPrefsV2(
        val code: String?,
        val msg: String?,
        val result: String?
    ) {
        override fun toString(): String {
            return "UpdateCommunicationPrefsV2(code=$code, msg=$msg, result=$result)"
        }

        /**
         * Uses the name result1 because result is already a property. Example: code = "x" with msg
         * and result null gives 120, then 31*120 = 3720, then 31*3720 = 115320.
         */
        override fun hashCode(): Int {
            var result1 = code?.hashCode() ?: 0
            result1 = 31 * result1 + (msg?.hashCode() ?: 0)
            result1 = 31 * result1 + (result?.hashCode() ?: 0)
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateCommunicationPrefsV2) return false
            if (code != other.code) return false
            if (msg != other.msg) return false
            if (result != other.result) return false
            return true
        }
    }
}
