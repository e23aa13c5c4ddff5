/*
 * Converts ProductSubstitutionPref to and from a JSON string equal to its rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.ProductSubstitutionPref

object ProductSubstitutionPref_ResponseAdapter : Adapter<ProductSubstitutionPref> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSubstitutionPref {
    // A token that matches no rawValue decodes as UNKNOWN__, so parsing continues; a null token
    // throws NullPointerException at !!.
    val rawValue = reader.nextString()!!
    return ProductSubstitutionPref.values().firstOrNull { it.rawValue == rawValue } ?: ProductSubstitutionPref.UNKNOWN__
  }

  /**
   * The output is the rawValue string alone.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSubstitutionPref) {
    writer.value(value.rawValue)
  }
}
