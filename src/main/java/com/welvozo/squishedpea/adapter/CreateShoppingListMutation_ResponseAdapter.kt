/*
 * Converts the JSON result of the shopping-list creation mutation to and from its Kotlin model.
 * The top-level createShoppingList field is a list, so Data builds its adapter by stacking
 * wrappers around CreateShoppingList. CreateShoppingList reads only a nullable listId. Both the
 * list and each of its elements may be null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CreateShoppingListMutation

@Suppress("DEPRECATION")
object CreateShoppingListMutation_ResponseAdapter {
  object Data : Adapter<CreateShoppingListMutation.Data> {
    private val RESPONSE_NAMES = listOf("createShoppingList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateShoppingListMutation.Data {
      var createShoppingList: List<CreateShoppingListMutation.CreateShoppingList?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the wrappers from the inside out: obj opens each element object, the inner
          // nullable allows null elements, list walks the JSON array, and the outer nullable
          // allows the whole field to be null. For example, [{"listId":"a"}, null] becomes a
          // two-element list whose second entry is null.
          0 -> createShoppingList = CreateShoppingList.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateShoppingListMutation.Data(
        createShoppingList = createShoppingList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateShoppingListMutation.Data) {
      writer.name("createShoppingList")
      // The wrapper chain matches the one used in fromJson, so written JSON reads back with the
      // same shape.
      CreateShoppingList.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.createShoppingList)
    }
  }

  object CreateShoppingList : Adapter<CreateShoppingListMutation.CreateShoppingList> {
    private val RESPONSE_NAMES = listOf("listId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateShoppingListMutation.CreateShoppingList {
      var listId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> listId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateShoppingListMutation.CreateShoppingList(
        listId = listId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateShoppingListMutation.CreateShoppingList) {
      writer.name("listId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listId)
    }
  }
}
