/*
 * Writes the single productId variable of a ProductSubstitutionPreferenceQuery into the request
 * JSON, and refuses to read it back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ProductSubstitutionPreferenceQuery

@Suppress("DEPRECATION")
object ProductSubstitutionPreferenceQuery_VariablesAdapter : Adapter<ProductSubstitutionPreferenceQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSubstitutionPreferenceQuery {
    // Variables are only ever written, so this direction throws at once without touching the
    // reader.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSubstitutionPreferenceQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes one bare pair, so the caller must already have opened the surrounding object; productId
   * goes through the non-null StringAdapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSubstitutionPreferenceQuery) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
