/*
 * Converts the order-information fragment and its whole tree of nested objects between streaming
 * JSON and the Kotlin models. OrderInformation.fromJson reads 28 top-level keys and passes each
 * nested object to a sibling adapter wrapped in obj(false).nullable(): DeliveryLocation, a
 * nullable list of Item, OrderStatusInfo, OrderProgress and PickupLocation1. Those adapters reach
 * further ones. For example, OrderProgress leads to DriverInfo, OutOfStockInfo, ProductInfo, Route
 * and SubstitutionInfo, and Item leads to Image, SubstituteReport and OutOfStockReport. Every
 * adapter reads keys by index from its own RESPONSE_NAMES and writes all of them back in that
 * order, and none opens its own object.
 */
package com.welvozo.squishedpea.fragment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.fragment.OrderInformation
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.adapter.OrderState_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.ServiceType_ResponseAdapter

/**
 * Applies to every adapter nested below, so deprecation warnings raised anywhere in them are
 * hidden.
 */
@Suppress("DEPRECATION")
object OrderInformationImpl_ResponseAdapter {
  /**
   * Top-level adapter for OrderInformation. The bare names DeliveryLocation, Item,
   * OrderStatusInfo, OrderProgress and PickupLocation1 inside it resolve to the sibling adapters
   * declared further down in this object.
   */
  object OrderInformation : Adapter<com.welvozo.squishedpea.fragment.OrderInformation> {
    /**
     * 28 names map to branches 0..27. For instance, serviceType is 12 and goes through the enum
     * adapter, items is 19, and trackingIdentity is 27. Inserting a name anywhere shifts every
     * later index, so the when branches must be renumbered in step.
     */
    private val RESPONSE_NAMES = listOf("basketId", "createDate", "cutoffTime", "cutoffTimeWithZoneOffset", "date", "expectedDateTime", "isPastCutoff", "orderId", "listId", "primary", "providerId", "serviceLocationId", "serviceType", "status", "timeEnd", "timeEndWithZoneOffset", "timeStart", "timeStartWithZoneOffset", "deliveryLocation", "items", "orderStatusInfo", "orderProgress", "pickupLocation", "timeSlotStart", "timeSlotEnd", "estimatedReadyTime", "isEditing", "trackingIdentity")

