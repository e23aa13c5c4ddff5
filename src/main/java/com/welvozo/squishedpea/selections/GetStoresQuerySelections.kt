/*
 * Describes the compiled field tree for a store search: the storesV2 field returns a list of
 * CommonStore, each with coordinates, name, storeNumber, address and distance. Three operation
 * variables, filters, query and type, pass through as arguments. The nested coordinates and
 * address lists are declared above the store list, since the object initializes properties in
 * order and the store list reads them when it is built.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.Address
import com.welvozo.squishedpea.type.CommonStore
import com.welvozo.squishedpea.type.Coordinates
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString

import helpers.FieldFactory

object GetStoresQuerySelections {
    /**
     * Latitude and longitude, as nullable floats, for each store in the result list.
     */
    val coordinatesFields = listOf(
        CompiledField.Builder(
            name = "latitude",
            type = GraphQLFloat.type
        ).build(),
        FieldFactory.buildField(
            "longitude",
            GraphQLFloat.type
        )
    )

    /**
     * A shorter address than the single-store query reads: five string fields and no country.
     */
    val addressFields = listOf(
        CompiledField.Builder(
            name = "addressLine1",
            type = GraphQLString.type
        ).build(),
        FieldFactory.buildField(
            "addressLine2",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "city",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "state",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "zip",
            GraphQLString.type
        )
    )

    /**
     * Applied once per element of the storesV2 list, so a response with three stores is read
     * through this selection three times.
     */
    val storeFields = listOf(
        CompiledField.Builder(
            name = "coordinates",
            type = Coordinates.type
        ).selections(coordinatesFields).build(),
        FieldFactory.buildField(
            "name",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "storeNumber",
            GraphQLString.type
        ),
        CompiledField.Builder(
            name = "address",
            type = Address.type
        ).selections(addressFields).build(),
        FieldFactory.buildField(
            "distance",
            GraphQLFloat.type
        )
    )

    /**
     * Root field; each of its three arguments takes its value from the same-named operation
     * variable at run time, and this tree records only that binding.
     */
    val storesFields = listOf(
        CompiledField.Builder(
            name = "storesV2",
            type = CommonStore.type.list()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "filters",
                    value = CompiledVariable("filters")
                ).build(),
                CompiledArgument.Builder(
                    name = "query",
                    value = CompiledVariable("query")
                ).build(),
                CompiledArgument.Builder(
                    name = "type",
                    value = CompiledVariable("type")
                ).build()
            )
        ).selections(storeFields).build()
    )
}
