/*
 * Reads and writes the response of LoyaltyProfileQuery through three nested adapters. Data reads
 * loyaltyProfile, LoyaltyProfile reads an address object plus cardNumber and email, and Address
 * reads eight contact strings. Every field at every level is nullable, and no presence checks are
 * made. A response with missing keys or explicit nulls therefore still parses, and the gaps show
 * up as null properties. Each toJson writes every key in its list order, nulls included, nested in
 * the same way.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.LoyaltyProfileQuery

@Suppress("DEPRECATION")
object LoyaltyProfileQuery_ResponseAdapter {
  /**
   * Entry point for the query's data object. It only fills the loyaltyProfile slot and leaves it
   * null when the key is missing.
   */
  object Data : Adapter<LoyaltyProfileQuery.Data> {
    private val RESPONSE_NAMES = listOf("loyaltyProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyProfileQuery.Data {
      var loyaltyProfile: LoyaltyProfileQuery.LoyaltyProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Delegates the nested object to LoyaltyProfile. obj(false) handles the braces, and
          // nullable() accepts a JSON null.
          0 -> loyaltyProfile = LoyaltyProfile.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyProfileQuery.Data(
        loyaltyProfile = loyaltyProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyProfileQuery.Data) {
      writer.name("loyaltyProfile")
      LoyaltyProfile.obj(false).nullable().toJson(writer, customScalarAdapters, value.loyaltyProfile)
    }
  }

  /**
   * Reads one profile. The address is parsed by the Address adapter below, and the two string
   * fields are read directly.
   */
  object LoyaltyProfile : Adapter<LoyaltyProfileQuery.LoyaltyProfile> {
    /**
     * The index in this list selects the branch, so address is 0, cardNumber is 1 and email is 2.
     */
    private val RESPONSE_NAMES = listOf("address", "cardNumber", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyProfileQuery.LoyaltyProfile {
      var address: LoyaltyProfileQuery.Address? = null
      var cardNumber: String? = null
      var email: String? = null
      // Keys are matched in whatever order they arrive, and unlisted keys are skipped by
      // selectName. The loop exits on -1 at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for address gives a null address, and the strings in the profile are still
          // read.
          0 -> address = Address.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyProfileQuery.LoyaltyProfile(
        address = address,
        cardNumber = cardNumber,
        email = email
      )
    }

    /**
     * The nested address is written through the same wrapped adapter, so a null address becomes a
     * JSON null under the address key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyProfileQuery.LoyaltyProfile) {
      writer.name("address")
      Address.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("cardNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  /**
   * Eight optional contact strings. A partial object such as {"city":"X"} yields an Address with
   * only city set and the other seven fields null.
   */
  object Address : Adapter<LoyaltyProfileQuery.Address> {
    /**
     * Indexes 0 to 7 line up with the when branches in fromJson and with the write order in
     * toJson. All three places must be changed together.
     */
    private val RESPONSE_NAMES = listOf("firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "zip", "phone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyProfileQuery.Address {
      var firstName: String? = null
      var lastName: String? = null
      var addressLine1: String? = null
      var addressLine2: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      var phone: String? = null
      // Each listed key overwrites its local variable. A key that appears twice keeps its last
      // value, and unknown keys are skipped.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyProfileQuery.Address(
        firstName = firstName,
        lastName = lastName,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        state = state,
        zip = zip,
        phone = phone
      )
    }

    /**
     * Writes all eight keys in list order, emitting null for empty fields instead of leaving keys
     * out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyProfileQuery.Address) {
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
    }
  }
}
