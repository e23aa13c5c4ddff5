/*
 * Writes the two query variables, attribute and storeNumber, as JSON string fields; the variables
 * are only ever sent, so reading them through this adapter always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetSiteConfigStoreByAttributeQuery

@Suppress("DEPRECATION")
object GetSiteConfigStoreByAttributeQuery_VariablesAdapter : Adapter<GetSiteConfigStoreByAttributeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteConfigStoreByAttributeQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiteConfigStoreByAttributeQuery) {
    // Delegates so the same writing is reached both through the Adapter interface and by a direct
    // serializeVariables call.
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Opens no JSON object itself, so the caller must already have begun one; StringAdapter takes
   * non-null strings, so both names always get string values.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSiteConfigStoreByAttributeQuery) {
    writer.name("attribute")
    StringAdapter.toJson(writer, customScalarAdapters, value.attribute)
    writer.name("storeNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeNumber)
  }
}
