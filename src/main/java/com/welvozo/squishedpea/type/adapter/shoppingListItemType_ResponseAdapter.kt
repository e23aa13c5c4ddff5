package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.shoppingListItemType

object shoppingListItemType_ResponseAdapter : Adapter<shoppingListItemType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shoppingListItemType {
    val rawValue = reader.nextString()!!
    return shoppingListItemType.values().firstOrNull { it.rawValue == rawValue } ?: shoppingListItemType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shoppingListItemType) {
    writer.value(value.rawValue)
  }
}