    /**
     * Expects the reader to be inside an already opened object, because it never calls
     * beginObject. It returns once the reader reports no more of these keys and leaves the closing
     * brace to the caller or to the obj() wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation {
      var basketId: String? = null
      var createDate: String? = null
      var cutoffTime: String? = null
      var cutoffTimeWithZoneOffset: String? = null
      var date: String? = null
      var expectedDateTime: String? = null
      // isPastCutoff is three-state: true, false, or null when the key is missing or holds JSON
      // null. Treating null as false is left to callers.
      var isPastCutoff: Boolean? = null
      var orderId: String? = null
      var listId: String? = null
      var primary: String? = null
      var providerId: String? = null
      var serviceLocationId: String? = null
      var serviceType: ServiceType? = null
      var status: String? = null
      var timeEnd: String? = null
      var timeEndWithZoneOffset: String? = null
      var timeStart: String? = null
      var timeStartWithZoneOffset: String? = null
      var deliveryLocation: com.welvozo.squishedpea.fragment.OrderInformation.DeliveryLocation? = null
      // items has two levels of nullability: the list itself may be null, and so may each element
      // in it.
      var items: List<com.welvozo.squishedpea.fragment.OrderInformation.Item?>? = null
      var orderStatusInfo: com.welvozo.squishedpea.fragment.OrderInformation.OrderStatusInfo? = null
      var orderProgress: com.welvozo.squishedpea.fragment.OrderInformation.OrderProgress? = null
      var pickupLocation: com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation1? = null
      var timeSlotStart: String? = null
      var timeSlotEnd: String? = null
      var estimatedReadyTime: String? = null
      var isEditing: Boolean? = null
      var trackingIdentity: String? = null
      // Each pass consumes one key and its value. For {"orderId":"A1","status":"OPEN"}, selectName
      // returns 7, then 13, then a value outside 0..27, which breaks out with only orderId and
      // status set. A key that appears twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> basketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cutoffTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cutoffTimeWithZoneOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> expectedDateTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> isPastCutoff = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> listId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> providerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> serviceLocationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ServiceType_ResponseAdapter turns the value into the ServiceType type. Because
          // nullable() checks for JSON null first, the enum adapter only sees non-null values.
          12 -> serviceType = ServiceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          13 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> timeEnd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> timeEndWithZoneOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> timeStart = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> timeStartWithZoneOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) opens and closes the nested object around DeliveryLocation.fromJson,
          // reading it straight from the stream rather than buffering it first.
          18 -> deliveryLocation = DeliveryLocation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // Reads in layers. The outer nullable() accepts null for the whole array, list() walks
          // its elements, and the inner nullable() lets individual entries be null. So
          // [{"name":"Eggs"}, null] decodes to a two-element list holding one Item and one null.
          19 -> items = Item.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // orderStatusInfo and orderProgress both descend further. OrderStatusInfo reaches
          // PickupLocation, while OrderProgress fans out into seven nested object adapters plus
          // the OrderState enum adapter.
          20 -> orderStatusInfo = OrderStatusInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          21 -> orderProgress = OrderProgress.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // This top-level pickupLocation uses PickupLocation1, the shape with name and
          // phoneNumber. The pickupLocation nested under orderStatusInfo uses the separate
          // PickupLocation adapter with a different key list.
          22 -> pickupLocation = PickupLocation1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          23 -> timeSlotStart = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> timeSlotEnd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> estimatedReadyTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> isEditing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          27 -> trackingIdentity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model once every key has been read. Fields whose keys never appeared are passed
      // as null, so all 28 constructor parameters must accept null.
      return com.welvozo.squishedpea.fragment.OrderInformation(
        basketId = basketId,
        createDate = createDate,
        cutoffTime = cutoffTime,
        cutoffTimeWithZoneOffset = cutoffTimeWithZoneOffset,
        date = date,
        expectedDateTime = expectedDateTime,
        isPastCutoff = isPastCutoff,
        orderId = orderId,
        listId = listId,
        primary = primary,
        providerId = providerId,
        serviceLocationId = serviceLocationId,
        serviceType = serviceType,
        status = status,
        timeEnd = timeEnd,
        timeEndWithZoneOffset = timeEndWithZoneOffset,
        timeStart = timeStart,
        timeStartWithZoneOffset = timeStartWithZoneOffset,
        deliveryLocation = deliveryLocation,
        items = items,
        orderStatusInfo = orderStatusInfo,
        orderProgress = orderProgress,
        pickupLocation = pickupLocation,
        timeSlotStart = timeSlotStart,
        timeSlotEnd = timeSlotEnd,
        estimatedReadyTime = estimatedReadyTime,
        isEditing = isEditing,
        trackingIdentity = trackingIdentity
      )
    }

    /**
     * Emits all 28 keys in RESPONSE_NAMES order with no enclosing braces. After a round trip
     * through fromJson and toJson, the keys come out in this order whatever order the input had,
     * and input keys outside the list are gone.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation) {
      writer.name("basketId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.basketId)
      writer.name("createDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createDate)
      writer.name("cutoffTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cutoffTime)
      writer.name("cutoffTimeWithZoneOffset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cutoffTimeWithZoneOffset)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("expectedDateTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expectedDateTime)
      writer.name("isPastCutoff")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPastCutoff)
      writer.name("orderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("listId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listId)
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("providerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.providerId)
      writer.name("serviceLocationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
      writer.name("serviceType")
      // serviceType is written through the same enum adapter used for reading, and the nullable()
      // wrapper writes a null value as JSON null.
      ServiceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("timeEnd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeEnd)
      writer.name("timeEndWithZoneOffset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeEndWithZoneOffset)
      writer.name("timeStart")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeStart)
      writer.name("timeStartWithZoneOffset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeStartWithZoneOffset)
      writer.name("deliveryLocation")
      // Each nested object is written inside braces added by obj(false), or as a bare JSON null
      // when the property is null.
      DeliveryLocation.obj(false).nullable().toJson(writer, customScalarAdapters, value.deliveryLocation)
      writer.name("items")
      // Writes null for a missing list. Otherwise it writes an array in which a null element
      // becomes JSON null and every other element becomes a braced Item object.
      Item.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("orderStatusInfo")
      OrderStatusInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.orderStatusInfo)
      writer.name("orderProgress")
      OrderProgress.obj(false).nullable().toJson(writer, customScalarAdapters, value.orderProgress)
      writer.name("pickupLocation")
      PickupLocation1.obj(false).nullable().toJson(writer, customScalarAdapters, value.pickupLocation)
      writer.name("timeSlotStart")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeSlotStart)
      writer.name("timeSlotEnd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeSlotEnd)
      writer.name("estimatedReadyTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedReadyTime)
      writer.name("isEditing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditing)
      writer.name("trackingIdentity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingIdentity)
    }
  }

  /**
   * Decodes the address object under deliveryLocation. All nine fields, including zip and phone,
   * are nullable strings with no format checks.
   */
  object DeliveryLocation : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.DeliveryLocation> {
    private val RESPONSE_NAMES = listOf("addressLine1", "addressLine2", "zip", "city", "state", "firstName", "lastName", "phone", "addressId")

    /**
     * Matching is by name, so {"city":"Springfield","zip":"12345"} sets branch 3 and then branch
     * 2. The other seven fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.DeliveryLocation {
      var addressLine1: String? = null
      var addressLine2: String? = null
      var zip: String? = null
      var city: String? = null
      var state: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var phone: String? = null
      var addressId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> addressId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.DeliveryLocation(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        zip = zip,
        city = city,
        state = state,
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        addressId = addressId
      )
    }

    /**
     * Writes addressLine1 through addressId in list order. A missing addressLine2, for example, is
     * written as "addressLine2":null rather than dropped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.DeliveryLocation) {
      writer.name("addressLine1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("addressId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressId)
    }
  }

  /**
   * Four-size image adapter used by Item. Image1 through Image5 below share the same four keys,
   * but each one decodes into its own OrderInformation model type, so they cannot be swapped at a
   * call site without changing the expected type.
   */
  object Image : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Image> {
    private val RESPONSE_NAMES = listOf("small", "medium", "large", "xlarge")

