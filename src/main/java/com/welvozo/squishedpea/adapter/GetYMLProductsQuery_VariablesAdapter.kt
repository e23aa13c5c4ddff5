/*
 * Writes the variables of GetYMLProductsQuery into a JSON object the caller has opened, and
 * rejects reading, because these values only go out with a request. serviceLocationId is a plain
 * string and is always written. type, productIds and categoryIds are each written only when their
 * Optional is Present, so Absent omits the key while Present(null) sends an explicit null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.GetYMLProductsQuery
import com.welvozo.squishedpea.type.adapter.RecommendationType_ResponseAdapter

@Suppress("DEPRECATION")
object GetYMLProductsQuery_VariablesAdapter : Adapter<GetYMLProductsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetYMLProductsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetYMLProductsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetYMLProductsQuery) {
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    if (value.type is Optional.Present) {
      writer.name("type")
      // nullable() lets Present(null) come out as JSON null, and
      // RecommendationType_ResponseAdapter writes any non-null value.
      RecommendationType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.productIds is Optional.Present) {
      writer.name("productIds")
      // productIds and categoryIds are each sent as one nullable string, not as a JSON array.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.productIds)
    }
    if (value.categoryIds is Optional.Present) {
      writer.name("categoryIds")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.categoryIds)
    }
  }
}
