/*
 * Converts the SetPreferredPaymentMethodMutation response between JSON and its model. The Data
 * adapter matches the updateUserPreference field and hands that object to UpdateUserPreference,
 * which fills code, msg and result, each a nullable string. Writing emits the keys in list order,
 * while reading accepts them in any order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SetPreferredPaymentMethodMutation

@Suppress("DEPRECATION")
object SetPreferredPaymentMethodMutation_ResponseAdapter {
  object Data : Adapter<SetPreferredPaymentMethodMutation.Data> {
    /**
     * selectName reports the position of a matched name in this list; here the only possible match
     * is 0.
     */
    private val RESPONSE_NAMES = listOf("updateUserPreference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPreferredPaymentMethodMutation.Data {
      var updateUserPreference: SetPreferredPaymentMethodMutation.UpdateUserPreference? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent field both leave updateUserPreference null. An object is
          // opened and closed by obj(false) around UpdateUserPreference.fromJson.
          0 -> updateUserPreference = UpdateUserPreference.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPreferredPaymentMethodMutation.Data(
        updateUserPreference = updateUserPreference
      )
    }

    /**
     * Writes only the field name and its value; the surrounding data object is opened by the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPreferredPaymentMethodMutation.Data) {
      writer.name("updateUserPreference")
      UpdateUserPreference.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateUserPreference)
    }
  }

  object UpdateUserPreference : Adapter<SetPreferredPaymentMethodMutation.UpdateUserPreference> {
    /**
     * Indexes 0, 1 and 2 map to code, msg and result in the when below, so the list and the
     * branches must be changed together.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPreferredPaymentMethodMutation.UpdateUserPreference {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // A field the server omits stays null. A field sent twice keeps the later value, because
      // each match reassigns the variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPreferredPaymentMethodMutation.UpdateUserPreference(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Null values are written as JSON null, so all three keys always appear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPreferredPaymentMethodMutation.UpdateUserPreference) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