    /**
     * Reads up to four URLs by index. For example, {"large":"l.png"} hits branch 2, and small,
     * medium and xlarge come back null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Image {
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Image(
        small = small,
        medium = medium,
        large = large,
        xlarge = xlarge
      )
    }

    /**
     * Writes small, medium, large and xlarge in that order, using JSON null for any size that is
     * absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Image) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Same four keys as Image, but the result is an OrderInformation.Image1, which is the type
   * SubstituteReport's image field holds.
   */
  object Image1 : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Image1> {
    private val RESPONSE_NAMES = listOf("small", "medium", "large", "xlarge")

    /**
     * Branch indices 0..3 follow small, medium, large and xlarge. Any other index ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Image1 {
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Image1(
        small = small,
        medium = medium,
        large = large,
        xlarge = xlarge
      )
    }

    /**
     * Output order and null handling match the other image adapters: four keys, nulls written
     * explicitly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Image1) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Decodes the substituteReport object found on each Item. Its image goes through Image1 rather
   * than Image.
   */
  object SubstituteReport : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport> {
    /**
     * productId and quantity, at indices 0 and 2, are read as Ints. quantityMissing,
     * quantityMissingBeforeSubstitution and replacedQuantity are strings, so arithmetic that mixes
     * them needs an explicit conversion.
     */
    private val RESPONSE_NAMES = listOf("productId", "name", "quantity", "quantityMissing", "image", "quantityMissingBeforeSubstitution", "replacedQuantity", "substituteAcceptRejectCode")

    /**
     * For {"quantity":3,"replacedQuantity":"2"}, branches 2 and 6 run, giving quantity 3 as an Int
     * and replacedQuantity "2" as text.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport {
      var productId: Int? = null
      var name: String? = null
      var quantity: Int? = null
      var quantityMissing: String? = null
      var image: com.welvozo.squishedpea.fragment.OrderInformation.Image1? = null
      var quantityMissingBeforeSubstitution: String? = null
      var replacedQuantity: String? = null
      var substituteAcceptRejectCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> quantityMissing = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested image object is read through Image1 wrapped in obj(false).nullable(), so
          // "image":null yields a null image.
          4 -> image = Image1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> quantityMissingBeforeSubstitution = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> replacedQuantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> substituteAcceptRejectCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport(
        productId = productId,
        name = name,
        quantity = quantity,
        quantityMissing = quantityMissing,
        image = image,
        quantityMissingBeforeSubstitution = quantityMissingBeforeSubstitution,
        replacedQuantity = replacedQuantity,
        substituteAcceptRejectCode = substituteAcceptRejectCode
      )
    }

    /**
     * Writes the eight keys in list order, with the nested image between quantityMissing and
     * quantityMissingBeforeSubstitution.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport) {
      writer.name("productId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("quantityMissing")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityMissing)
      writer.name("image")
      Image1.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("quantityMissingBeforeSubstitution")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityMissingBeforeSubstitution)
      writer.name("replacedQuantity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.replacedQuantity)
      writer.name("substituteAcceptRejectCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.substituteAcceptRejectCode)
    }
  }

  /**
   * Two-field report reached from Item.outOfStockReport. Both quantities are strings.
   */
  object OutOfStockReport : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport> {
    /**
     * quantityMissingBeforeSubstitution is index 0 here, the reverse of OutOfStockReport1's list,
     * so the two adapters write their keys in opposite orders.
     */
    private val RESPONSE_NAMES = listOf("quantityMissingBeforeSubstitution", "quantityMissing")

    /**
     * Index 0 sets quantityMissingBeforeSubstitution and index 1 sets quantityMissing. Absent keys
     * leave nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport {
      var quantityMissingBeforeSubstitution: String? = null
      var quantityMissing: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quantityMissingBeforeSubstitution = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantityMissing = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport(
        quantityMissingBeforeSubstitution = quantityMissingBeforeSubstitution,
        quantityMissing = quantityMissing
      )
    }

    /**
     * Key order follows this adapter's own RESPONSE_NAMES, with quantityMissingBeforeSubstitution
     * written first.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport) {
      writer.name("quantityMissingBeforeSubstitution")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityMissingBeforeSubstitution)
      writer.name("quantityMissing")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityMissing)
    }
  }

  /**
   * Decodes one element of the items array. Elements that are JSON null never reach this adapter,
   * because the inner nullable() in the list chain returns null for them first.
   */
  object Item : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Item> {
    /**
     * Three of the eight names, image (3), substituteReport (6) and outOfStockReport (7), are
     * nested objects. The rest are scalars.
     */
    private val RESPONSE_NAMES = listOf("name", "productId", "orderedQuantity", "image", "size", "upc", "substituteReport", "outOfStockReport")

