/*
 * Describes the response shape of the service-locations query as a tree of Apollo compiled fields
 * that the runtime walks field by field. serviceLocationsField is the root. It binds four
 * arguments to operation variables and nests locationsFields, which nests locationInfoFields,
 * which in turn nests locationFields. The object initializes its properties in declaration order,
 * so each inner list must stay declared above the outer list that uses it.
 */
package com.welvozo.squishedpea.selections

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

object GetServiceLocationsQuerySelections {

    /**
     * This is the innermost level and applies to each location object. Every entry here is a leaf
     * with no nested selections of its own. To read members of a sub-object such as site, that
     * entry needs its own selections call, as location has in locationInfoFields.
     */
    val locationFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("id", GraphQLInt.type).build(),
            CompiledField.Builder("name", GraphQLString.type).build(),
            CompiledField.Builder("pickupLocationId", GraphQLString.type).build(),
            CompiledField.Builder("address", GraphQLString.type).build(),
            CompiledField.Builder("city", GraphQLString.type).build(),
            CompiledField.Builder("state", GraphQLString.type).build(),
            CompiledField.Builder("zip", GraphQLString.type).build(),
            CompiledField.Builder("pickupSiblingEnabled", GraphQLBoolean.type).build(),
            CompiledField.Builder("pickupSiblingSite", SiteInfo.type).build(),
            CompiledField.Builder("site", SiteInfo.type).build(),
            CompiledField.Builder("active", GraphQLBoolean.type).build(),
            CompiledField.Builder("serviceType", ServiceType.type).build(),
            CompiledField.Builder("storeNumber", GraphQLString.type).build(),
            CompiledField.Builder("pickupPointType", GraphQLString.type).build(),
            CompiledField.Builder("minimumOrderForCheckout", GraphQLInt.type).build(),
            CompiledField.Builder("priceZone", GraphQLInt.type).build(),
            CompiledField.Builder("ecommStoreId", GraphQLInt.type).build(),
        )

    /**
     * Each element pairs a location with a float distance, and the location object takes its
     * members from locationFields above.
     */
    val locationInfoFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("location", LocationInfo.type).selections(locationFields).build(),
            CompiledField.Builder("distance", GraphQLFloat.type).build(),
        )

    /**
     * locations is declared as a list of ServiceLocationInfo, so locationInfoFields applies to
     * every element rather than to the list itself.
     */
    val locationsFields: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "locations",
                ServiceLocationInfo.type.list()
            ).selections(locationInfoFields).build()
        )

    /**
     * Each argument names an operation variable rather than a fixed value, and the variable is
     * resolved when the field is read or written. Apollo's normalized cache folds those resolved
     * values into this field's cache key. For example, the same query run for two zip codes is
     * stored under two separate serviceLocations entries.
     */
    val serviceLocationsField: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "serviceLocations",
                ServiceLocations.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(name = "customerType", value = CompiledVariable("customerType")).build(),
                    CompiledArgument.Builder(name = "opco", value = CompiledVariable("opco")).build(),
                    CompiledArgument.Builder(name = "serviceType", value = CompiledVariable("serviceType")).build(),
                    CompiledArgument.Builder(name = "zip", value = CompiledVariable("zip")).build(),
                )
            ).selections(locationsFields).build()
        )
}
