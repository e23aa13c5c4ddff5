/*
 * Converts the AddItemShoppingListItemMutation response between JSON and models. Data reads
 * addShoppingListItems, a nullable list whose elements may each be null, and delegates every
 * non-null element object to AddShoppingListItem, which reads three nullable strings. On both
 * levels, toJson writes the same names in the same order that RESPONSE_NAMES lists them.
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
import com.welvozo.squishedpea.AddItemShoppingListItemMutation

@Suppress("DEPRECATION")
object AddItemShoppingListItemMutation_ResponseAdapter {
  object Data : Adapter<AddItemShoppingListItemMutation.Data> {
    /**
     * The single name Data accepts; its index 0 selects the only branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf("addShoppingListItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemShoppingListItemMutation.Data {
      var addShoppingListItems: List<AddItemShoppingListItemMutation.AddShoppingListItem?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose from the inside out: obj(false) handles one item object,
          // nullable() admits a null element, list() reads the JSON array, and the outer
          // nullable() admits a null array. So [{"code":"x"}, null] gives a two-element list whose
          // second entry is null.
          0 -> addShoppingListItems = AddShoppingListItem.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddItemShoppingListItemMutation.Data(
        addShoppingListItems = addShoppingListItems
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemShoppingListItemMutation.Data) {
      writer.name("addShoppingListItems")
      AddShoppingListItem.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.addShoppingListItems)
    }
  }

  object AddShoppingListItem : Adapter<AddItemShoppingListItemMutation.AddShoppingListItem> {
    /**
     * Order matters here, because the index selectName returns picks the branch below: 0 is code,
     * 1 is msg and 2 is result.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddItemShoppingListItemMutation.AddShoppingListItem {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Fields may arrive in any order. Each match fills its variable, and any field that never
      // appears stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddItemShoppingListItemMutation.AddShoppingListItem(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * All three names are written even when their values are null, so nulls appear explicitly in
     * the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddItemShoppingListItemMutation.AddShoppingListItem) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
