/*
 * Writes a SubstituteActionInfo as GraphQL input fields: productId and substituteProductId as
 * strings, then action through SubstitutionAction_ResponseAdapter.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SubstituteActionInfo

object SubstituteActionInfo_InputAdapter : Adapter<SubstituteActionInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubstituteActionInfo {
    // Every read throws IllegalStateException, as this adapter supports writing only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubstituteActionInfo) {
    // Each name must come right before its value, and the fields go out in this fixed order with
    // no enclosing braces, which the caller opens.
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("substituteProductId")
    StringAdapter.toJson(writer, customScalarAdapters, value.substituteProductId)
    writer.name("action")
    SubstitutionAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
  }
}
