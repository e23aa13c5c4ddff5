/*
 * Maps the response of the shopping-list item deletion mutation, a nullable list of per-item
 * results, between JSON and Kotlin. Data parses the deleteShoppingListItems array through a
 * wrapper chain around DeleteShoppingListItem, which reads three nullable strings named code, msg
 * and result. Each element is read on its own, so a null element or a missing field does not
 * affect its neighbours.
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
import com.welvozo.squishedpea.DeleteItemShoppingListItemMutation

@Suppress("DEPRECATION")
object DeleteItemShoppingListItemMutation_ResponseAdapter {
  object Data : Adapter<DeleteItemShoppingListItemMutation.Data> {
    private val RESPONSE_NAMES = listOf("deleteShoppingListItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteItemShoppingListItemMutation.Data {
      var deleteShoppingListItems: List<DeleteItemShoppingListItemMutation.DeleteShoppingListItem?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null list, and [] gives an empty list. [null, {"code":"x"}] gives
          // a list whose first entry is null and whose second has only code set.
          0 -> deleteShoppingListItems = DeleteShoppingListItem.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteItemShoppingListItemMutation.Data(
        deleteShoppingListItems = deleteShoppingListItems
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteItemShoppingListItemMutation.Data) {
      writer.name("deleteShoppingListItems")
      DeleteShoppingListItem.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.deleteShoppingListItems)
    }
  }

  object DeleteShoppingListItem : Adapter<DeleteItemShoppingListItemMutation.DeleteShoppingListItem> {
    /**
     * The branch numbers below follow this order: code is 0, msg is 1 and result is 2.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteItemShoppingListItemMutation.DeleteShoppingListItem {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // A key repeated within one element overwrites the earlier value, since each branch assigns
      // without checking.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteItemShoppingListItemMutation.DeleteShoppingListItem(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * All three keys are written even when null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteItemShoppingListItemMutation.DeleteShoppingListItem) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
