/*
 * Parses and writes the serviceLocations response of GetServiceLocationsQuery through four nested
 * adapters: Data holds ServiceLocations, whose locations list holds Location entries, each pairing
 * a distance with a Location1 detail record. Every fromJson loops over the keys of an object that
 * the obj() wrapper has already opened. It dispatches on the key's index in RESPONSE_NAMES and
 * leaves missing keys null. Every toJson writes all fields, including nulls, in RESPONSE_NAMES
 * order. SiteInfo and ServiceType values are delegated to their own type adapters rather than
 * handled here.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SiteInfo
import com.welvozo.squishedpea.type.adapter.ServiceType_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.SiteInfo_ResponseAdapter

@Suppress("DEPRECATION")
object GetServiceLocationsQuery_ResponseAdapter {
  object Data : Adapter<GetServiceLocationsQuery.Data> {
    private val RESPONSE_NAMES = listOf("serviceLocations")

    /**
     * Apollo's selectName gives the index of the next listed key and passes over keys not in the
     * list; any other result means the object has no more keys and breaks the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsQuery.Data {
      var serviceLocations: GetServiceLocationsQuery.ServiceLocations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave serviceLocations null; an object is read
          // unbuffered through obj(false).
          0 -> serviceLocations = ServiceLocations.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetServiceLocationsQuery.Data(
        serviceLocations = serviceLocations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsQuery.Data) {
      writer.name("serviceLocations")
      // Writes the nested object through the same obj(false).nullable() chain, so a null value
      // becomes JSON null.
      ServiceLocations.obj(false).nullable().toJson(writer, customScalarAdapters, value.serviceLocations)
    }
  }

  object ServiceLocations : Adapter<GetServiceLocationsQuery.ServiceLocations> {
    private val RESPONSE_NAMES = listOf("locations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsQuery.ServiceLocations {
      var locations: List<GetServiceLocationsQuery.Location>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike most lists here, entries are not wrapped in nullable(), matching the non-null
          // element type List<Location>; only the list itself may be null, and an empty array
          // gives an empty list.
          0 -> locations = Location.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetServiceLocationsQuery.ServiceLocations(
        locations = locations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsQuery.ServiceLocations) {
      writer.name("locations")
      // Writing uses the same adapter chain as reading, so a change to nullability has to be made
      // in both places.
      Location.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.locations)
    }
  }

  object Location : Adapter<GetServiceLocationsQuery.Location> {
    /**
     * Each Location wraps a detail object under the key location, together with its distance.
     */
    private val RESPONSE_NAMES = listOf("location", "distance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsQuery.Location {
      var location: GetServiceLocationsQuery.Location1? = null
      var distance: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested key is named location but parses into the Location1 type, which carries the
          // actual site fields.
          0 -> location = Location1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"distance": 2.5} alone yields Location(location = null, distance = 2.5).
      return GetServiceLocationsQuery.Location(
        location = location,
        distance = distance
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsQuery.Location) {
      writer.name("location")
      Location1.obj(false).nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("distance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
    }
  }

  object Location1 : Adapter<GetServiceLocationsQuery.Location1> {
    /**
     * Seventeen keys mapped by position, from id at 0 to ecommStoreId at 16; the when branches in
     * fromJson must keep this exact numbering.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "pickupLocationId", "address", "city", "state", "zip", "pickupSiblingEnabled", "pickupSiblingSite", "site", "active", "serviceType", "storeNumber", "pickupPointType", "minimumOrderForCheckout", "priceZone", "ecommStoreId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsQuery.Location1 {
      var id: Int? = null
      var name: String? = null
      var pickupLocationId: String? = null
      var address: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      var pickupSiblingEnabled: Boolean? = null
      var pickupSiblingSite: SiteInfo? = null
      var site: SiteInfo? = null
      var active: Boolean? = null
      var serviceType: ServiceType? = null
      var storeNumber: String? = null
      var pickupPointType: String? = null
      var minimumOrderForCheckout: Int? = null
      var priceZone: Int? = null
      var ecommStoreId: Int? = null
      // Keys are accepted in any order; a repeated key overwrites the earlier value because each
      // branch is a plain assignment.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as an Int while storeNumber and pickupLocationId are strings, so the three
          // identifiers are not interchangeable.
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pickupLocationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> pickupSiblingEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // pickupSiblingSite and site are both decoded by the shared SiteInfo_ResponseAdapter,
          // each wrapped to accept JSON null.
          8 -> pickupSiblingSite = SiteInfo_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> site = SiteInfo_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          10 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // serviceType reuses ServiceType_ResponseAdapter, the same adapter that serializes the
          // serviceType variable in GetServiceLocationsQuery_VariablesAdapter.
          11 -> serviceType = ServiceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          12 -> storeNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> pickupPointType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // minimumOrderForCheckout, priceZone and ecommStoreId go through NullableIntAdapter,
          // giving Int? values rather than Double?.
          14 -> minimumOrderForCheckout = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          15 -> priceZone = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          16 -> ecommStoreId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the seventeen keys missing from the JSON leaves its property null in the result, so
      // consumers must handle null for every field.
      return GetServiceLocationsQuery.Location1(
        id = id,
        name = name,
        pickupLocationId = pickupLocationId,
        address = address,
        city = city,
        state = state,
        zip = zip,
        pickupSiblingEnabled = pickupSiblingEnabled,
        pickupSiblingSite = pickupSiblingSite,
        site = site,
        active = active,
        serviceType = serviceType,
        storeNumber = storeNumber,
        pickupPointType = pickupPointType,
        minimumOrderForCheckout = minimumOrderForCheckout,
        priceZone = priceZone,
        ecommStoreId = ecommStoreId
      )
    }

    /**
     * Emits all seventeen fields in declaration order and writes null values explicitly; the
     * wrapping obj() adapter supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsQuery.Location1) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("pickupLocationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupLocationId)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("pickupSiblingEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.pickupSiblingEnabled)
      writer.name("pickupSiblingSite")
      // Both site fields are written with the same wrapped SiteInfo adapter used when reading
      // them.
      SiteInfo_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.pickupSiblingSite)
      writer.name("site")
      SiteInfo_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.site)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("serviceType")
      ServiceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.serviceType)
      writer.name("storeNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeNumber)
      writer.name("pickupPointType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupPointType)
      writer.name("minimumOrderForCheckout")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumOrderForCheckout)
      writer.name("priceZone")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceZone)
      writer.name("ecommStoreId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ecommStoreId)
    }
  }
}
