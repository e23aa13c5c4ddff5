/*
 * Converts the JSON data object of GetServiceLocationsByIdQuery into nested Kotlin objects and
 * back. Data holds an optional serviceLocations object, whose adapter reads an optional list of
 * optional Location entries. Each Location pairs a distance with a Location1 record that holds the
 * site's own fields. Each fromJson matches field names against its RESPONSE_NAMES list, so the
 * order of the input does not matter, while each toJson writes every field in one fixed order,
 * nulls included. The adapters are stateless objects that call one another from the outer Data
 * downward.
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
import com.welvozo.squishedpea.GetServiceLocationsByIdQuery
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SiteInfo
import com.welvozo.squishedpea.type.adapter.ServiceType_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.SiteInfo_ResponseAdapter

@Suppress("DEPRECATION")
object GetServiceLocationsByIdQuery_ResponseAdapter {
  /**
   * serviceLocations is optional here: if the key is absent, the variable stays null and Data is
   * still built, with no exception.
   */
  object Data  : Adapter<GetServiceLocationsByIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("serviceLocations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsByIdQuery.Data {
      var serviceLocations : GetServiceLocationsByIdQuery.ServiceLocations? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps the ServiceLocations adapter so it reads the enclosing JSON object
          // without buffering. nullable() lets a JSON null pass through as Kotlin null instead of
          // reaching the inner adapter.
          0 -> serviceLocations = ServiceLocations.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return GetServiceLocationsByIdQuery.Data(
        serviceLocations = serviceLocations
      )
    }

    /**
     * Writes only the name/value pair, so the caller must already have opened the surrounding
     * object. A null serviceLocations is written as JSON null rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsByIdQuery.Data) {
      writer.name("serviceLocations")
      ServiceLocations.obj(false).nullable().toJson(writer, customScalarAdapters, value.serviceLocations)
    }
  }

  object ServiceLocations  : Adapter<GetServiceLocationsByIdQuery.ServiceLocations> {
    private val RESPONSE_NAMES = listOf("locations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsByIdQuery.ServiceLocations {
      var locations : List<GetServiceLocationsByIdQuery.Location?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose from the inside out: Location as an object, then nullable
          // entries, then a list, then a nullable list. For example, [null, {...}] yields a
          // two-element list whose first entry is null, and a JSON null for locations yields null.
          0 -> locations = Location.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return GetServiceLocationsByIdQuery.ServiceLocations(
        locations = locations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsByIdQuery.ServiceLocations) {
      writer.name("locations")
      Location.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.locations)
    }
  }

  object Location  : Adapter<GetServiceLocationsByIdQuery.Location> {
    /**
     * Each name's position selects the when branch that handles it: location is 0 and distance is
     * 1. Reordering this list without changing the branches would send values to the wrong
     * adapter.
     */
    private val RESPONSE_NAMES = listOf("location", "distance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsByIdQuery.Location {
      var location : GetServiceLocationsByIdQuery.Location1? = null
      var distance : Double? = null
      // Fields may arrive in any order, for example distance before location, because each is
      // matched by name. A field that never appears leaves its variable null.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> location = Location1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return GetServiceLocationsByIdQuery.Location(
        location = location,
        distance = distance
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsByIdQuery.Location) {
      writer.name("location")
      Location1.obj(false).nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("distance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
    }
  }

  /**
   * Location1 is the inner record of a Location and carries the site's fields. Every field is
   * nullable, so none is required to build it.
   */
  object Location1  : Adapter<GetServiceLocationsByIdQuery.Location1> {
    /**
     * These seventeen names are indexed 0 through 16 to match the when branches below. For
     * example, "site" is at index 9 and is read by SiteInfo_ResponseAdapter.
     */
    private val RESPONSE_NAMES = listOf("id", "pickupLocationId", "name", "address", "city", "state", "zip", "pickupSiblingEnabled", "pickupSiblingSite", "site", "active", "serviceType", "storeNumber", "pickupPointType", "minimumOrderForCheckout", "priceZone", "ecommStoreId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetServiceLocationsByIdQuery.Location1 {
      var id : Int? = null
      var pickupLocationId : String? = null
      var name : String? = null
      var address : String? = null
      var city : String? = null
      var state : String? = null
      var zip : String? = null
      var pickupSiblingEnabled : Boolean? = null
      var pickupSiblingSite : SiteInfo? = null
      var site : SiteInfo? = null
      var active : Boolean? = null
      var serviceType : ServiceType? = null
      var storeNumber : String? = null
      var pickupPointType : String? = null
      var minimumOrderForCheckout : Int? = null
      var priceZone : Int? = null
      var ecommStoreId : Int? = null
      // Each selectName match stores one value. A key that repeats simply reassigns its variable,
      // so the later value wins.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pickupLocationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> pickupSiblingEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // pickupSiblingSite and site share SiteInfo_ResponseAdapter, wrapped in nullable() so
          // that a JSON null is accepted. SiteInfo and ServiceType are schema types converted by
          // adapters in the type.adapter package.
          8 -> pickupSiblingSite = SiteInfo_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> site = SiteInfo_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          10 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> serviceType = ServiceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          12 -> storeNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> pickupPointType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> minimumOrderForCheckout = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          15 -> priceZone = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          16 -> ecommStoreId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // All seventeen values go straight into the constructor without checks, so an absent key and
      // a JSON null both end up as null.
      return GetServiceLocationsByIdQuery.Location1(
        id = id,
        pickupLocationId = pickupLocationId,
        name = name,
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
     * Writes the seventeen fields in the same order as RESPONSE_NAMES, with each null value
     * written as JSON null. A read followed by a write therefore keeps every key present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetServiceLocationsByIdQuery.Location1) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("pickupLocationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupLocationId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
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
