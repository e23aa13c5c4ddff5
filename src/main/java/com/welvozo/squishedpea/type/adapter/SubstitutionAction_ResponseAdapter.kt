package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SubstitutionAction

object SubstitutionAction_ResponseAdapter : Adapter<SubstitutionAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubstitutionAction {
    val rawValue = reader.nextString()!!
    return SubstitutionAction.values().firstOrNull { it.rawValue == rawValue } ?: SubstitutionAction.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubstitutionAction) {
    writer.value(value.rawValue)
  }
}
