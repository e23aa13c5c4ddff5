/*
 * Parses the bonus offers query response into Data and writes it back as JSON. Data reads
 * loyaltyOffersV2, a nullable list whose entries may each be null, and hands every non-null entry
 * to LoyaltyOffersV2. That adapter maps twenty-four keys by index onto typed locals and then
 * builds one offer. id is the only required field: checkFieldNotMissing rejects an offer without
 * it, and all other fields may be absent or null. toJson writes the same keys in the same order,
 * so a round trip keeps every field.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetBonusOffersListQuery

@Suppress("DEPRECATION")
object GetBonusOffersListQuery_ResponseAdapter {
  object Data : Adapter<GetBonusOffersListQuery.Data> {
    /**
     * The index of each name is what selectName returns to the when below.
     */
    private val RESPONSE_NAMES = listOf("loyaltyOffersV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBonusOffersListQuery.Data {
      var loyaltyOffersV2: List<GetBonusOffersListQuery.LoyaltyOffersV2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: obj(false) reads one offer object,
          // nullable() allows a null entry, list() reads the JSON array, and the outer nullable()
          // allows the whole field to be null. For example, [null, {"id":"a"}] gives a two-element
          // list whose first element is null, while a JSON null gives a null list.
          0 -> loyaltyOffersV2 = LoyaltyOffersV2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBonusOffersListQuery.Data(
        loyaltyOffersV2 = loyaltyOffersV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBonusOffersListQuery.Data) {
      writer.name("loyaltyOffersV2")
      // The same chain writes the list, so null entries and a null list come out as JSON nulls.
      LoyaltyOffersV2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.loyaltyOffersV2)
    }
  }

  object LoyaltyOffersV2 : Adapter<GetBonusOffersListQuery.LoyaltyOffersV2> {
    /**
     * Each name's position is its branch number below; for example "goal" is 9 and is read with
     * NullableIntAdapter, and "activationEndDate" is 23. Adding a field means appending it here
     * and adding a branch with the matching index.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "description", "title", "startDate", "endDate", "optedIn", "progress", "unit", "goal", "percentComplete", "redeemValue", "rewardType", "rewardValue", "maxDiscount", "pointDisplay", "free", "legalText", "offerType", "imageUrl", "earnValue", "header", "limitsReached", "activationEndDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBonusOffersListQuery.LoyaltyOffersV2 {
      // Every local starts as null, so any key missing from the JSON leaves its field null; only
      // id is checked afterwards.
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var title: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var optedIn: Boolean? = null
      var progress: Double? = null
      var unit: String? = null
      var goal: Int? = null
      var percentComplete: Int? = null
      var redeemValue: String? = null
      var rewardType: String? = null
      var rewardValue: Double? = null
      var maxDiscount: Double? = null
      var pointDisplay: String? = null
      var free: Boolean? = null
      var legalText: String? = null
      var offerType: String? = null
      var imageUrl: String? = null
      var earnValue: String? = null
      var header: String? = null
      var limitsReached: Boolean? = null
      var activationEndDate: String? = null
      // The loop reads one known key per pass and ends at the first result outside the list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, unlike the other fields, because it is the one
          // required field.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter type follows the field type: Boolean fields use NullableBooleanAdapter,
          // Double fields such as progress use NullableDoubleAdapter, and the Int fields goal and
          // percentComplete use NullableIntAdapter.
          6 -> optedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> progress = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> goal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> percentComplete = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> redeemValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> rewardType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> rewardValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          14 -> maxDiscount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          15 -> pointDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> legalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> offerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> earnValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> limitsReached = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> activationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This fails when the offer object had no id key, before the !! below could throw a plain
      // null-pointer error.
      checkFieldNotMissing(id, "id")
      // At this point id is known to be non-null, so the !! cannot fail.
      return GetBonusOffersListQuery.LoyaltyOffersV2(
        id = id!!,
        name = name,
        description = description,
        title = title,
        startDate = startDate,
        endDate = endDate,
        optedIn = optedIn,
        progress = progress,
        unit = unit,
        goal = goal,
        percentComplete = percentComplete,
        redeemValue = redeemValue,
        rewardType = rewardType,
        rewardValue = rewardValue,
        maxDiscount = maxDiscount,
        pointDisplay = pointDisplay,
        free = free,
        legalText = legalText,
        offerType = offerType,
        imageUrl = imageUrl,
        earnValue = earnValue,
        header = header,
        limitsReached = limitsReached,
        activationEndDate = activationEndDate
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES; id goes through the non-null
     * StringAdapter, and each nullable value is written as JSON null when it is missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBonusOffersListQuery.LoyaltyOffersV2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("optedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.optedIn)
      writer.name("progress")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.progress)
      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
      writer.name("goal")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("percentComplete")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.percentComplete)
      writer.name("redeemValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redeemValue)
      writer.name("rewardType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rewardType)
      writer.name("rewardValue")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardValue)
      writer.name("maxDiscount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxDiscount)
      writer.name("pointDisplay")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pointDisplay)
      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      writer.name("legalText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalText)
      writer.name("offerType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerType)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("earnValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.earnValue)
      writer.name("header")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.header)
      writer.name("limitsReached")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.limitsReached)
      writer.name("activationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activationEndDate)
    }
  }
}
