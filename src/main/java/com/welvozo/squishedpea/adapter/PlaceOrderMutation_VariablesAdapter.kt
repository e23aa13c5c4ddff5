/*
 * Writes the ten variables of PlaceOrderMutation as name/value pairs in a fixed order; parsing
 * variables is rejected by throwing IllegalStateException.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.PlaceOrderMutation

@Suppress("DEPRECATION")
object PlaceOrderMutation_VariablesAdapter : Adapter<PlaceOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrderMutation {
    // Variables are only ever serialized, so this adapter has no read path.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * The four Boolean flags and the basketId and serviceLocationId strings go through non-null
   * adapters. capsId, ebtAccountBalance, orderInstructions and userType may be null, and they are
   * then written as JSON null rather than left out. The enclosing object must already be open on
   * the writer.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation) {
    writer.name("alcoholCheck")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.alcoholCheck)
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    writer.name("capsId")
    // capsId is an optional Int and ebtAccountBalance is an optional Double; a null balance is
    // written as null, not as 0.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.capsId)
    writer.name("ebtAccountBalance")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ebtAccountBalance)
    writer.name("initialCheckout")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.initialCheckout)
    writer.name("orderInstructions")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderInstructions)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("unattendedAgreement")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.unattendedAgreement)
    writer.name("userType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userType)
    writer.name("vendorCheck")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.vendorCheck)
  }
}
