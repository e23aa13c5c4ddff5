/*
 * Converts the GetUserProfileQuery response between JSON and its Kotlin model, in both directions.
 * Data holds the single userProfile object. UserProfile reads fifteen fields, passing enum values
 * to the type adapters and nested objects to Address, DeliveryAddress and RefData; RefData in turn
 * passes its location object to CustomerDefaultDeliveryServiceLocation. Each nested object goes
 * through obj(false), which opens and closes the JSON braces, and nullable(), which accepts a JSON
 * null, so each object adapter here reads and writes only the inside of an object. UserProfile is
 * the only level with required fields, and it checks them once its loop ends.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetUserProfileQuery
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.ShortCustomerType
import com.welvozo.squishedpea.type.adapter.PaymentMethod_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.ServiceType_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.ShortCustomerType_ResponseAdapter

@Suppress("DEPRECATION")
object GetUserProfileQuery_ResponseAdapter {
  object Data : Adapter<GetUserProfileQuery.Data> {
    private val RESPONSE_NAMES = listOf("userProfile")

    /**
     * Needs the reader to be inside the data object already, because it never calls beginObject. A
     * missing or null userProfile key gives a Data whose userProfile is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.Data {
      var userProfile: GetUserProfileQuery.UserProfile? = null
      // Each pass reads one key through selectName. The else branch stops the loop on any result
      // that is not a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userProfile = UserProfile.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds Data from whatever the loop found. Data has no required field, so nothing is
      // checked first.
      return GetUserProfileQuery.Data(
        userProfile = userProfile
      )
    }

    /**
     * Mirrors fromJson: the name goes first, then the value. The obj(false) wrapper writes the
     * braces that UserProfile.toJson leaves out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserProfileQuery.Data) {
      writer.name("userProfile")
      UserProfile.obj(false).nullable().toJson(writer, customScalarAdapters, value.userProfile)
    }
  }

  object UserProfile : Adapter<GetUserProfileQuery.UserProfile> {
    /**
     * Each name's position is its branch number in the when of fromJson. For example, position 12,
     * addresses, maps to branch 12, so adding or moving a name means renumbering every branch
     * after it.
     */
    private val RESPONSE_NAMES = listOf("firstName", "lastName", "hasEBT", "email", "handle", "userId", "buddyEmail", "opco", "userType", "currentOrderId", "cardNumber", "preferredPaymentMethod", "addresses", "deliveryAddress", "refData")

    /**
     * Every field starts null, so a required field that is still null after the loop shows that
     * its key never arrived.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.UserProfile {
      var firstName: String? = null
      var lastName: String? = null
      var hasEBT: Boolean? = null
      var email: String? = null
      var handle: String? = null
      var userId: String? = null
      var buddyEmail: String? = null
      var opco: String? = null
      var userType: ShortCustomerType? = null
      var currentOrderId: String? = null
      var cardNumber: String? = null
      var preferredPaymentMethod: PaymentMethod? = null
      var addresses: List<GetUserProfileQuery.Address?>? = null
      var deliveryAddress: GetUserProfileQuery.DeliveryAddress? = null
      var refData: GetUserProfileQuery.RefData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string. A required field sent as JSON null therefore
          // fails while it is read, before the checks below run.
          0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          // hasEBT is optional: a JSON null and a missing key both leave it null.
          2 -> hasEBT = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // buddyEmail, opco and currentOrderId use the nullable string adapter, so unlike email
          // they may be null or absent.
          6 -> buddyEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> opco = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Enum values go through the type's own adapter, wrapped in nullable(), so a JSON null
          // gives a null userType without reaching that adapter.
          8 -> userType = ShortCustomerType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> currentOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> cardNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> preferredPaymentMethod = PaymentMethod_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The outer nullable() allows the whole array to be null, list() reads it entry by
          // entry, and the inner nullable() allows null entries. For example, [null,
          // {"addressLine1":"A"}] gives [null, Address(addressLine1 = "A", addressLine2 = null)].
          12 -> addresses = Address.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> deliveryAddress = DeliveryAddress.obj(false).nullable().fromJson(reader, customScalarAdapters)
          14 -> refData = RefData.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkFieldNotMissing throws, naming the field, when a required value is still null. These
      // six checks cover exactly the fields that are unwrapped with !! below, so they must run
      // before the constructor call.
      checkFieldNotMissing(firstName, "firstName")
      checkFieldNotMissing(lastName, "lastName")
      checkFieldNotMissing(email, "email")
      checkFieldNotMissing(handle, "handle")
      checkFieldNotMissing(userId, "userId")
      checkFieldNotMissing(cardNumber, "cardNumber")
      return GetUserProfileQuery.UserProfile(
        firstName = firstName!!,
        lastName = lastName!!,
        hasEBT = hasEBT,
        email = email!!,
        handle = handle!!,
        userId = userId!!,
        buddyEmail = buddyEmail,
        opco = opco,
        userType = userType,
        currentOrderId = currentOrderId,
        cardNumber = cardNumber!!,
        preferredPaymentMethod = preferredPaymentMethod,
        addresses = addresses,
        deliveryAddress = deliveryAddress,
        refData = refData
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order with no braces. Output from this method alone, without
     * the obj() wrapper, is not a complete JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserProfileQuery.UserProfile) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("hasEBT")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasEBT)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("handle")
      StringAdapter.toJson(writer, customScalarAdapters, value.handle)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("buddyEmail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buddyEmail)
      writer.name("opco")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.opco)
      writer.name("userType")
      ShortCustomerType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.userType)
      writer.name("currentOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentOrderId)
      writer.name("cardNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
      writer.name("preferredPaymentMethod")
      PaymentMethod_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.preferredPaymentMethod)
      writer.name("addresses")
      // Uses the same adapter chain as fromJson, so a null list and null entries are written as
      // JSON null in the same places fromJson accepts them.
      Address.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.addresses)
      writer.name("deliveryAddress")
      DeliveryAddress.obj(false).nullable().toJson(writer, customScalarAdapters, value.deliveryAddress)
      writer.name("refData")
      RefData.obj(false).nullable().toJson(writer, customScalarAdapters, value.refData)
    }
  }

  /**
   * Called from UserProfile through obj(false).nullable(), which handles the braces and null
   * entries, so this adapter sees only the fields inside one entry.
   */
  object Address : Adapter<GetUserProfileQuery.Address> {
    private val RESPONSE_NAMES = listOf("addressLine1", "addressLine2")

    /**
     * Both address lines are optional and unchecked, so {} gives an Address with both fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.Address {
      var addressLine1: String? = null
      var addressLine2: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserProfileQuery.Address(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2
      )
    }

    /**
     * Writes both names even when their values are null, so the output always carries both keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserProfileQuery.Address) {
      writer.name("addressLine1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
    }
  }

  object DeliveryAddress : Adapter<GetUserProfileQuery.DeliveryAddress> {
    /**
     * Ten optional fields. addressId is the only number and is read with NullableIntAdapter; all
     * the others are nullable strings.
     */
    private val RESPONSE_NAMES = listOf("addressId", "firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "zip", "phone", "deliveryInstructions")

    /**
     * No field is checked: any subset of the ten keys, in any order, produces a DeliveryAddress,
     * and missing keys stay null. For example, {"zip":"1","city":"X"} runs branches 7 then 5 and
     * leaves the other eight fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.DeliveryAddress {
      var addressId: Int? = null
      var firstName: String? = null
      var lastName: String? = null
      var addressLine1: String? = null
      var addressLine2: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      var phone: String? = null
      var deliveryInstructions: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> deliveryInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserProfileQuery.DeliveryAddress(
        addressId = addressId,
        firstName = firstName,
        lastName = lastName,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        state = state,
        zip = zip,
        phone = phone,
        deliveryInstructions = deliveryInstructions
      )
    }

    /**
     * Field order matches RESPONSE_NAMES, and every key is written, whether or not its value is
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserProfileQuery.DeliveryAddress) {
      writer.name("addressId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.addressId)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("addressLine1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("deliveryInstructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryInstructions)
    }
  }

  object RefData : Adapter<GetUserProfileQuery.RefData> {
    private val RESPONSE_NAMES = listOf("availableServiceTypes", "customerDefaultDeliveryServiceLocation")

    /**
     * Reads two optional parts, a list of enum values and one nested location object; either may
     * be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.RefData {
      var availableServiceTypes: List<ServiceType?>? = null
      var customerDefaultDeliveryServiceLocation: GetUserProfileQuery.CustomerDefaultDeliveryServiceLocation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element goes through ServiceType_ResponseAdapter. As with addresses, both the
          // list and each element may be null; for example, [null] gives a one-element list
          // holding null.
          0 -> availableServiceTypes = ServiceType_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(false) opens and closes the nested object around
          // CustomerDefaultDeliveryServiceLocation.fromJson, which itself reads only the inner
          // fields.
          1 -> customerDefaultDeliveryServiceLocation = CustomerDefaultDeliveryServiceLocation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserProfileQuery.RefData(
        availableServiceTypes = availableServiceTypes,
        customerDefaultDeliveryServiceLocation = customerDefaultDeliveryServiceLocation
      )
    }

    /**
     * Writes the list and the location in the same order, and with the same chains, that fromJson
     * uses to read them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserProfileQuery.RefData) {
      writer.name("availableServiceTypes")
      ServiceType_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.availableServiceTypes)
      writer.name("customerDefaultDeliveryServiceLocation")
      CustomerDefaultDeliveryServiceLocation.obj(false).nullable().toJson(writer, customScalarAdapters, value.customerDefaultDeliveryServiceLocation)
    }
  }

  /**
   * Called from RefData through obj(false).nullable(), which handles the braces and a null value
   * before this adapter runs.
   */
  object CustomerDefaultDeliveryServiceLocation : Adapter<GetUserProfileQuery.CustomerDefaultDeliveryServiceLocation> {
    private val RESPONSE_NAMES = listOf("serviceType", "storeId", "city", "zip", "serviceLocationId", "clickAndCollect")

    /**
     * All six fields are optional. storeId and serviceLocationId are numbers, clickAndCollect is a
     * boolean, and serviceType is an enum handled by its type adapter wrapped in nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserProfileQuery.CustomerDefaultDeliveryServiceLocation {
      var serviceType: ServiceType? = null
      var storeId: Int? = null
      var city: String? = null
      var zip: String? = null
      var serviceLocationId: Int? = null
      var clickAndCollect: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> serviceType = ServiceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> storeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> serviceLocationId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> clickAndCollect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserProfileQuery.CustomerDefaultDeliveryServiceLocation(
        serviceType = serviceType,
        storeId = storeId,
        city = city,
        zip = zip,
        serviceLocationId = serviceLocationId,
        clickAndCollect = clickAndCollect
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order, null values included, without braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserProfileQuery.CustomerDefaultDeliveryServiceLocation) {
      writer.name("serviceType")
      ServiceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("storeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.storeId)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("serviceLocationId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
      writer.name("clickAndCollect")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.clickAndCollect)
    }
  }
}
