/*
 * Maps the cart-update message fragment, which holds three nullable strings, to and from JSON.
 * fromJson matches keys by index against RESPONSE_NAMES, so payload order does not matter and
 * missing keys stay null. toJson writes code, msg and result in that fixed order and emits JSON
 * null for absent values. Neither method opens or closes the surrounding object.
 */
package com.welvozo.squishedpea.fragment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.fragment.CartUpdateMessages

@Suppress("DEPRECATION")
object CartUpdateMessagesImpl_ResponseAdapter {
  object CartUpdateMessages : Adapter<com.welvozo.squishedpea.fragment.CartUpdateMessages> {
    /**
     * Indices 0, 1 and 2 here must line up with the when branches below.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.CartUpdateMessages {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Loops until selectName returns something other than 0..2. For example, {"msg":"ok"} sets
      // msg and then exits with code and result still null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.CartUpdateMessages(
        code = code,
        msg = msg,
        result = result
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.CartUpdateMessages) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
