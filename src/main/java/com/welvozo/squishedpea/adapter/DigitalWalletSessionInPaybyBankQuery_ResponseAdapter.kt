/*
 * Converts the response of the pay-by-bank digital wallet session query between JSON and its
 * model. Data reads a nullable session object and delegates it to DigitalWalletSessionInPaybyBank,
 * whose four fields, unlike those of the other adapters here, are all required. The inner reader
 * collects them in any order, then checks each one and throws if any is missing, so a partial
 * session never reaches the caller.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.DigitalWalletSessionInPaybyBankQuery

@Suppress("DEPRECATION")
object DigitalWalletSessionInPaybyBankQuery_ResponseAdapter {
  object Data : Adapter<DigitalWalletSessionInPaybyBankQuery.Data> {
    private val RESPONSE_NAMES = listOf("digitalWalletSessionInPaybyBank")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletSessionInPaybyBankQuery.Data {
      var digitalWalletSessionInPaybyBank: DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The session itself may be null; only the fields inside it are enforced.
          0 -> digitalWalletSessionInPaybyBank = DigitalWalletSessionInPaybyBank.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DigitalWalletSessionInPaybyBankQuery.Data(
        digitalWalletSessionInPaybyBank = digitalWalletSessionInPaybyBank
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletSessionInPaybyBankQuery.Data) {
      writer.name("digitalWalletSessionInPaybyBank")
      DigitalWalletSessionInPaybyBank.obj(false).nullable().toJson(writer, customScalarAdapters, value.digitalWalletSessionInPaybyBank)
    }
  }

  object DigitalWalletSessionInPaybyBank : Adapter<DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank> {
    private val RESPONSE_NAMES = listOf("tokenID", "expiresInSeconds", "issuedOn", "publicKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank {
      var tokenID: String? = null
      var expiresInSeconds: Int? = null
      var issuedOn: Double? = null
      var publicKey: String? = null
      // selectName returns 0 for tokenID, 1 for expiresInSeconds, 2 for issuedOn and 3 for
      // publicKey, so renaming or reordering the list means updating these branches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tokenID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiresInSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          // issuedOn goes through DoubleAdapter, so a whole-number value in the JSON is still
          // returned as a Double.
          2 -> issuedOn = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> publicKey = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in list order, so if both tokenID and publicKey are absent the exception
      // names tokenID.
      checkFieldNotMissing(tokenID, "tokenID")
      checkFieldNotMissing(expiresInSeconds, "expiresInSeconds")
      checkFieldNotMissing(issuedOn, "issuedOn")
      checkFieldNotMissing(publicKey, "publicKey")
      // The !! operators below cannot fail, because each value was checked just above.
      return DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank(
        tokenID = tokenID!!,
        expiresInSeconds = expiresInSeconds!!,
        issuedOn = issuedOn!!,
        publicKey = publicKey!!
      )
    }

    /**
     * Writes all four keys in list order, using the same scalar adapters as reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletSessionInPaybyBankQuery.DigitalWalletSessionInPaybyBank) {
      writer.name("tokenID")
      StringAdapter.toJson(writer, customScalarAdapters, value.tokenID)
      writer.name("expiresInSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.expiresInSeconds)
      writer.name("issuedOn")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.issuedOn)
      writer.name("publicKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicKey)
    }
  }
}
