/*
 * Writes the communicationTypes list and the cardNumber variable of
 * UpdateCommunicationPrefsV2Mutation. Parsing variables is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.UpdateCommunicationPrefsV2Mutation
import com.welvozo.squishedpea.type.adapter.CommunicationTypes_ResponseAdapter

@Suppress("DEPRECATION")
object UpdateCommunicationPrefsV2Mutation_VariablesAdapter : Adapter<UpdateCommunicationPrefsV2Mutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCommunicationPrefsV2Mutation {
    // Reading variables is not supported, and every call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCommunicationPrefsV2Mutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCommunicationPrefsV2Mutation) {
    writer.name("communicationTypes")
    // Each element goes through CommunicationTypes_ResponseAdapter. Neither the list nor its
    // elements are wrapped in nullable, so the list and every element in it must be present.
    CommunicationTypes_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.communicationTypes)
    writer.name("cardNumber")
    // cardNumber is written after the list, always as a non-null string.
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
  }
}
