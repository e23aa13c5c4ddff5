/*
 * Describes the selection tree for looking up service locations by id. serviceLocations takes a
 * serviceLocationId variable and returns a list of entries, each pairing a location record with a
 * distance. The location record is the widest list here, covering identity, address, pickup
 * settings, service type, store numbers and price zone. The lists are declared innermost first:
 * locationInfoFields, then serviceLocationInfoFields, then serviceLocationsFields. Each is
 * embedded by the next, and the object initializes its properties in that order.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.LocationInfo
import com.welvozo.squishedpea.type.ServiceLocationInfo
import com.welvozo.squishedpea.type.ServiceLocations
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SiteInfo

/**
 * Compiled GraphQL selections for the GetServiceLocationsById query.
 */
object GetServiceLocationsByIdQuerySelections {
  /**
   * All seventeen fields are nullable. id, minimumOrderForCheckout, priceZone and ecommStoreId are
   * read as integers, while pickupLocationId and storeNumber are strings, so the identifiers here
   * do not share one type.
   */
  val locationInfoFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "pickupLocationId",
          type = GraphQLString.type
      ).build(),
      SelectionBuilders.buildCompiledField("name", GraphQLString.type),
      SelectionBuilders.buildCompiledField("address", GraphQLString.type),
      SelectionBuilders.buildCompiledField("city", GraphQLString.type),
      SelectionBuilders.buildCompiledField("state", GraphQLString.type),
      SelectionBuilders.buildCompiledField("zip", GraphQLString.type),
      CompiledField.Builder(
          name = "pickupSiblingEnabled",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "pickupSiblingSite",
          type = SiteInfo.type
      ).build(),
      CompiledField.Builder(
          name = "site",
          type = SiteInfo.type
      ).build(),
      SelectionBuilders.buildCompiledField("active", GraphQLBoolean.type),
      CompiledField.Builder(
          name = "serviceType",
          type = ServiceType.type
      ).build(),
      SelectionBuilders.buildCompiledField("storeNumber", GraphQLString.type),
      SelectionBuilders.buildCompiledField("pickupPointType", GraphQLString.type),
      SelectionBuilders.buildCompiledField("minimumOrderForCheckout", GraphQLInt.type),
      SelectionBuilders.buildCompiledField("priceZone", GraphQLInt.type),
      SelectionBuilders.buildCompiledField("ecommStoreId", GraphQLInt.type)
  )

  /**
   * distance is a nullable float selected next to location, not inside it.
   */
  val serviceLocationInfoFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "location",
          type = LocationInfo.type
      ).selections(
          locationInfoFields
      ).build(),
      CompiledField.Builder(
          name = "distance",
          type = GraphQLFloat.type
      ).build()
  )

  /**
   * locations is a nullable list of nullable entries, so either the whole list or any single entry
   * may come back null.
   */
  val serviceLocationsFields: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "locations",
          type = ServiceLocationInfo.type.list()
      ).selections(
          serviceLocationInfoFields
      ).build()
  )

  /**
   * The single serviceLocationId variable is the only input to this query, and the root
   * ServiceLocations value is itself nullable.
   */
  val serviceLocationsByIdQuery: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "serviceLocations",
          type = ServiceLocations.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "serviceLocationId",
              value = CompiledVariable("serviceLocationId")
          ).build()
      )).selections(
          serviceLocationsFields
      ).build()
  )
}
