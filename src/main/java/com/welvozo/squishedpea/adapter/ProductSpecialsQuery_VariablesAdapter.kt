/*
 * Writes the three variables of a ProductSpecialsQuery as JSON name/value pairs for the request,
 * and refuses to read them back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ProductSpecialsQuery

@Suppress("DEPRECATION")
object ProductSpecialsQuery_VariablesAdapter : Adapter<ProductSpecialsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSpecialsQuery {
    // Variables only go out with the request, so reading them is rejected outright, and no JSON is
    // consumed before the exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSpecialsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits bare pairs with no beginObject or endObject, so the caller must already have a JSON
   * object open; each value goes through the non-null StringAdapter in the fixed order filter,
   * pagination, serviceLocationId.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSpecialsQuery) {
    writer.name("filter")
    StringAdapter.toJson(writer, customScalarAdapters, value.filter)
    writer.name("pagination")
    StringAdapter.toJson(writer, customScalarAdapters, value.pagination)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
