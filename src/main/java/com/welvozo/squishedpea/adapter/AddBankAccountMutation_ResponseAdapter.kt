/*
 * Reads and writes the JSON of the add bank account response. Data takes the addBankAccount object
 * and passes it to AddBankAccount, which holds three nullable strings: code, msg and result. Both
 * adapters write their fields back in the order they read them.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AddBankAccountMutation

@Suppress("DEPRECATION")
object AddBankAccountMutation_ResponseAdapter {
  object Data : Adapter<AddBankAccountMutation.Data> {
    /**
     * This is the single name Data looks for: selectName gives 0 for it, and any other result ends
     * the read.
     */
    private val RESPONSE_NAMES = listOf("addBankAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddBankAccountMutation.Data {
      var addBankAccount: AddBankAccountMutation.AddBankAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here, or no addBankAccount field at all, leaves the field null.
          0 -> addBankAccount = AddBankAccount.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddBankAccountMutation.Data(
        addBankAccount = addBankAccount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddBankAccountMutation.Data) {
      writer.name("addBankAccount")
      AddBankAccount.obj(false).nullable().toJson(writer, customScalarAdapters, value.addBankAccount)
    }
  }

  object AddBankAccount : Adapter<AddBankAccountMutation.AddBankAccount> {
    /**
     * The order fixes the indexes 0 to 2 matched below, so changing it means changing the when
     * branches as well.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddBankAccountMutation.AddBankAccount {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      while (true) {
        // Fields the response leaves out stay null, and nothing checks that code, msg or result is
        // present.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddBankAccountMutation.AddBankAccount(
        code = code,
        msg = msg,
        result = result
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddBankAccountMutation.AddBankAccount) {
      // Each name is written even for a null value, so toJson output always holds all three keys.
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
