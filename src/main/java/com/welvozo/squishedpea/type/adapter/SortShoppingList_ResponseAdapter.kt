/*
 * Converts SortShoppingList entries to and from their JSON string form, the rawValue each entry
 * holds.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SortShoppingList

object SortShoppingList_ResponseAdapter : Adapter<SortShoppingList> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortShoppingList {
    val rawValue = reader.nextString()!!
    // Linear search in declaration order; the first entry whose rawValue equals the string wins,
    // and no match yields UNKNOWN__.
    return SortShoppingList.values().firstOrNull { it.rawValue == rawValue } ?: SortShoppingList.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SortShoppingList) {
    writer.value(value.rawValue)
  }
}
