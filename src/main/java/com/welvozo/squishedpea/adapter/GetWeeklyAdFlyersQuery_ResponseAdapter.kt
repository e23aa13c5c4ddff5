/*
 * Parses and writes the weeklyAdFlyers list of a GetWeeklyAdFlyersQuery response. Data reads the
 * top-level object and passes the flyers array to WeeklyAdFlyer through an adapter chain:
 * nullable() lets the whole list be null, list() walks the array, and obj(false) opens and closes
 * each entry's object. WeeklyAdFlyer then maps fourteen optional fields by name into locals and
 * builds the result. Writing follows the same chain and emits fields in the order of
 * RESPONSE_NAMES.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery

@Suppress("DEPRECATION")
object GetWeeklyAdFlyersQuery_ResponseAdapter {
  object Data : Adapter<GetWeeklyAdFlyersQuery.Data> {
    private val RESPONSE_NAMES = listOf("weeklyAdFlyers")

    /**
     * Expects the reader to be inside the data object already; no beginObject call happens here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdFlyersQuery.Data {
      var weeklyAdFlyers: List<GetWeeklyAdFlyersQuery.WeeklyAdFlyer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Entries are not wrapped in nullable(), which matches the non-null element type of the
          // list, so each array entry must be an object. For example, [{"id":"a"}] yields one
          // flyer with only id set; an absent or null weeklyAdFlyers key leaves the field null.
          0 -> weeklyAdFlyers = WeeklyAdFlyer.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWeeklyAdFlyersQuery.Data(
        weeklyAdFlyers = weeklyAdFlyers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdFlyersQuery.Data) {
      writer.name("weeklyAdFlyers")
      WeeklyAdFlyer.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.weeklyAdFlyers)
    }
  }

  object WeeklyAdFlyer : Adapter<GetWeeklyAdFlyersQuery.WeeklyAdFlyer> {
    /**
     * Each name's position drives a when branch in fromJson; for example, listPosition at position
     * 6 maps to branch 6. Inserting or reordering a name means renumbering every later branch.
     */
    private val RESPONSE_NAMES = listOf("id", "publicationId", "validFrom", "validTo", "sfmlUrl", "thumbnailUrl", "listPosition", "status", "expirationDate", "startDate", "sortOrder", "displayStartDate", "displayEndDate", "flyerName")

    /**
     * All fourteen fields are nullable and none is checked, so an empty object {} still yields a
     * flyer with every field null. Dates and URLs stay plain strings and are not parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdFlyersQuery.WeeklyAdFlyer {
      var id: String? = null
      var publicationId: String? = null
      var validFrom: String? = null
      var validTo: String? = null
      var sfmlUrl: String? = null
      var thumbnailUrl: String? = null
      var listPosition: Int? = null
      var status: String? = null
      var expirationDate: String? = null
      var startDate: String? = null
      var sortOrder: Int? = null
      var displayStartDate: String? = null
      var displayEndDate: String? = null
      var flyerName: String? = null
      // selectName returns the index of the matched name, so keys can arrive in any order. Once it
      // returns anything that is not a listed index, the else branch breaks out.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> validFrom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> validTo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> sfmlUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> listPosition = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> expirationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> sortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> displayStartDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> displayEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> flyerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWeeklyAdFlyersQuery.WeeklyAdFlyer(
        id = id,
        publicationId = publicationId,
        validFrom = validFrom,
        validTo = validTo,
        sfmlUrl = sfmlUrl,
        thumbnailUrl = thumbnailUrl,
        listPosition = listPosition,
        status = status,
        expirationDate = expirationDate,
        startDate = startDate,
        sortOrder = sortOrder,
        displayStartDate = displayStartDate,
        displayEndDate = displayEndDate,
        flyerName = flyerName
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order without braces, which the obj(false) wrapper in
     * Data.toJson supplies. Null values go out through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdFlyersQuery.WeeklyAdFlyer) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationId)
      writer.name("validFrom")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validFrom)
      writer.name("validTo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validTo)
      writer.name("sfmlUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sfmlUrl)
      writer.name("thumbnailUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
      writer.name("listPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.listPosition)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("expirationDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("sortOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
      writer.name("displayStartDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayStartDate)
      writer.name("displayEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayEndDate)
      writer.name("flyerName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flyerName)
    }
  }
}
