/*
 * Writes the two variables of CommunicationPreferencesV2Query, communicationInput and cardNumber,
 * into an already open JSON object. Both are written with non-null adapters, and fromJson always
 * throws because variables are never read back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.CommunicationPreferencesV2Query
import com.welvozo.squishedpea.type.adapter.CommunicationInput_ResponseAdapter

@Suppress("DEPRECATION")
object CommunicationPreferencesV2Query_VariablesAdapter : Adapter<CommunicationPreferencesV2Query> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationPreferencesV2Query {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationPreferencesV2Query) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationPreferencesV2Query) {
    writer.name("communicationInput")
    // Uses the same adapter that the response side uses for the name field, so the variable and
    // that field share one encoding.
    CommunicationInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.communicationInput)
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
  }
}
