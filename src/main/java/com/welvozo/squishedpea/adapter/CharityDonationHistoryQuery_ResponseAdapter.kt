/*
 * Decodes and encodes the JSON response of CharityDonationHistoryQuery through four nested
 * adapters. Data holds charityDonationHistory, which holds two totals and a list of Donation, and
 * each Donation holds a period and a list of Entry. Each fromJson walks the keys of one object,
 * passes nested objects to the child adapter through obj(false), and builds the model only after
 * the loop ends. Each toJson writes the same keys back in a fixed order. The objects keep no
 * mutable state, and every value being built lives in locals of the current call.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CharityDonationHistoryQuery

@Suppress("DEPRECATION")
object CharityDonationHistoryQuery_ResponseAdapter {
  object Data : Adapter<CharityDonationHistoryQuery.Data> {
    /**
     * A name's position in this list is the number its when branch matches, so adding or
     * reordering names means renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf("charityDonationHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CharityDonationHistoryQuery.Data {
      var charityDonationHistory: CharityDonationHistoryQuery.CharityDonationHistory? = null
      // Keys may arrive in any order. selectName returns the list index of the matched key, and
      // the loop ends on any other result. Fields that never appeared stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested JSON object straight from the stream without buffering.
          // nullable() turns a JSON null into a Kotlin null.
          0 -> charityDonationHistory = CharityDonationHistory.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CharityDonationHistoryQuery.Data(
        charityDonationHistory = charityDonationHistory
      )
    }

    /**
     * Writes only the name and value; the braces around the nested fields come from the obj
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CharityDonationHistoryQuery.Data) {
      writer.name("charityDonationHistory")
      CharityDonationHistory.obj(false).nullable().toJson(writer, customScalarAdapters, value.charityDonationHistory)
    }
  }

  object CharityDonationHistory : Adapter<CharityDonationHistoryQuery.CharityDonationHistory> {
    private val RESPONSE_NAMES = listOf("userTotal", "programTotal", "donations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CharityDonationHistoryQuery.CharityDonationHistory {
      var userTotal: Double? = null
      var programTotal: Double? = null
      var donations: List<CharityDonationHistoryQuery.Donation>? = null
      // Example: {"programTotal": 12.5, "userTotal": 3.0} gives selectName results 1 then 0. So
      // programTotal is 12.5 and userTotal is 3.0, and donations stays null because its key never
      // appears.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userTotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> programTotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads a JSON array of donation objects. Only the whole list may be null;
          // each element is decoded as a non-null Donation.
          2 -> donations = Donation.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CharityDonationHistoryQuery.CharityDonationHistory(
        userTotal = userTotal,
        programTotal = programTotal,
        donations = donations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CharityDonationHistoryQuery.CharityDonationHistory) {
      writer.name("userTotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.userTotal)
      writer.name("programTotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.programTotal)
      writer.name("donations")
      Donation.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.donations)
    }
  }

  object Donation : Adapter<CharityDonationHistoryQuery.Donation> {
    private val RESPONSE_NAMES = listOf("period", "entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CharityDonationHistoryQuery.Donation {
      var period: String? = null
      var entries: List<CharityDonationHistoryQuery.Entry>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> period = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same shape as donations one level up: a nullable array whose elements are non-null
          // Entry objects.
          1 -> entries = Entry.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CharityDonationHistoryQuery.Donation(
        period = period,
        entries = entries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CharityDonationHistoryQuery.Donation) {
      writer.name("period")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.period)
      writer.name("entries")
      Entry.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.entries)
    }
  }

  object Entry : Adapter<CharityDonationHistoryQuery.Entry> {
    private val RESPONSE_NAMES = listOf("amount", "title", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CharityDonationHistoryQuery.Entry {
      var amount: Double? = null
      var title: String? = null
      var date: String? = null
      // amount is read as a nullable double, while title and date stay raw strings with no date
      // parsing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CharityDonationHistoryQuery.Entry(
        amount = amount,
        title = title,
        date = date
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order. A null field is still written, as an explicit JSON
     * null rather than an omitted key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CharityDonationHistoryQuery.Entry) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
}
