/*
 * Turns the GetStoresQuery JSON response into Kotlin models and back. Data reads storesV2, a
 * nullable array of nullable store objects, and StoresV2 reads each element. StoresV2 passes its
 * nested coordinates and address objects to Coordinate and Address. Each adapter fills locals in a
 * name-selection loop, builds the model after the object ends and writes all fields back in a
 * fixed order, nulls included. No field here is required, so an empty object gives a model whose
 * properties are all null.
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
import com.welvozo.squishedpea.GetStoresQuery

@Suppress("DEPRECATION")
object GetStoresQuery_ResponseAdapter {
  object Data : Adapter<GetStoresQuery.Data> {
    /**
     * The only known name; index 0 is storesV2.
     */
    private val RESPONSE_NAMES = listOf("storesV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoresQuery.Data {
      var storesV2: List<GetStoresQuery.StoresV2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: obj handles each store object, the first nullable allows
          // null elements, list reads the array and the outer nullable allows a null array. So
          // "storesV2": [{...}, null] gives a two-entry list whose second entry is null, while
          // "storesV2": null gives null.
          0 -> storesV2 = StoresV2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStoresQuery.Data(
        storesV2 = storesV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoresQuery.Data) {
      writer.name("storesV2")
      // Uses the same adapter chain as fromJson, so the written value has the shape fromJson
      // expects.
      StoresV2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.storesV2)
    }
  }

  object StoresV2 : Adapter<GetStoresQuery.StoresV2> {
    /**
     * Each name's index selects a when branch: "address" is 3 and goes to the Address adapter.
     */
    private val RESPONSE_NAMES = listOf("coordinates", "name", "storeNumber", "address", "distance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoresQuery.StoresV2 {
      var coordinates: GetStoresQuery.Coordinate? = null
      var name: String? = null
      var storeNumber: String? = null
      var address: GetStoresQuery.Address? = null
      var distance: Double? = null
      // Fields may arrive in any order; each is stored when its name comes up, and a later
      // duplicate overwrites an earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> coordinates = Coordinate.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> storeNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> address = Address.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter reads the number as a Double, so a distance of 3 in the JSON
          // arrives as 3.0.
          4 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop, so an absent field is passed on as null instead of raising an
      // error.
      return GetStoresQuery.StoresV2(
        coordinates = coordinates,
        name = name,
        storeNumber = storeNumber,
        address = address,
        distance = distance
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoresQuery.StoresV2) {
      // The output order is the order of these calls, not the order in which the fields were read.
      writer.name("coordinates")
      Coordinate.obj(false).nullable().toJson(writer, customScalarAdapters, value.coordinates)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("storeNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeNumber)
      writer.name("address")
      Address.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("distance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
    }
  }

  object Address : Adapter<GetStoresQuery.Address> {
    /**
     * All five address parts are optional strings, at indices 0 to 4 in this order.
     */
    private val RESPONSE_NAMES = listOf("addressLine1", "addressLine2", "city", "state", "zip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoresQuery.Address {
      var addressLine1: String? = null
      var addressLine2: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An address object holding only city gives an Address whose other four fields are null.
      return GetStoresQuery.Address(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        state = state,
        zip = zip
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoresQuery.Address) {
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
    }
  }

  object Coordinate : Adapter<GetStoresQuery.Coordinate> {
    /**
     * latitude is index 0 and longitude is index 1.
     */
    private val RESPONSE_NAMES = listOf("latitude", "longitude")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoresQuery.Coordinate {
      var latitude: Double? = null
      var longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both coordinates are nullable, so a point may carry only one of them; neither value is
          // range-checked.
          0 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStoresQuery.Coordinate(
        latitude = latitude,
        longitude = longitude
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoresQuery.Coordinate) {
      writer.name("latitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }
}
