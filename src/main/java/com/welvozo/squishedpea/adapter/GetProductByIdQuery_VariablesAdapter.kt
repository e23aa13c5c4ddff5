/*
 * Writes the product-by-id query's variables as JSON. Five Optional Boolean flags are each written
 * only when present, followed by two required strings. Reading is not supported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.GetProductByIdQuery

@Suppress("DEPRECATION")
object GetProductByIdQuery_VariablesAdapter : Adapter<GetProductByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductByIdQuery {
    // Variables are only ever sent, so parsing them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductByIdQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductByIdQuery) {
    // Each flag follows the same rule: Optional.Absent omits the key, Optional.Present(true)
    // writes true, and Optional.Present(null) writes null. Each name is written before its value
    // so the JSON stays a valid object.
    if (value.includeExtendedInfo is Optional.Present) {
      writer.name("includeExtendedInfo")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeExtendedInfo)
    }
    if (value.includeFlags is Optional.Present) {
      writer.name("includeFlags")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeFlags)
    }
    if (value.includeNutrition is Optional.Present) {
      writer.name("includeNutrition")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeNutrition)
    }
    if (value.includeSubstitute is Optional.Present) {
      writer.name("includeSubstitute")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeSubstitute)
    }
    if (value.itemMasterInfo is Optional.Present) {
      writer.name("itemMasterInfo")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.itemMasterInfo)
    }
    // productIds and serviceLocationId are required and are written on every call, after any flags
    // that are present.
    writer.name("productIds")
    StringAdapter.toJson(writer, customScalarAdapters, value.productIds)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