    /**
     * orderedQuantity is read as a string while productId is an Int. For
     * {"productId":42,"orderedQuantity":"2"}, branches 1 and 2 run.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Item {
      var name: String? = null
      var productId: Int? = null
      var orderedQuantity: String? = null
      var image: com.welvozo.squishedpea.fragment.OrderInformation.Image? = null
      var size: String? = null
      var upc: String? = null
      var substituteReport: com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport? = null
      var outOfStockReport: com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> orderedQuantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // image uses the plain Image adapter, which is the only place in this object that
          // adapter is used.
          3 -> image = Image.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> upc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // substituteReport and outOfStockReport are each optional nested objects, read through
          // their own adapters and null when absent or JSON null.
          6 -> substituteReport = SubstituteReport.obj(false).nullable().fromJson(reader, customScalarAdapters)
          7 -> outOfStockReport = OutOfStockReport.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Item(
        name = name,
        productId = productId,
        orderedQuantity = orderedQuantity,
        image = image,
        size = size,
        upc = upc,
        substituteReport = substituteReport,
        outOfStockReport = outOfStockReport
      )
    }

    /**
     * Writes the eight keys in list order, with each nested object in braces or as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Item) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("productId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("orderedQuantity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderedQuantity)
      writer.name("image")
      Image.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("upc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)
      writer.name("substituteReport")
      SubstituteReport.obj(false).nullable().toJson(writer, customScalarAdapters, value.substituteReport)
      writer.name("outOfStockReport")
      OutOfStockReport.obj(false).nullable().toJson(writer, customScalarAdapters, value.outOfStockReport)
    }
  }

  /**
   * Location shape used under orderStatusInfo. It carries id, latitude, address, city, state and
   * zip, all as strings, and differs from PickupLocation1's list.
   */
  object PickupLocation : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation> {
    /**
     * Six names for branches 0..5. latitude is index 1 and, like the rest, is kept as text.
     */
    private val RESPONSE_NAMES = listOf("id", "latitude", "address", "city", "state", "zip")

    /**
     * For {"address":"1 Main St","zip":"02134"}, branches 2 and 5 run. Leading zeros in zip
     * survive because it is read as a string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation {
      var id: String? = null
      var latitude: String? = null
      var address: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation(
        id = id,
        latitude = latitude,
        address = address,
        city = city,
        state = state,
        zip = zip
      )
    }

    /**
     * Writes id, latitude, address, city, state and zip in that order, with nulls written
     * explicitly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("latitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
    }
  }

  /**
   * Decodes the orderStatusInfo object. Many of its keys repeat top-level OrderInformation keys,
   * but they are read into a separate model, and nothing here keeps the two copies in agreement.
   */
  object OrderStatusInfo : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.OrderStatusInfo> {
    /**
     * 14 names, with serviceType at 0, pickupLocation at 10 and slotEndTime at 13. Only index 0
     * uses an enum adapter, and only index 10 is a nested object.
     */
    private val RESPONSE_NAMES = listOf("serviceType", "cutoffTime", "cutoffTimeWithZoneOffset", "isPastCutoff", "status", "timeStart", "timeStartWithZoneOffset", "timeEnd", "timeEndWithZoneOffset", "date", "pickupLocation", "slotDate", "slotStartTime", "slotEndTime")

    /**
     * Every local starts null. For {"status":"READY","slotDate":"x"}, branches 4 and 11 run and
     * the remaining twelve fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.OrderStatusInfo {
      var serviceType: ServiceType? = null
      var cutoffTime: String? = null
      var cutoffTimeWithZoneOffset: String? = null
      var isPastCutoff: Boolean? = null
      var status: String? = null
      var timeStart: String? = null
      var timeStartWithZoneOffset: String? = null
      var timeEnd: String? = null
      var timeEndWithZoneOffset: String? = null
      var date: String? = null
      var pickupLocation: com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation? = null
      var slotDate: String? = null
      var slotStartTime: String? = null
      var slotEndTime: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // serviceType is converted by the same ServiceType_ResponseAdapter as the top-level
          // field, with JSON null short-circuited by nullable().
          0 -> serviceType = ServiceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> cutoffTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cutoffTimeWithZoneOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isPastCutoff = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> timeStart = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> timeStartWithZoneOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> timeEnd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> timeEndWithZoneOffset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested pickup location here is read with PickupLocation, not PickupLocation1, so
          // name and phoneNumber keys inside it are not kept.
          10 -> pickupLocation = PickupLocation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          11 -> slotDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> slotStartTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> slotEndTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.OrderStatusInfo(
        serviceType = serviceType,
        cutoffTime = cutoffTime,
        cutoffTimeWithZoneOffset = cutoffTimeWithZoneOffset,
        isPastCutoff = isPastCutoff,
        status = status,
        timeStart = timeStart,
        timeStartWithZoneOffset = timeStartWithZoneOffset,
        timeEnd = timeEnd,
        timeEndWithZoneOffset = timeEndWithZoneOffset,
        date = date,
        pickupLocation = pickupLocation,
        slotDate = slotDate,
        slotStartTime = slotStartTime,
        slotEndTime = slotEndTime
      )
    }

    /**
     * Writes all 14 keys in list order, with serviceType through the enum adapter and
     * pickupLocation as a braced object or null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.OrderStatusInfo) {
      writer.name("serviceType")
      ServiceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("cutoffTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cutoffTime)
      writer.name("cutoffTimeWithZoneOffset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cutoffTimeWithZoneOffset)
      writer.name("isPastCutoff")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPastCutoff)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("timeStart")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeStart)
      writer.name("timeStartWithZoneOffset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeStartWithZoneOffset)
      writer.name("timeEnd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeEnd)
      writer.name("timeEndWithZoneOffset")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeEndWithZoneOffset)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("pickupLocation")
      PickupLocation.obj(false).nullable().toJson(writer, customScalarAdapters, value.pickupLocation)
      writer.name("slotDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotDate)
      writer.name("slotStartTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotStartTime)
      writer.name("slotEndTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotEndTime)
    }
  }

  /**
   * Two-string object under orderProgress.driverInfo.
   */
  object DriverInfo : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.DriverInfo> {
    private val RESPONSE_NAMES = listOf("firstName", "lastName")

