/*
 * Converts the GetTimeSlotsQuery response between JSON and Kotlin models. Data reads slotsV2,
 * which SlotsV2 splits into header information, a slot list and the currently selected slot.
 * SlotHeaderInfo reads a list of Header objects, and each Slot reads a list of SlotRestrictionInfo
 * entries. SelectedSlot, Slot and Header have required fields read with the non-null Int and
 * String adapters, and they throw when such a field is absent. Every toJson writes all its fields
 * back, nulls included, in the order of its RESPONSE_NAMES.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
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
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.type.RestrictType
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.adapter.RestrictType_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.ServiceType_ResponseAdapter

@Suppress("DEPRECATION")
object GetTimeSlotsQuery_ResponseAdapter {
  object Data : Adapter<GetTimeSlotsQuery.Data> {
    /**
     * The only recognised name; index 0 is slotsV2.
     */
    private val RESPONSE_NAMES = listOf("slotsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimeSlotsQuery.Data {
      var slotsV2: GetTimeSlotsQuery.SlotsV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing slotsV2 leaves Data.slotsV2 null; otherwise obj reads the whole
          // nested object through SlotsV2.fromJson.
          0 -> slotsV2 = SlotsV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTimeSlotsQuery.Data(
        slotsV2 = slotsV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery.Data) {
      writer.name("slotsV2")
      SlotsV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.slotsV2)
    }
  }

  /**
   * Adapter for the object under slotsV2, which holds the header block, the slot list and the
   * chosen slot.
   */
  object SlotsV2 : Adapter<GetTimeSlotsQuery.SlotsV2> {
    /**
     * Indices: slotHeaderInfo is 0, slots is 1 and selectedSlot is 2.
     */
    private val RESPONSE_NAMES = listOf("slotHeaderInfo", "slots", "selectedSlot")

    /**
     * Reads the three parts in whatever order they arrive; none is required, so an empty object
     * gives a SlotsV2 with all three null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimeSlotsQuery.SlotsV2 {
      var slotHeaderInfo: GetTimeSlotsQuery.SlotHeaderInfo? = null
      var slots: List<GetTimeSlotsQuery.Slot?>? = null
      var selectedSlot: GetTimeSlotsQuery.SelectedSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotHeaderInfo = SlotHeaderInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // slots is a nullable array of nullable Slot objects, so an array such as [{...}, null]
          // keeps the null entry in its position.
          1 -> slots = Slot.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // selectedSlot uses its own adapter, with a different field order and fewer fields than
          // Slot, so the two adapters are not interchangeable.
          2 -> selectedSlot = SelectedSlot.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTimeSlotsQuery.SlotsV2(
        slotHeaderInfo = slotHeaderInfo,
        slots = slots,
        selectedSlot = selectedSlot
      )
    }

    /**
     * Writes the three parts in list order; a null part is written as JSON null, not omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery.SlotsV2) {
      writer.name("slotHeaderInfo")
      SlotHeaderInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.slotHeaderInfo)
      writer.name("slots")
      Slot.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.slots)
      writer.name("selectedSlot")
      SelectedSlot.obj(false).nullable().toJson(writer, customScalarAdapters, value.selectedSlot)
    }
  }

  /**
   * Adapter for selectedSlot, a single slot object without the discount, surcharge, premium and
   * restriction list that Slot reads.
   */
  object SelectedSlot : Adapter<GetTimeSlotsQuery.SelectedSlot> {
    /**
     * Thirteen names at indices 0 to 12; the branch numbers in fromJson follow this order, so
     * "serviceType" is 5 here but 13 in Slot's list.
     */
    private val RESPONSE_NAMES = listOf("id", "providerSlotId", "date", "timeStart", "timeEnd", "serviceType", "cutoffTime", "selected", "available", "isExternalSlotPartialZip", "providerId", "sameDay", "restricted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimeSlotsQuery.SelectedSlot {
      // Required fields also start as null, so the checks after the loop can tell whether each was
      // seen.
      var id: Int? = null
      var providerSlotId: String? = null
      var date: String? = null
      var timeStart: String? = null
      var timeEnd: String? = null
      var serviceType: ServiceType? = null
      var cutoffTime: String? = null
      var selected: Boolean? = null
      var available: Boolean? = null
      var isExternalSlotPartialZip: Boolean? = null
      var providerId: String? = null
      var sameDay: Boolean? = null
      var restricted: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no null form, so a JSON null for id fails here while reading, whereas a
          // missing id is caught by the check after the loop.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> providerSlotId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> timeStart = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> timeEnd = StringAdapter.fromJson(reader, customScalarAdapters)
          // ServiceType_ResponseAdapter is wrapped in nullable, so a JSON null gives a null
          // serviceType.
          5 -> serviceType = ServiceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> cutoffTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> isExternalSlotPartialZip = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> providerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> sameDay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> restricted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkFieldNotMissing throws when a required name never appeared, so the !! below cannot
      // fail for a reply that passes these four checks.
      checkFieldNotMissing(id, "id")
      checkFieldNotMissing(providerSlotId, "providerSlotId")
      checkFieldNotMissing(timeStart, "timeStart")
      checkFieldNotMissing(timeEnd, "timeEnd")
      // Only id, providerSlotId, timeStart and timeEnd are non-null in the model; the other nine
      // properties may stay null.
      return GetTimeSlotsQuery.SelectedSlot(
        id = id!!,
        providerSlotId = providerSlotId!!,
        date = date,
        timeStart = timeStart!!,
        timeEnd = timeEnd!!,
        serviceType = serviceType,
        cutoffTime = cutoffTime,
        selected = selected,
        available = available,
        isExternalSlotPartialZip = isExternalSlotPartialZip,
        providerId = providerId,
        sameDay = sameDay,
        restricted = restricted
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery.SelectedSlot) {
      // Required fields go through the same non-null adapters that fromJson used, so the output
      // has the shape this adapter reads.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("providerSlotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.providerSlotId)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("timeStart")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeStart)
      writer.name("timeEnd")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeEnd)
      writer.name("serviceType")
      ServiceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("cutoffTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cutoffTime)
      writer.name("selected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
      writer.name("available")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.available)
      writer.name("isExternalSlotPartialZip")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExternalSlotPartialZip)
      writer.name("providerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.providerId)
      writer.name("sameDay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sameDay)
      writer.name("restricted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.restricted)
    }
  }

  /**
   * Adapter for each entry of slots; it reads the full slot field set, including discount,
   * surcharge and a nested restriction list.
   */
  object Slot : Adapter<GetTimeSlotsQuery.Slot> {
    /**
     * Seventeen names at indices 0 to 16; for example "providerSlotId" is index 7 here but 1 in
     * SelectedSlot's list.
     */
    private val RESPONSE_NAMES = listOf("id", "date", "timeStart", "timeEnd", "discount", "selected", "available", "providerSlotId", "cutoffTime", "surcharge", "premium", "sameDay", "restricted", "serviceType", "isExternalSlotPartialZip", "providerId", "slotRestrictionInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimeSlotsQuery.Slot {
      // id, timeStart, timeEnd and providerSlotId are required; they begin as null so that a
      // missing one can be detected after the loop.
      var id: Int? = null
      var date: String? = null
      var timeStart: String? = null
      var timeEnd: String? = null
      var discount: Double? = null
      var selected: Boolean? = null
      var available: Boolean? = null
      var providerSlotId: String? = null
      var cutoffTime: String? = null
      var surcharge: Double? = null
      var premium: Boolean? = null
      var sameDay: Boolean? = null
      var restricted: Boolean? = null
      var serviceType: ServiceType? = null
      var isExternalSlotPartialZip: Boolean? = null
      var providerId: String? = null
      var slotRestrictionInfo: List<GetTimeSlotsQuery.SlotRestrictionInfo?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> timeStart = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> timeEnd = StringAdapter.fromJson(reader, customScalarAdapters)
          // discount and surcharge use NullableDoubleAdapter, so a whole number such as 2 is read
          // as 2.0 and a null stays null.
          4 -> discount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> providerSlotId = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> cutoffTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> surcharge = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> sameDay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> restricted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> serviceType = ServiceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          14 -> isExternalSlotPartialZip = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> providerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The same nullable-list-of-nullable-objects chain as slots: SlotRestrictionInfo reads
          // each element, and a null element is kept.
          16 -> slotRestrictionInfo = SlotRestrictionInfo.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in this order and the first failure throws, so a slot missing both id and
      // timeStart produces an error naming id.
      checkFieldNotMissing(id, "id")
      checkFieldNotMissing(timeStart, "timeStart")
      checkFieldNotMissing(timeEnd, "timeEnd")
      checkFieldNotMissing(providerSlotId, "providerSlotId")
      // An object with only id, timeStart, timeEnd and providerSlotId builds a Slot whose other
      // thirteen properties are null.
      return GetTimeSlotsQuery.Slot(
        id = id!!,
        date = date,
        timeStart = timeStart!!,
        timeEnd = timeEnd!!,
        discount = discount,
        selected = selected,
        available = available,
        providerSlotId = providerSlotId!!,
        cutoffTime = cutoffTime,
        surcharge = surcharge,
        premium = premium,
        sameDay = sameDay,
        restricted = restricted,
        serviceType = serviceType,
        isExternalSlotPartialZip = isExternalSlotPartialZip,
        providerId = providerId,
        slotRestrictionInfo = slotRestrictionInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery.Slot) {
      // Every field is written in RESPONSE_NAMES order, including nulls and the nested restriction
      // list.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("timeStart")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeStart)
      writer.name("timeEnd")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeEnd)
      writer.name("discount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discount)
      writer.name("selected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
      writer.name("available")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.available)
      writer.name("providerSlotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.providerSlotId)
      writer.name("cutoffTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cutoffTime)
      writer.name("surcharge")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.surcharge)
      writer.name("premium")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
      writer.name("sameDay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sameDay)
      writer.name("restricted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.restricted)
      writer.name("serviceType")
      ServiceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("isExternalSlotPartialZip")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExternalSlotPartialZip)
      writer.name("providerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.providerId)
      writer.name("slotRestrictionInfo")
      SlotRestrictionInfo.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.slotRestrictionInfo)
    }
  }

  /**
   * Adapter for each entry of a slot's slotRestrictionInfo array.
   */
  object SlotRestrictionInfo : Adapter<GetTimeSlotsQuery.SlotRestrictionInfo> {
    /**
     * name is 0, prodId is 1 and restrictType is 2; none of them is required.
     */
    private val RESPONSE_NAMES = listOf("name", "prodId", "restrictType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimeSlotsQuery.SlotRestrictionInfo {
      var name: String? = null
      var prodId: Int? = null
      var restrictType: RestrictType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter lets a JSON null leave prodId null, where IntAdapter would fail
          // while reading.
          1 -> prodId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // RestrictType_ResponseAdapter is wrapped in nullable, so a null restrictType is
          // accepted.
          2 -> restrictType = RestrictType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTimeSlotsQuery.SlotRestrictionInfo(
        name = name,
        prodId = prodId,
        restrictType = restrictType
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery.SlotRestrictionInfo) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("prodId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.prodId)
      writer.name("restrictType")
      RestrictType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.restrictType)
    }
  }

  /**
   * Adapter for slotHeaderInfo, a count plus a list of Header objects.
   */
  object SlotHeaderInfo : Adapter<GetTimeSlotsQuery.SlotHeaderInfo> {
    /**
     * attendedCount is index 0 and headers is index 1.
     */
    private val RESPONSE_NAMES = listOf("attendedCount", "headers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimeSlotsQuery.SlotHeaderInfo {
      var attendedCount: Int? = null
      var headers: List<GetTimeSlotsQuery.Header?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> attendedCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // headers is a nullable array of nullable Header objects, and Header.fromJson reads each
          // element.
          1 -> headers = Header.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTimeSlotsQuery.SlotHeaderInfo(
        attendedCount = attendedCount,
        headers = headers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery.SlotHeaderInfo) {
      writer.name("attendedCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.attendedCount)
      writer.name("headers")
      Header.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.headers)
    }
  }

  /**
   * Adapter for each entry of headers.
   */
  object Header : Adapter<GetTimeSlotsQuery.Header> {
    /**
     * Seven names; attendedCount sits at index 0 here as on SlotHeaderInfo, but this list is
     * separate and applies only inside each header object.
     */
    private val RESPONSE_NAMES = listOf("attendedCount", "date", "id", "maxDiscount", "selected", "statusCode", "statusMsg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimeSlotsQuery.Header {
      var attendedCount: Int? = null
      var date: String? = null
      var id: Int? = null
      var maxDiscount: Double? = null
      var selected: Boolean? = null
      var statusCode: String? = null
      var statusMsg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> attendedCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // date is required here, unlike in Slot and SelectedSlot, so StringAdapter is used and a
          // JSON null fails while reading.
          1 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> maxDiscount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> statusCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> statusMsg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only date and id are required, and date is checked first, so a header missing both throws
      // an error naming date.
      checkFieldNotMissing(date, "date")
      checkFieldNotMissing(id, "id")
      // attendedCount, maxDiscount, selected, statusCode and statusMsg pass through as read and
      // may be null.
      return GetTimeSlotsQuery.Header(
        attendedCount = attendedCount,
        date = date!!,
        id = id!!,
        maxDiscount = maxDiscount,
        selected = selected,
        statusCode = statusCode,
        statusMsg = statusMsg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery.Header) {
      // Writes all seven names, nulls included, in the order of RESPONSE_NAMES.
      writer.name("attendedCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.attendedCount)
      writer.name("date")
      StringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("maxDiscount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxDiscount)
      writer.name("selected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
      writer.name("statusCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusCode)
      writer.name("statusMsg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusMsg)
    }
  }
}
