/*
 * Maps the JSON response of ClearShoppingListMutation to its models in two layers. Data reads the
 * clearShoppingList key and hands the nested object to ClearShoppingList. That adapter collects
 * code, msg and result as optional strings. toJson mirrors this, writing the same keys in list
 * order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ClearShoppingListMutation

@Suppress("DEPRECATION")
object ClearShoppingListMutation_ResponseAdapter {
  object Data : Adapter<ClearShoppingListMutation.Data> {
    private val RESPONSE_NAMES = listOf("clearShoppingList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearShoppingListMutation.Data {
      var clearShoppingList: ClearShoppingListMutation.ClearShoppingList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing clearShoppingList key and an explicit JSON null both leave the field null in
          // Data.
          0 -> clearShoppingList = ClearShoppingList.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClearShoppingListMutation.Data(
        clearShoppingList = clearShoppingList
      )
    }

    /**
     * Only the key and value are emitted here; obj(false) opens and closes the nested object
     * around ClearShoppingList's own fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearShoppingListMutation.Data) {
      writer.name("clearShoppingList")
      ClearShoppingList.obj(false).nullable().toJson(writer, customScalarAdapters, value.clearShoppingList)
    }
  }

  object ClearShoppingList : Adapter<ClearShoppingListMutation.ClearShoppingList> {
    /**
     * The when branches below depend on this order: code is 0, msg 1, result 2.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearShoppingListMutation.ClearShoppingList {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Example: {"result":"ok","code":"200"} yields indices 2 then 0. So result is "ok", code is
      // "200" and msg remains null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClearShoppingListMutation.ClearShoppingList(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * All three keys are written even when null, each as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearShoppingListMutation.ClearShoppingList) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
