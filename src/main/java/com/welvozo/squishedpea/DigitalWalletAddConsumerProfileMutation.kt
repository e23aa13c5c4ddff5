/*
 * Sends a mutation with no variables whose reply is a single nullable String. With nothing to
 * carry, the class holds no state: serializeVariables writes nothing, and equality rests on the
 * class alone. adapter() reads the data object into Data through the generated response adapter.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.DigitalWalletAddConsumerProfileMutation_ResponseAdapter
import com.welvozo.squishedpea.selections.DigitalWalletAddConsumerProfileMutationSelections

class DigitalWalletAddConsumerProfileMutation : Mutation<DigitalWalletAddConsumerProfileMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        
    }

    override fun adapter(): ObjectAdapter<Data> = DigitalWalletAddConsumerProfileMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Mutation.type
    )
        .selections(selections = DigitalWalletAddConsumerProfileMutationSelections.__mutationSelections)
        .build()

    /**
     * Any two instances are equal and share one hash code. This is the behaviour of a data class
     * with no properties, a form Kotlin does not allow.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "4bb821fb9449bf8886afc9b8aa3cfb8584e0751ceadab76490cf8d3d071b1705"

        const val OPERATION_DOCUMENT: String = "mutation digitalWalletAddConsumerProfile { digitalWalletAddConsumerProfile }"

        const val OPERATION_NAME: String = "digitalWalletAddConsumerProfile"
    }

    data class Data(
        val digitalWalletAddConsumerProfile: String?
    ) : Mutation.Data
}
