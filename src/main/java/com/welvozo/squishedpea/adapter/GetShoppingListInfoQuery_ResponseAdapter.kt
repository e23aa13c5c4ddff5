/*
 * Converts the shoppingListInfo response of GetShoppingListInfoQuery between JSON and models: Data
 * holds a nullable list of ShoppingListInfo entries, each pairing a ShoppingList header with three
 * lists of string ids. Each fromJson walks the keys of an object already opened by its obj()
 * wrapper, dispatches on the key's index in RESPONSE_NAMES and leaves absent keys null. Each
 * toJson writes every field in that same order.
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
import com.welvozo.squishedpea.GetShoppingListInfoQuery

@Suppress("DEPRECATION")
object GetShoppingListInfoQuery_ResponseAdapter {
  object Data : Adapter<GetShoppingListInfoQuery.Data> {
    private val RESPONSE_NAMES = listOf("shoppingListInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListInfoQuery.Data {
      var shoppingListInfo: List<GetShoppingListInfoQuery.ShoppingListInfo?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Data is a list at the top level here, with both the list and each entry nullable, so
          // [{...}, null] gives two entries, the second of them null.
          0 -> shoppingListInfo = ShoppingListInfo.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShoppingListInfoQuery.Data(
        shoppingListInfo = shoppingListInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListInfoQuery.Data) {
      writer.name("shoppingListInfo")
      ShoppingListInfo.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.shoppingListInfo)
    }
  }

  object ShoppingListInfo : Adapter<GetShoppingListInfoQuery.ShoppingListInfo> {
    /**
     * Four keys; the when branches in fromJson use their positions 0 to 3.
     */
    private val RESPONSE_NAMES = listOf("shoppingList", "productIds", "couponIds", "weeklyAdIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListInfoQuery.ShoppingListInfo {
      var shoppingList: GetShoppingListInfoQuery.ShoppingList? = null
      var productIds: List<String?>? = null
      var couponIds: List<String?>? = null
      var weeklyAdIds: List<String?>? = null
      // selectName returns the index of each listed key in turn and passes over keys not in the
      // list; the else branch ends the loop once the object has no more keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shoppingList = ShoppingList.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // Id lists use NullableStringAdapter.list().nullable(): the list may be null and single
          // ids may be null, so ["a", null] keeps both slots.
          1 -> productIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> couponIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> weeklyAdIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object {} yields all four properties null.
      return GetShoppingListInfoQuery.ShoppingListInfo(
        shoppingList = shoppingList,
        productIds = productIds,
        couponIds = couponIds,
        weeklyAdIds = weeklyAdIds
      )
    }

    /**
     * Written in fixed key order with nulls emitted explicitly, independent of the order the keys
     * were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListInfoQuery.ShoppingListInfo) {
      writer.name("shoppingList")
      ShoppingList.obj(false).nullable().toJson(writer, customScalarAdapters, value.shoppingList)
      writer.name("productIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.productIds)
      writer.name("couponIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.couponIds)
      writer.name("weeklyAdIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.weeklyAdIds)
    }
  }

  object ShoppingList : Adapter<GetShoppingListInfoQuery.ShoppingList> {
    /**
     * listId and primaryFlag are both read as strings; primaryFlag is a String?, not a Boolean?.
     */
    private val RESPONSE_NAMES = listOf("listId", "primaryFlag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListInfoQuery.ShoppingList {
      var listId: String? = null
      var primaryFlag: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> listId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> primaryFlag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShoppingListInfoQuery.ShoppingList(
        listId = listId,
        primaryFlag = primaryFlag
      )
    }

    /**
     * The obj(false) wrapper used by ShoppingListInfo opens and closes the object around these two
     * fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListInfoQuery.ShoppingList) {
      writer.name("listId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listId)
      writer.name("primaryFlag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryFlag)
    }
  }
}
