/*
 * Writes a ShoppingListItem as GraphQL input JSON: its itemId as a string, then its type through
 * shoppingListItemType_ResponseAdapter.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.ShoppingListItem

object ShoppingListItem_InputAdapter : Adapter<ShoppingListItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShoppingListItem {
    // Always throws, as this adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShoppingListItem) {
    // Emits names and values only, no braces, so the caller must already have begun the JSON
    // object.
    writer.name("itemId")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
    writer.name("type")
    shoppingListItemType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
