/*
 * Sends one PickupContactInfoInput object as the only variable and parses a code, msg and result
 * trio from the reply. serializeVariables gives this instance to the variables adapter, which
 * writes the input object into the variables JSON; adapter() then reads the data object into Data.
 * The operation id, text and name come from companion constants, so only the input value varies
 * between requests.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AddPickupContactInfoMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.AddPickupContactInfoMutation_VariablesAdapter
import com.welvozo.squishedpea.type.PickupContactInfoInput

/**
 * Saves the pickup contact on the basket; the answer is the usual result, code and message.
 */
data class AddPickupContactInfoMutation(
    val pickupContactInfo: PickupContactInfoInput
) : Mutation<AddPickupContactInfoMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> = AddPickupContactInfoMutation_ResponseAdapter.Data.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddPickupContactInfoMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Mutation.type
    )
        .selections(selections = com.welvozo.squishedpea.selections.AddPickupContactInfoMutationSelections.rootSelections)
        .build()

    override fun name(): String = OPERATION_NAME

    /**
     * addPickupContactInfo is nullable, so a reply whose data holds null for it still parses into
     * a Data with a null field.
     */
    data class Data(
        val addPickupContactInfo: AddPickupContactInfo?
    ) : Mutation.Data

    /**
     * code, msg and result are all nullable Strings; nothing in this class says which values mean
     * success.
     */
    data class AddPickupContactInfo(
        val code: String?,
        val msg: String?,
        val result: String?
    )

    companion object {
        const val OPERATION_ID: String = "4b5766869b16a2f2cfcedafa88f354b4358a5d11c2748be97d4c9d36722a7858"

        const val OPERATION_DOCUMENT: String = "mutation AddPickupContactInfo(\$pickupContactInfo: PickupContactInfoInput!) { addPickupContactInfo(pickupContactInfo: \$pickupContactInfo) { code msg result } }"

        const val OPERATION_NAME: String = "AddPickupContactInfo"
    }
}