    /**
     * Index 0 sets firstName and index 1 sets lastName. An object with neither key yields a
     * DriverInfo whose fields are both null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.DriverInfo {
      var firstName: String? = null
      var lastName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.DriverInfo(
        firstName = firstName,
        lastName = lastName
      )
    }

    /**
     * Always writes both keys, so an empty DriverInfo serializes as
     * {"firstName":null,"lastName":null} once the obj() wrapper adds braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.DriverInfo) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }

  /**
   * Coordinates under orderProgress.truckCoordinates. Latitude and longitude are read as strings,
   * so a value like "40.7" stays text and is not parsed into a number here.
   */
  object TruckCoordinate : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.TruckCoordinate> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude")

    /**
     * For {"longitude":"-73.9"}, branch 1 sets longitude and latitude stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.TruckCoordinate {
      var latitude: String? = null
      var longitude: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.TruckCoordinate(
        latitude = latitude,
        longitude = longitude
      )
    }

    /**
     * Writes latitude then longitude, with JSON null for either one when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.TruckCoordinate) {
      writer.name("latitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Same two keys as TruckCoordinate, but it decodes orderProgress.destinationCoordinates into its
   * own DestinationCoordinate model.
   */
  object DestinationCoordinate : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.DestinationCoordinate> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude")

    /**
     * Branch 0 reads latitude and branch 1 reads longitude, both as strings. Any other index ends
     * the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.DestinationCoordinate {
      var latitude: String? = null
      var longitude: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.DestinationCoordinate(
        latitude = latitude,
        longitude = longitude
      )
    }

    /**
     * Output mirrors TruckCoordinate's, with latitude written first and nulls kept.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.DestinationCoordinate) {
      writer.name("latitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Four-size image used by OutOfStockInfo, producing OrderInformation.Image2.
   */
  object Image2 : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Image2> {
    private val RESPONSE_NAMES = listOf("small", "medium", "large", "xlarge")

    /**
     * Reads the same four size keys as the other image adapters. Only the resulting model type
     * differs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Image2 {
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Image2(
        small = small,
        medium = medium,
        large = large,
        xlarge = xlarge
      )
    }

    /**
     * Writes the four sizes in fixed order, with nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Image2) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Report nested in OutOfStockInfo. It is distinct from OutOfStockReport, which hangs off Item.
   */
  object OutOfStockReport1 : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport1> {
    /**
     * quantityMissing comes first here at index 0, the opposite of OutOfStockReport's order.
     */
    private val RESPONSE_NAMES = listOf("quantityMissing", "quantityMissingBeforeSubstitution")

    /**
     * For {"quantityMissing":"1"}, branch 0 runs and quantityMissingBeforeSubstitution stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport1 {
      var quantityMissing: String? = null
      var quantityMissingBeforeSubstitution: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quantityMissing = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantityMissingBeforeSubstitution = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport1(
        quantityMissing = quantityMissing,
        quantityMissingBeforeSubstitution = quantityMissingBeforeSubstitution
      )
    }

    /**
     * Writes quantityMissing before quantityMissingBeforeSubstitution, following this adapter's
     * own list.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport1) {
      writer.name("quantityMissing")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityMissing)
      writer.name("quantityMissingBeforeSubstitution")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityMissingBeforeSubstitution)
    }
  }

  /**
   * Decodes orderProgress.outOfStockInfo. Its price fields are strings, unlike the Double price
   * fields read by the cart-product adapter, so comparing the two needs conversion.
   */
  object OutOfStockInfo : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockInfo> {
    /**
     * Twelve names: the four fulfill* strings at 0..3, the image object at 4, isMarketplaceProduct
     * at 5, productId as an Int at 7, the outOfStockReport object at 10 and upc at 11.
     */
    private val RESPONSE_NAMES = listOf("fulfillPrice", "fulfillRegularPrice", "fulfillUnitMeasure", "fulfillUnitPrice", "image", "isMarketplaceProduct", "name", "productId", "size", "orderedQuantity", "outOfStockReport", "upc")

    /**
     * For {"fulfillPrice":"3.99","productId":5}, branches 0 and 7 run, giving the price as the
     * text "3.99" and productId as 5.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockInfo {
      var fulfillPrice: String? = null
      var fulfillRegularPrice: String? = null
      var fulfillUnitMeasure: String? = null
      var fulfillUnitPrice: String? = null
      var image: com.welvozo.squishedpea.fragment.OrderInformation.Image2? = null
      var isMarketplaceProduct: Boolean? = null
      var name: String? = null
      var productId: Int? = null
      var size: String? = null
      var orderedQuantity: String? = null
      var outOfStockReport: com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockReport1? = null
      var upc: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fulfillPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fulfillRegularPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fulfillUnitMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> fulfillUnitPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // image goes through Image2, and outOfStockReport (branch 10) goes through
          // OutOfStockReport1. Both are null when absent or JSON null.
          4 -> image = Image2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> isMarketplaceProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> orderedQuantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> outOfStockReport = OutOfStockReport1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          11 -> upc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockInfo(
        fulfillPrice = fulfillPrice,
        fulfillRegularPrice = fulfillRegularPrice,
        fulfillUnitMeasure = fulfillUnitMeasure,
        fulfillUnitPrice = fulfillUnitPrice,
        image = image,
        isMarketplaceProduct = isMarketplaceProduct,
        name = name,
        productId = productId,
        size = size,
        orderedQuantity = orderedQuantity,
        outOfStockReport = outOfStockReport,
        upc = upc
      )
    }

    /**
     * Writes all twelve keys in list order, with the two nested objects in braces or as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockInfo) {
      writer.name("fulfillPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillPrice)
      writer.name("fulfillRegularPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillRegularPrice)
      writer.name("fulfillUnitMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillUnitMeasure)
      writer.name("fulfillUnitPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillUnitPrice)
      writer.name("image")
      Image2.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("isMarketplaceProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMarketplaceProduct)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("productId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("orderedQuantity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderedQuantity)
      writer.name("outOfStockReport")
      OutOfStockReport1.obj(false).nullable().toJson(writer, customScalarAdapters, value.outOfStockReport)
      writer.name("upc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)
    }
  }

  /**
   * Four-size image used by ProductInfo, producing OrderInformation.Image3.
   */
  object Image3 : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Image3> {
    private val RESPONSE_NAMES = listOf("small", "medium", "large", "xlarge")

