/*
 * Serializes an OrderAdjustmentType whose three fields are all optional: promoCode and
 * deliveryInstructions as strings, and accessibilityPreference as a boolean. Each field is written
 * only when Present, so a value with all three Absent writes no pairs into the caller's open
 * object.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.type.OrderAdjustmentType

object OrderAdjustmentType_InputAdapter : Adapter<OrderAdjustmentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderAdjustmentType {
    // Reading is not supported and throws on each call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderAdjustmentType) {
    // Present(null) writes "promoCode": null, which differs on the wire from an Absent promoCode,
    // where the key is left out.
    if (value.promoCode is Optional.Present) {
      writer.name("promoCode")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.promoCode)
    }
    if (value.deliveryInstructions is Optional.Present) {
      writer.name("deliveryInstructions")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.deliveryInstructions)
    }
    // The boolean follows the same rule: Present(false) writes false, Present(null) writes null,
    // and Absent writes nothing.
    if (value.accessibilityPreference is Optional.Present) {
      writer.name("accessibilityPreference")
      BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.accessibilityPreference)
    }
  }
}
