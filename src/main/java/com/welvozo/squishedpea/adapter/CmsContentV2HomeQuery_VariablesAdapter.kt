/*
 * Serializes the single serviceLocationId variable of CmsContentV2HomeQuery as a non-null string.
 * fromJson always throws, because variables are only written and never read.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.CmsContentV2HomeQuery

@Suppress("DEPRECATION")
object CmsContentV2HomeQuery_VariablesAdapter : Adapter<CmsContentV2HomeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * The caller must have opened the enclosing JSON object; only the name and value pair is written
   * here, and a null serviceLocationId cannot pass through StringAdapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeQuery) {
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