    /**
     * For {"small":"s.png","xlarge":"x.png"}, branches 0 and 3 run and the middle sizes stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Image3 {
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Image3(
        small = small,
        medium = medium,
        large = large,
        xlarge = xlarge
      )
    }

    /**
     * Output order is small, medium, large, xlarge, with absent sizes written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Image3) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Decodes orderProgress.productInfo, the product summary carried alongside the order's progress.
   */
  object ProductInfo : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.ProductInfo> {
    /**
     * name at 0, productId as an Int at 1, the image object at 3 and the Boolean
     * isMarketplaceProduct at 5. orderedQuantity at 2 is a string.
     */
    private val RESPONSE_NAMES = listOf("name", "productId", "orderedQuantity", "image", "size", "isMarketplaceProduct")

    /**
     * isMarketplaceProduct is three-state. Its value stays null unless the key is present with
     * true or false.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.ProductInfo {
      var name: String? = null
      var productId: Int? = null
      var orderedQuantity: String? = null
      var image: com.welvozo.squishedpea.fragment.OrderInformation.Image3? = null
      var size: String? = null
      var isMarketplaceProduct: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> orderedQuantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> image = Image3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isMarketplaceProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.ProductInfo(
        name = name,
        productId = productId,
        orderedQuantity = orderedQuantity,
        image = image,
        size = size,
        isMarketplaceProduct = isMarketplaceProduct
      )
    }

    /**
     * Writes the six keys in list order, with the image through Image3 or as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.ProductInfo) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("productId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("orderedQuantity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderedQuantity)
      writer.name("image")
      Image3.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("isMarketplaceProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMarketplaceProduct)
    }
  }

  /**
   * Single-field object under route.progress. It holds one string, kept exactly as received.
   */
  object Progress : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Progress> {
    private val RESPONSE_NAMES = listOf("externalProviderOrderStatusUrl")

    /**
     * Only index 0 is meaningful, so any other selectName result ends the loop straight away.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Progress {
      var externalProviderOrderStatusUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> externalProviderOrderStatusUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Progress(
        externalProviderOrderStatusUrl = externalProviderOrderStatusUrl
      )
    }

    /**
     * Always writes the one key, as JSON null when the value is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Progress) {
      writer.name("externalProviderOrderStatusUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalProviderOrderStatusUrl)
    }
  }

  /**
   * Wraps Progress under orderProgress.route, so the status string sits two objects deep:
   * {"route":{"progress":{"externalProviderOrderStatusUrl":...}}}.
   */
  object Route : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Route> {
    private val RESPONSE_NAMES = listOf("progress")

    /**
     * Reads at most the one nested progress object. Anything else in the route object ends up
     * skipped by the reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Route {
      var progress: com.welvozo.squishedpea.fragment.OrderInformation.Progress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) consumes the progress object's braces around Progress.fromJson, and
          // nullable() maps a JSON null to a null progress.
          0 -> progress = Progress.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Route(
        progress = progress
      )
    }

    /**
     * Writes progress as a braced object or as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Route) {
      writer.name("progress")
      Progress.obj(false).nullable().toJson(writer, customScalarAdapters, value.progress)
    }
  }

  /**
   * Four-size image used by SubstitutionInfo, producing OrderInformation.Image4.
   */
  object Image4 : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Image4> {
    private val RESPONSE_NAMES = listOf("small", "medium", "large", "xlarge")

    /**
     * Reads the usual four size keys by index. Missing sizes stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Image4 {
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Image4(
        small = small,
        medium = medium,
        large = large,
        xlarge = xlarge
      )
    }

    /**
     * Writes all four sizes in fixed order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Image4) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Four-size image used by SubstituteReport1, one level deeper than Image4 inside
   * substitutionInfo.
   */
  object Image5 : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.Image5> {
    private val RESPONSE_NAMES = listOf("small", "medium", "large", "xlarge")

