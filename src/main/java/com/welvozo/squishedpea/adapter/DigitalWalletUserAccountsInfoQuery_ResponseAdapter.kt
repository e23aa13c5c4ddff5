/*
 * Maps the digital wallet user accounts query response between JSON and Kotlin through three
 * adapters. Data reads one nullable object. DigitalWalletUserAccountsInfo reads a customer id, a
 * nullable list of accounts and a nullable welcome flag. Account reads five nullable strings per
 * bank account. Data hands off to DigitalWalletUserAccountsInfo, which hands each array element to
 * Account, and toJson retraces the same path when writing. Nothing here is required, so a response
 * with missing keys still produces a model whose absent parts are null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.DigitalWalletUserAccountsInfoQuery

@Suppress("DEPRECATION")
object DigitalWalletUserAccountsInfoQuery_ResponseAdapter {
  object Data : Adapter<DigitalWalletUserAccountsInfoQuery.Data> {
    private val RESPONSE_NAMES = listOf("digitalWalletUserAccountsInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletUserAccountsInfoQuery.Data {
      // Stays null unless the response holds the key with an object value; an explicit JSON null
      // also leaves it null.
      var digitalWalletUserAccountsInfo: DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> digitalWalletUserAccountsInfo = DigitalWalletUserAccountsInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DigitalWalletUserAccountsInfoQuery.Data(
        digitalWalletUserAccountsInfo = digitalWalletUserAccountsInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletUserAccountsInfoQuery.Data) {
      writer.name("digitalWalletUserAccountsInfo")
      DigitalWalletUserAccountsInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.digitalWalletUserAccountsInfo)
    }
  }

  object DigitalWalletUserAccountsInfo : Adapter<DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo> {
    private val RESPONSE_NAMES = listOf("digitalWalletCustomerId", "accounts", "isPayByBankWelcomeComplete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo {
      // Each local starts null, so a key absent from the JSON leaves the matching property null
      // instead of failing.
      var digitalWalletCustomerId: String? = null
      var accounts: List<DigitalWalletUserAccountsInfoQuery.Account?>? = null
      var isPayByBankWelcomeComplete: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> digitalWalletCustomerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // "accounts": null gives a null property, and [] gives an empty list.
          // [{"accountId":"1"}, null] gives two entries: an Account with only accountId set, and a
          // null.
          1 -> accounts = Account.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // isPayByBankWelcomeComplete has three states in the model: true, false, or null when it
          // is absent or null in the response.
          2 -> isPayByBankWelcomeComplete = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo(
        digitalWalletCustomerId = digitalWalletCustomerId,
        accounts = accounts,
        isPayByBankWelcomeComplete = isPayByBankWelcomeComplete
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletUserAccountsInfoQuery.DigitalWalletUserAccountsInfo) {
      writer.name("digitalWalletCustomerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.digitalWalletCustomerId)
      writer.name("accounts")
      // Uses the same wrapper chain as fromJson, so a written accounts array reads back with the
      // same shape, null entries included.
      Account.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.accounts)
      writer.name("isPayByBankWelcomeComplete")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPayByBankWelcomeComplete)
    }
  }

  object Account : Adapter<DigitalWalletUserAccountsInfoQuery.Account> {
    /**
     * Each name's index here is its branch number in fromJson, from accountId at 0 through
     * accountStatus at 4.
     */
    private val RESPONSE_NAMES = listOf("accountId", "bankName", "bankAccountLastFour", "accountType", "accountStatus")

    /**
     * Called once per array element through obj(), which supplies the enclosing braces, so this
     * method reads only the keys inside one account.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletUserAccountsInfoQuery.Account {
      var accountId: String? = null
      var bankName: String? = null
      var bankAccountLastFour: String? = null
      // accountType and accountStatus arrive as plain strings; nothing here checks them against a
      // fixed set, so unfamiliar values pass through unchanged.
      var accountType: String? = null
      var accountStatus: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> bankName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> bankAccountLastFour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> accountType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> accountStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DigitalWalletUserAccountsInfoQuery.Account(
        accountId = accountId,
        bankName = bankName,
        bankAccountLastFour = bankAccountLastFour,
        accountType = accountType,
        accountStatus = accountStatus
      )
    }

    /**
     * Every key is emitted, null or not, in the order of RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletUserAccountsInfoQuery.Account) {
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("bankName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankName)
      writer.name("bankAccountLastFour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankAccountLastFour)
      writer.name("accountType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountType)
      writer.name("accountStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountStatus)
    }
  }
}
