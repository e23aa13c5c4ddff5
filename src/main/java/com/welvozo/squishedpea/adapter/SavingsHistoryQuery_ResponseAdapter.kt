/*
 * Converts the SavingsHistoryQuery response between JSON and its Kotlin model, with one nested
 * adapter per object level: Data holds SavingsHistory, which holds a SavingsSummary and a
 * TripsHistory, whose result array holds Result items. Each fromJson walks its object's keys with
 * selectName against its own RESPONSE_NAMES list, stores each recognised value in a local and
 * builds the model once the object ends. Each toJson writes the same keys in list order and nests
 * children through obj(false).nullable(), so a null child becomes a JSON null rather than a
 * missing key. Every field is nullable, so absent keys leave nulls rather than failing.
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
import com.welvozo.squishedpea.SavingsHistoryQuery

@Suppress("DEPRECATION")
object SavingsHistoryQuery_ResponseAdapter {
  object Data : Adapter<SavingsHistoryQuery.Data> {
    /**
     * The position of each name here is the number matched in the when below, because selectName
     * returns the index of the matched name; reordering this list without the branches would store
     * values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("savingsHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsHistoryQuery.Data {
      var savingsHistory: SavingsHistoryQuery.SavingsHistory? = null
      // selectName skips keys not in RESPONSE_NAMES and returns -1 at the end of the object, which
      // falls to else and leaves the loop; a key that appears twice overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) consumes the nested object's braces without buffering it, and nullable()
          // turns a JSON null into a Kotlin null before the inner adapter runs.
          0 -> savingsHistory = SavingsHistory.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsHistoryQuery.Data(
        savingsHistory = savingsHistory
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsHistoryQuery.Data) {
      writer.name("savingsHistory")
      // The key is written even when the value is null, so the output always contains
      // savingsHistory, possibly as JSON null.
      SavingsHistory.obj(false).nullable().toJson(writer, customScalarAdapters, value.savingsHistory)
    }
  }

  object SavingsHistory : Adapter<SavingsHistoryQuery.SavingsHistory> {
    private val RESPONSE_NAMES = listOf("savingsSummary", "tripsHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsHistoryQuery.SavingsHistory {
      var savingsSummary: SavingsHistoryQuery.SavingsSummary? = null
      var tripsHistory: SavingsHistoryQuery.TripsHistory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Either child may be missing or null independently of the other; neither is required to
          // build SavingsHistory.
          0 -> savingsSummary = SavingsSummary.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> tripsHistory = TripsHistory.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsHistoryQuery.SavingsHistory(
        savingsSummary = savingsSummary,
        tripsHistory = tripsHistory
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsHistoryQuery.SavingsHistory) {
      writer.name("savingsSummary")
      SavingsSummary.obj(false).nullable().toJson(writer, customScalarAdapters, value.savingsSummary)
      writer.name("tripsHistory")
      TripsHistory.obj(false).nullable().toJson(writer, customScalarAdapters, value.tripsHistory)
    }
  }

  object SavingsSummary : Adapter<SavingsHistoryQuery.SavingsSummary> {
    /**
     * All four amounts are read as nullable doubles; an integral JSON number such as 12 is read as
     * 12.0.
     */
    private val RESPONSE_NAMES = listOf("couponSavings", "mvpSavings", "rewardsProgramSavings", "totalSavings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsHistoryQuery.SavingsSummary {
      var couponSavings: Double? = null
      var mvpSavings: Double? = null
      var rewardsProgramSavings: Double? = null
      var totalSavings: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> couponSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> mvpSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> rewardsProgramSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> totalSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsHistoryQuery.SavingsSummary(
        couponSavings = couponSavings,
        mvpSavings = mvpSavings,
        rewardsProgramSavings = rewardsProgramSavings,
        totalSavings = totalSavings
      )
    }

    /**
     * Writes the four keys in the same order as RESPONSE_NAMES, each as a number or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsHistoryQuery.SavingsSummary) {
      writer.name("couponSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponSavings)
      writer.name("mvpSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.mvpSavings)
      writer.name("rewardsProgramSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardsProgramSavings)
      writer.name("totalSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalSavings)
    }
  }

  object TripsHistory : Adapter<SavingsHistoryQuery.TripsHistory> {
    /**
     * start and total are plain nullable ints read beside the result array; nothing here checks
     * them against the array's length.
     */
    private val RESPONSE_NAMES = listOf("result", "start", "total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsHistoryQuery.TripsHistory {
      var result: List<SavingsHistoryQuery.Result?>? = null
      var start: Int? = null
      var total: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Two levels of nullability: the outer nullable() lets the whole array be null, and the
          // inner nullable() lets each element be null, giving List<Result?>?; for example [{...},
          // null] yields a two-element list whose second entry is null.
          0 -> result = Result.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsHistoryQuery.TripsHistory(
        result = result,
        start = start,
        total = total
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsHistoryQuery.TripsHistory) {
      writer.name("result")
      // Mirrors the read chain, so a null list writes JSON null and null elements write null
      // entries inside the array.
      Result.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.result)
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }

  object Result : Adapter<SavingsHistoryQuery.Result> {
    /**
     * Seven keys; the indices 0 to 6 in fromJson follow this order.
     */
    private val RESPONSE_NAMES = listOf("date", "totalSavings", "orderType", "orderId", "mvpSavings", "couponSavings", "rewardsProgramSavings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsHistoryQuery.Result {
      var date: String? = null
      var totalSavings: Double? = null
      var orderType: String? = null
      var orderId: String? = null
      var mvpSavings: Double? = null
      var couponSavings: Double? = null
      var rewardsProgramSavings: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // date is kept as the raw string from the JSON; no parsing into a date type happens
          // here.
          0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> orderType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> mvpSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> couponSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> rewardsProgramSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsHistoryQuery.Result(
        date = date,
        totalSavings = totalSavings,
        orderType = orderType,
        orderId = orderId,
        mvpSavings = mvpSavings,
        couponSavings = couponSavings,
        rewardsProgramSavings = rewardsProgramSavings
      )
    }

    /**
     * Output key order follows RESPONSE_NAMES regardless of the order the keys arrived in when
     * read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsHistoryQuery.Result) {
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("totalSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalSavings)
      writer.name("orderType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderType)
      writer.name("orderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("mvpSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.mvpSavings)
      writer.name("couponSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponSavings)
      writer.name("rewardsProgramSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardsProgramSavings)
    }
  }
}