    /**
     * Decodes into OrderInformation.Image5 with the same four-key loop as its siblings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.Image5 {
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      var xlarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xlarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.Image5(
        small = small,
        medium = medium,
        large = large,
        xlarge = xlarge
      )
    }

    /**
     * Writes small through xlarge, with null kept for absent sizes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.Image5) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
      writer.name("xlarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Substitution detail nested in SubstitutionInfo. It combines the fulfill* price strings with
   * the quantity fields that SubstituteReport also has.
   */
  object SubstituteReport1 : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport1> {
    /**
     * 14 names for branches 0..13. image is at 4, productId and quantity at 6 and 7 are Ints, and
     * substituteAcceptRejectCode at 12 is a string.
     */
    private val RESPONSE_NAMES = listOf("fulfillPrice", "fulfillRegularPrice", "fulfillUnitMeasure", "fulfillUnitPrice", "image", "name", "productId", "quantity", "quantityMissing", "quantityMissingBeforeSubstitution", "replacedQuantity", "size", "substituteAcceptRejectCode", "upc")

    /**
     * For {"quantity":2,"substituteAcceptRejectCode":"A"}, branches 7 and 12 run. The code is kept
     * as text and not interpreted here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport1 {
      var fulfillPrice: String? = null
      var fulfillRegularPrice: String? = null
      var fulfillUnitMeasure: String? = null
      var fulfillUnitPrice: String? = null
      var image: com.welvozo.squishedpea.fragment.OrderInformation.Image5? = null
      var name: String? = null
      var productId: Int? = null
      var quantity: Int? = null
      var quantityMissing: String? = null
      var quantityMissingBeforeSubstitution: String? = null
      var replacedQuantity: String? = null
      var size: String? = null
      var substituteAcceptRejectCode: String? = null
      var upc: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fulfillPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fulfillRegularPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fulfillUnitMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> fulfillUnitPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested image is read with Image5 through obj(false).nullable().
          4 -> image = Image5.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> quantityMissing = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> quantityMissingBeforeSubstitution = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> replacedQuantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> substituteAcceptRejectCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> upc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport1(
        fulfillPrice = fulfillPrice,
        fulfillRegularPrice = fulfillRegularPrice,
        fulfillUnitMeasure = fulfillUnitMeasure,
        fulfillUnitPrice = fulfillUnitPrice,
        image = image,
        name = name,
        productId = productId,
        quantity = quantity,
        quantityMissing = quantityMissing,
        quantityMissingBeforeSubstitution = quantityMissingBeforeSubstitution,
        replacedQuantity = replacedQuantity,
        size = size,
        substituteAcceptRejectCode = substituteAcceptRejectCode,
        upc = upc
      )
    }

    /**
     * Writes all 14 keys in list order, with image in braces or as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport1) {
      writer.name("fulfillPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillPrice)
      writer.name("fulfillRegularPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillRegularPrice)
      writer.name("fulfillUnitMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillUnitMeasure)
      writer.name("fulfillUnitPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillUnitPrice)
      writer.name("image")
      Image5.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("productId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("quantityMissing")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityMissing)
      writer.name("quantityMissingBeforeSubstitution")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantityMissingBeforeSubstitution)
      writer.name("replacedQuantity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.replacedQuantity)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("substituteAcceptRejectCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.substituteAcceptRejectCode)
      writer.name("upc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)
    }
  }

  /**
   * Decodes orderProgress.substitutionInfo. Its own image comes through Image4, and its
   * substituteReport comes through SubstituteReport1, which carries a further Image5.
   */
  object SubstitutionInfo : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.SubstitutionInfo> {
    /**
     * image is index 0 here, not 4 as in SubstituteReport1. Each adapter's branch numbers follow
     * its own list, not a shared one.
     */
    private val RESPONSE_NAMES = listOf("image", "isMarketplaceProduct", "name", "productId", "size", "orderedQuantity", "fulfillPrice", "fulfillRegularPrice", "fulfillUnitMeasure", "fulfillUnitPrice", "substituteReport", "upc")

    /**
     * For {"name":"Milk","substituteReport":{"quantity":1}}, branch 2 runs and then branch 10
     * hands the inner object to SubstituteReport1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.SubstitutionInfo {
      var image: com.welvozo.squishedpea.fragment.OrderInformation.Image4? = null
      var isMarketplaceProduct: Boolean? = null
      var name: String? = null
      var productId: Int? = null
      var size: String? = null
      var orderedQuantity: String? = null
      var fulfillPrice: String? = null
      var fulfillRegularPrice: String? = null
      var fulfillUnitMeasure: String? = null
      var fulfillUnitPrice: String? = null
      var substituteReport: com.welvozo.squishedpea.fragment.OrderInformation.SubstituteReport1? = null
      var upc: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for image gives a null image. Otherwise obj(false) reads the braces around
          // Image4.fromJson.
          0 -> image = Image4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> isMarketplaceProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> orderedQuantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> fulfillPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> fulfillRegularPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> fulfillUnitMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> fulfillUnitPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // substituteReport is the deepest chain in this object: SubstitutionInfo to
          // SubstituteReport1 to Image5.
          10 -> substituteReport = SubstituteReport1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          11 -> upc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.SubstitutionInfo(
        image = image,
        isMarketplaceProduct = isMarketplaceProduct,
        name = name,
        productId = productId,
        size = size,
        orderedQuantity = orderedQuantity,
        fulfillPrice = fulfillPrice,
        fulfillRegularPrice = fulfillRegularPrice,
        fulfillUnitMeasure = fulfillUnitMeasure,
        fulfillUnitPrice = fulfillUnitPrice,
        substituteReport = substituteReport,
        upc = upc
      )
    }

    /**
     * Writes the twelve keys in list order, with both nested objects through the same adapters
     * used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.SubstitutionInfo) {
      writer.name("image")
      Image4.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("isMarketplaceProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMarketplaceProduct)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("productId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("orderedQuantity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderedQuantity)
      writer.name("fulfillPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillPrice)
      writer.name("fulfillRegularPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillRegularPrice)
      writer.name("fulfillUnitMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillUnitMeasure)
      writer.name("fulfillUnitPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillUnitPrice)
      writer.name("substituteReport")
      SubstituteReport1.obj(false).nullable().toJson(writer, customScalarAdapters, value.substituteReport)
      writer.name("upc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)
    }
  }

  /**
   * Decodes orderProgress, the object that leads to driver, coordinate, stock, product, route and
   * substitution details.
   */
  object OrderProgress : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.OrderProgress> {
    /**
     * Nine names, where index 0 is the OrderState enum, index 4 is the stopsAway string and every
     * other index is a nested object.
     */
    private val RESPONSE_NAMES = listOf("orderState", "driverInfo", "truckCoordinates", "destinationCoordinates", "stopsAway", "outOfStockInfo", "productInfo", "route", "substitutionInfo")

