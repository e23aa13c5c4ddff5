/*
 * Converts the rewardsInfo response between JSON and the GetRewardsInfoQuery model, with one
 * nested adapter per object level: Data holds RewardsInfo, which holds a list of Balance, each of
 * which holds a list of BalanceDetail. Each fromJson loops over the keys of an object that the
 * obj() wrapper has already opened. It matches each key by its position in its own RESPONSE_NAMES
 * and leaves any absent field null. Each toJson writes every field, nulls included, in list order,
 * and relies on the same wrapper to open and close the object.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.type.RewardsProgramCode
import com.welvozo.squishedpea.type.adapter.RewardsProgramCode_ResponseAdapter

@Suppress("DEPRECATION")
object GetRewardsInfoQuery_ResponseAdapter {
  object Data : Adapter<GetRewardsInfoQuery.Data> {
    /**
     * Field names this adapter recognises; the index of each name is the branch number used in
     * fromJson, so inserting a name means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf("rewardsInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsInfoQuery.Data {
      var rewardsInfo: GetRewardsInfoQuery.RewardsInfo? = null
      // Keys may arrive in any order; Apollo's selectName returns the list index of the next
      // recognised key and skips unrecognised ones, and any other result means the object is
      // exhausted, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object straight from the stream without buffering, and
          // nullable() lets a JSON null become a null rewardsInfo.
          0 -> rewardsInfo = RewardsInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, rewardsInfo is still null here, so an empty object {} gives
      // Data(rewardsInfo = null).
      return GetRewardsInfoQuery.Data(
        rewardsInfo = rewardsInfo
      )
    }

    /**
     * Writes only the name/value pair; the surrounding object is opened and closed by whichever
     * adapter wraps Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsInfoQuery.Data) {
      writer.name("rewardsInfo")
      RewardsInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.rewardsInfo)
    }
  }

  object RewardsInfo : Adapter<GetRewardsInfoQuery.RewardsInfo> {
    /**
     * Three keys; indices 0 to 2 select yearToDateSavings, rewardsName and balances in fromJson.
     */
    private val RESPONSE_NAMES = listOf("yearToDateSavings", "rewardsName", "balances")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsInfoQuery.RewardsInfo {
      var yearToDateSavings: Double? = null
      var rewardsName: String? = null
      var balances: List<GetRewardsInfoQuery.Balance?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> yearToDateSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> rewardsName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Two nullable() layers: the outer one lets the whole list be null, and the inner one
          // lets single entries be null, so [null, {...}] parses to a two-element list whose first
          // entry is null.
          2 -> balances = Balance.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRewardsInfoQuery.RewardsInfo(
        yearToDateSavings = yearToDateSavings,
        rewardsName = rewardsName,
        balances = balances
      )
    }

    /**
     * Fields are written in the fixed order of RESPONSE_NAMES, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsInfoQuery.RewardsInfo) {
      writer.name("yearToDateSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yearToDateSavings)
      writer.name("rewardsName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rewardsName)
      writer.name("balances")
      Balance.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.balances)
    }
  }

  object Balance : Adapter<GetRewardsInfoQuery.Balance> {
    /**
     * Seven keys, from id at 0 through balanceDetail at 6; the when branches in fromJson must keep
     * these positions.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "balance", "rewardsProgramCode", "rewardsProgramTitle", "availableDollarAmount", "balanceDetail")

    /**
     * Worked case: {"name":"Gold","id":"7"} makes selectName return 1 and then 0, so name is
     * "Gold", id is "7" and the other five fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsInfoQuery.Balance {
      var id: String? = null
      var name: String? = null
      var balance: Double? = null
      var rewardsProgramCode: RewardsProgramCode? = null
      var rewardsProgramTitle: String? = null
      var availableDollarAmount: Double? = null
      var balanceDetail: List<GetRewardsInfoQuery.BalanceDetail?>? = null
      // A key that appears twice is assigned twice, so the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> balance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The program code goes through the shared RewardsProgramCode_ResponseAdapter, wrapped
          // so that a JSON null yields null.
          3 -> rewardsProgramCode = RewardsProgramCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> rewardsProgramTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> availableDollarAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> balanceDetail = BalanceDetail.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRewardsInfoQuery.Balance(
        id = id,
        name = name,
        balance = balance,
        rewardsProgramCode = rewardsProgramCode,
        rewardsProgramTitle = rewardsProgramTitle,
        availableDollarAmount = availableDollarAmount,
        balanceDetail = balanceDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsInfoQuery.Balance) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("balance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("rewardsProgramCode")
      RewardsProgramCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.rewardsProgramCode)
      writer.name("rewardsProgramTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rewardsProgramTitle)
      writer.name("availableDollarAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableDollarAmount)
      writer.name("balanceDetail")
      BalanceDetail.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.balanceDetail)
    }
  }

  object BalanceDetail : Adapter<GetRewardsInfoQuery.BalanceDetail> {
    /**
     * Leaf adapter of the tree: every field is a nullable scalar, so it calls no further object
     * adapters.
     */
    private val RESPONSE_NAMES = listOf("type", "balance", "expirationDate", "rewardType", "dollarsToExpire", "balanceToExpire")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsInfoQuery.BalanceDetail {
      var type: String? = null
      var balance: Int? = null
      var expirationDate: String? = null
      var rewardType: String? = null
      var dollarsToExpire: Double? = null
      var balanceToExpire: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // balance is read as an Int here, whereas Balance.balance and the two ToExpire amounts
          // are read as Double.
          1 -> balance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> expirationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> rewardType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> dollarsToExpire = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> balanceToExpire = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRewardsInfoQuery.BalanceDetail(
        type = type,
        balance = balance,
        expirationDate = expirationDate,
        rewardType = rewardType,
        dollarsToExpire = dollarsToExpire,
        balanceToExpire = balanceToExpire
      )
    }

    /**
     * Mirrors fromJson field for field; null fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsInfoQuery.BalanceDetail) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("balance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("expirationDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("rewardType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rewardType)
      writer.name("dollarsToExpire")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dollarsToExpire)
      writer.name("balanceToExpire")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.balanceToExpire)
    }
  }
}
