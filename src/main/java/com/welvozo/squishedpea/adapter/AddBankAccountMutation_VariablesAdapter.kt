/*
 * Serializes the variables of AddBankAccountMutation into JSON by writing its single
 * BankAccountInfo input object through BankAccountInfoInput_InputAdapter. Only the writing
 * direction works, because fromJson always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AddBankAccountMutation
import com.welvozo.squishedpea.type.adapter.BankAccountInfoInput_InputAdapter

@Suppress("DEPRECATION")
object AddBankAccountMutation_VariablesAdapter : Adapter<AddBankAccountMutation> {
  /**
   * Variables are only ever written, so any attempt to parse them back fails with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddBankAccountMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddBankAccountMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * This writes the field name and then its object value, but no enclosing braces, so the caller
   * must already have opened the surrounding JSON object and must close it afterwards. obj()
   * supplies the braces for the nested BankAccountInfo object itself.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddBankAccountMutation) {
    writer.name("BankAccountInfo")
    BankAccountInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.BankAccountInfo)
  }
}
