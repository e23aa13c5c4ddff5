/*
 * Reads and writes the response of RemovePaymentMethodMutation. Data reads the removePaymentOption
 * key and passes its object to the RemovePaymentOption adapter, which fills code and msg as
 * nullable strings. The JSON key is removePaymentOption, even though the mutation class is named
 * RemovePaymentMethodMutation.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RemovePaymentMethodMutation

@Suppress("DEPRECATION")
object RemovePaymentMethodMutation_ResponseAdapter {
  object Data : Adapter<RemovePaymentMethodMutation.Data> {
    /**
     * The position in this list is the index that selectName returns and that the when matches.
     */
    private val RESPONSE_NAMES = listOf("removePaymentOption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePaymentMethodMutation.Data {
      var removePaymentOption: RemovePaymentMethodMutation.RemovePaymentOption? = null
      while (true) {
        // Index 0 decodes the nested object; any other result ends the loop, so a missing key
        // leaves the field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter handle its own braces, and nullable() maps a JSON
          // null to a null field.
          0 -> removePaymentOption = RemovePaymentOption.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemovePaymentMethodMutation.Data(
        removePaymentOption = removePaymentOption
      )
    }

    /**
     * Writes the name/value pair only, with the nested braces coming from obj.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePaymentMethodMutation.Data) {
      writer.name("removePaymentOption")
      RemovePaymentOption.obj(false).nullable().toJson(writer, customScalarAdapters, value.removePaymentOption)
    }
  }

  object RemovePaymentOption : Adapter<RemovePaymentMethodMutation.RemovePaymentOption> {
    /**
     * Positions match the fromJson branches: code is 0 and msg is 1.
     */
    private val RESPONSE_NAMES = listOf("code", "msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePaymentMethodMutation.RemovePaymentOption {
      var code: String? = null
      var msg: String? = null
      // Keys may come in any order. For example, {"msg":"done"} sets msg and leaves code null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemovePaymentMethodMutation.RemovePaymentOption(
        code = code,
        msg = msg
      )
    }

    /**
     * Always writes both keys in this order, using JSON null where a value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePaymentMethodMutation.RemovePaymentOption) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }
}
