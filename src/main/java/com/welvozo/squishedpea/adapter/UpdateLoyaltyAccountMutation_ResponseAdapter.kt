/*
 * Converts the response of UpdateLoyaltyAccountMutation between JSON and Kotlin objects. Data
 * reads the single updateLoyaltyAccount field and passes its object to UpdateLoyaltyAccount
 * through an unbuffered obj(false).nullable() wrapper, and that adapter reads one nullable code
 * string. Each fromJson fills its fields in a selectName loop and stops once selectName returns
 * -1.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateLoyaltyAccountMutation

@Suppress("DEPRECATION")
object UpdateLoyaltyAccountMutation_ResponseAdapter {
  /**
   * Top level of the response, holding only updateLoyaltyAccount.
   */
  object Data : Adapter<UpdateLoyaltyAccountMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateLoyaltyAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLoyaltyAccountMutation.Data {
      var updateLoyaltyAccount: UpdateLoyaltyAccountMutation.UpdateLoyaltyAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and a JSON null both leave updateLoyaltyAccount null.
          0 -> updateLoyaltyAccount = UpdateLoyaltyAccount.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateLoyaltyAccountMutation.Data(
        updateLoyaltyAccount = updateLoyaltyAccount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateLoyaltyAccountMutation.Data) {
      writer.name("updateLoyaltyAccount")
      UpdateLoyaltyAccount.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateLoyaltyAccount)
    }
  }

  /**
   * Result object of the update, read in a single pass with code as its only field.
   */
  object UpdateLoyaltyAccount : Adapter<UpdateLoyaltyAccountMutation.UpdateLoyaltyAccount> {
    private val RESPONSE_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLoyaltyAccountMutation.UpdateLoyaltyAccount {
      var code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so code is null both when the key is missing
          // and when its value is null.
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateLoyaltyAccountMutation.UpdateLoyaltyAccount(
        code = code
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateLoyaltyAccountMutation.UpdateLoyaltyAccount) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
