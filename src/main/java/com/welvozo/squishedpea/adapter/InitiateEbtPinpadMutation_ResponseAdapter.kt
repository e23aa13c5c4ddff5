/*
 * Converts the response of InitiateEbtPinpadMutation between JSON and its model. Data wraps a
 * nullable initiateEbtPinpad object holding accuId, capsId, responseCode and transactionId.
 * fromJson fills locals by the index that selectName returns for each key and stops once it
 * returns an index outside the list. toJson writes all four names back in the same order, nulls
 * included.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.InitiateEbtPinpadMutation

@Suppress("DEPRECATION")
object InitiateEbtPinpadMutation_ResponseAdapter {
  object Data : Adapter<InitiateEbtPinpadMutation.Data> {
    private val RESPONSE_NAMES = listOf("initiateEbtPinpad")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateEbtPinpadMutation.Data {
      var initiateEbtPinpad: InitiateEbtPinpadMutation.InitiateEbtPinpad? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null initiateEbtPinpad, and obj(false) reads the
          // nested object without buffering because no rewind is needed.
          0 -> initiateEbtPinpad = InitiateEbtPinpad.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InitiateEbtPinpadMutation.Data(
        initiateEbtPinpad = initiateEbtPinpad
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateEbtPinpadMutation.Data) {
      writer.name("initiateEbtPinpad")
      InitiateEbtPinpad.obj(false).nullable().toJson(writer, customScalarAdapters, value.initiateEbtPinpad)
    }
  }

  object InitiateEbtPinpad : Adapter<InitiateEbtPinpadMutation.InitiateEbtPinpad> {
    /**
     * The positions must match the when branches below: 0 accuId, 1 capsId, 2 responseCode, 3
     * transactionId. Reordering one without the other would put values in the wrong property.
     */
    private val RESPONSE_NAMES = listOf("accuId", "capsId", "responseCode", "transactionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateEbtPinpadMutation.InitiateEbtPinpad {
      var accuId: String? = null
      var capsId: Int? = null
      var responseCode: String? = null
      var transactionId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accuId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // capsId is the only numeric field and is read with the Int adapter, while the other
          // three are read as strings.
          1 -> capsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> responseCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> transactionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is nullable and none is checked with checkFieldNotMissing, so a key missing
      // from the response yields null rather than an error.
      return InitiateEbtPinpadMutation.InitiateEbtPinpad(
        accuId = accuId,
        capsId = capsId,
        responseCode = responseCode,
        transactionId = transactionId
      )
    }

    /**
     * The output always contains all four keys; a null property is written as an explicit JSON
     * null, not omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateEbtPinpadMutation.InitiateEbtPinpad) {
      writer.name("accuId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accuId)
      writer.name("capsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.capsId)
      writer.name("responseCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.responseCode)
      writer.name("transactionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }
  }
}
