/*
 * Reads and writes the SetPrimaryBasketMutation response. Data matches setPrimaryBasket and
 * delegates that nested object to the SetPrimaryBasket adapter, which fills code, result and msg
 * as nullable strings. Writing retraces the same path with keys in a fixed order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SetPrimaryBasketMutation

@Suppress("DEPRECATION")
object SetPrimaryBasketMutation_ResponseAdapter {
  object Data : Adapter<SetPrimaryBasketMutation.Data> {
    /**
     * Only setPrimaryBasket is matched at this level, and selectName yields 0 for it.
     */
    private val RESPONSE_NAMES = listOf("setPrimaryBasket")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPrimaryBasketMutation.Data {
      var setPrimaryBasket: SetPrimaryBasketMutation.SetPrimaryBasket? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing setPrimaryBasket becomes a null field; an object is opened and
          // closed around the nested adapter by obj(false).
          0 -> setPrimaryBasket = SetPrimaryBasket.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPrimaryBasketMutation.Data(
        setPrimaryBasket = setPrimaryBasket
      )
    }

    /**
     * Emits the field into an object the caller has already opened, since this adapter writes no
     * braces itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPrimaryBasketMutation.Data) {
      writer.name("setPrimaryBasket")
      SetPrimaryBasket.obj(false).nullable().toJson(writer, customScalarAdapters, value.setPrimaryBasket)
    }
  }

  object SetPrimaryBasket : Adapter<SetPrimaryBasketMutation.SetPrimaryBasket> {
    /**
     * The order here is code, result, msg, so index 1 means result and index 2 means msg. The when
     * branches below follow this list rather than the code, msg, result order used elsewhere.
     */
    private val RESPONSE_NAMES = listOf("code", "result", "msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPrimaryBasketMutation.SetPrimaryBasket {
      var code: String? = null
      var result: String? = null
      var msg: String? = null
      // Fields can come in any order; a field that is missing stays null, and the loop stops once
      // no further listed name is found.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPrimaryBasketMutation.SetPrimaryBasket(
        code = code,
        result = result,
        msg = msg
      )
    }

    /**
     * Writes in code, result, msg order to mirror the list, with nulls written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPrimaryBasketMutation.SetPrimaryBasket) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }
}