    /**
     * Locals start null. A payload holding only {"stopsAway":"3"} yields an OrderProgress with
     * eight null fields and stopsAway set to the text "3".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.OrderProgress {
      var orderState: OrderState? = null
      var driverInfo: com.welvozo.squishedpea.fragment.OrderInformation.DriverInfo? = null
      var truckCoordinates: com.welvozo.squishedpea.fragment.OrderInformation.TruckCoordinate? = null
      var destinationCoordinates: com.welvozo.squishedpea.fragment.OrderInformation.DestinationCoordinate? = null
      var stopsAway: String? = null
      var outOfStockInfo: com.welvozo.squishedpea.fragment.OrderInformation.OutOfStockInfo? = null
      var productInfo: com.welvozo.squishedpea.fragment.OrderInformation.ProductInfo? = null
      var route: com.welvozo.squishedpea.fragment.OrderInformation.Route? = null
      var substitutionInfo: com.welvozo.squishedpea.fragment.OrderInformation.SubstitutionInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // orderState is converted by OrderState_ResponseAdapter, with JSON null handled by
          // nullable() before the enum adapter runs.
          0 -> orderState = OrderState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Each nested field is read through obj(false).nullable() with its own sibling adapter,
          // so a null or absent object leaves that field null without affecting the others.
          1 -> driverInfo = DriverInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> truckCoordinates = TruckCoordinate.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> destinationCoordinates = DestinationCoordinate.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> stopsAway = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> outOfStockInfo = OutOfStockInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          6 -> productInfo = ProductInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          7 -> route = Route.obj(false).nullable().fromJson(reader, customScalarAdapters)
          8 -> substitutionInfo = SubstitutionInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model from the nine locals, passing null for every key that was not present.
      return com.welvozo.squishedpea.fragment.OrderInformation.OrderProgress(
        orderState = orderState,
        driverInfo = driverInfo,
        truckCoordinates = truckCoordinates,
        destinationCoordinates = destinationCoordinates,
        stopsAway = stopsAway,
        outOfStockInfo = outOfStockInfo,
        productInfo = productInfo,
        route = route,
        substitutionInfo = substitutionInfo
      )
    }

    /**
     * Writes the nine keys in list order: orderState through the enum adapter, stopsAway as a
     * string and the rest as braced objects or null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.OrderProgress) {
      writer.name("orderState")
      OrderState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.orderState)
      writer.name("driverInfo")
      DriverInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.driverInfo)
      writer.name("truckCoordinates")
      TruckCoordinate.obj(false).nullable().toJson(writer, customScalarAdapters, value.truckCoordinates)
      writer.name("destinationCoordinates")
      DestinationCoordinate.obj(false).nullable().toJson(writer, customScalarAdapters, value.destinationCoordinates)
      writer.name("stopsAway")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stopsAway)
      writer.name("outOfStockInfo")
      OutOfStockInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.outOfStockInfo)
      writer.name("productInfo")
      ProductInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.productInfo)
      writer.name("route")
      Route.obj(false).nullable().toJson(writer, customScalarAdapters, value.route)
      writer.name("substitutionInfo")
      SubstitutionInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.substitutionInfo)
    }
  }

  /**
   * Pickup-location shape for the top-level pickupLocation key. Unlike PickupLocation, it has name
   * and phoneNumber and no latitude.
   */
  object PickupLocation1 : Adapter<com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation1> {
    /**
     * Seven names for branches 0..6, with phoneNumber at 2 kept as a string.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "phoneNumber", "address", "city", "state", "zip")

    /**
     * For {"name":"Store 5","zip":"02134"}, branches 1 and 6 run and the other five fields stay
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation1 {
      var id: String? = null
      var name: String? = null
      var phoneNumber: String? = null
      var address: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation1(
        id = id,
        name = name,
        phoneNumber = phoneNumber,
        address = address,
        city = city,
        state = state,
        zip = zip
      )
    }

    /**
     * Writes id through zip in list order, with nulls written explicitly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.OrderInformation.PickupLocation1) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
    }
  }
}
