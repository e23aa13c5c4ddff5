/*
 * Describes, as Apollo compiled field trees, the data a store-by-number query asks for: one store
 * looked up by the storeNumber variable, with its address, services, coordinates and departments,
 * and each department's opening hours. Leaf lists hold scalars only, and each object or
 * list-of-object field attaches one of them through selections(), so the tree runs from
 * storeByNumberFields to storeFields to the per-type lists, with hoursFields three levels down. An
 * inner list has to sit above the list that nests it, because the object initializes its
 * properties top to bottom.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.Address
import com.welvozo.squishedpea.type.Coordinates
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Store
import com.welvozo.squishedpea.type.StoreDept
import com.welvozo.squishedpea.type.StoreHours
import com.welvozo.squishedpea.type.StoreService

import helpers.FieldFactory

object GetStoreByNumberQuerySelections {
    /**
     * Scalar fields read under address; none is wrapped in notNull, so each of the six strings may
     * come back null.
     */
    val addressFields = listOf(
        CompiledField.Builder(
            name = "zip",
            type = GraphQLString.type
        ).build(),
        FieldFactory.buildField(
            "state",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "city",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "addressLine1",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "addressLine2",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "country",
            GraphQLString.type
        )
    )

    /**
     * Fields read for each entry of the services list; priority is the only non-string among them.
     */
    val serviceFields = listOf(
        CompiledField.Builder(
            name = "priority",
            type = GraphQLInt.type
        ).build(),
        FieldFactory.buildField(
            "nameCode",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "name",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "catCode",
            GraphQLString.type
        )
    )

    /**
     * Store position as two nullable floats.
     */
    val coordinatesFields = listOf(
        CompiledField.Builder(
            name = "longitude",
            type = GraphQLFloat.type
        ).build(),
        FieldFactory.buildField(
            "latitude",
            GraphQLFloat.type
        )
    )

    /**
     * Applied to every element of a department's hours list, so a path such as
     * storeByNumber.departments[0].hours[1].openTime is read through this list.
     */
    val hoursFields = listOf(
        FieldFactory.buildField(
            "closeTime",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "openTime",
            GraphQLString.type
        )
    )

    /**
     * Fields of each department; hours is a list field, so hoursFields applies once per hours
     * element rather than once per department.
     */
    val departmentFields = listOf(
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "hours",
            type = StoreHours.type.list()
        ).selections(hoursFields).build(),
        FieldFactory.buildField(
            "nameCode",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "name",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "priority",
            GraphQLInt.type
        )
    )

    /**
     * Everything selected on the store itself: the scalars name, storeNumber, storeType and
     * distance sit beside four nested fields whose types (Address, a StoreService list,
     * Coordinates, a StoreDept list) each take the matching list declared above.
     */
    val storeFields = listOf(
        CompiledField.Builder(
            name = "address",
            type = Address.type
        ).selections(addressFields).build(),
        CompiledField.Builder(
            name = "distance",
            type = GraphQLFloat.type
        ).build(),
        FieldFactory.buildField(
            "name",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "storeNumber",
            GraphQLString.type
        ),
        FieldFactory.buildField(
            "storeType",
            GraphQLString.type
        ),
        CompiledField.Builder(
            name = "services",
            type = StoreService.type.list()
        ).selections(serviceFields).build(),
        CompiledField.Builder(
            name = "coordinates",
            type = Coordinates.type
        ).selections(coordinatesFields).build(),
        CompiledField.Builder(
            name = "departments",
            type = StoreDept.type.list()
        ).selections(departmentFields).build()
    )

    /**
     * Root selection: a single storeByNumber field of type Store whose storeNumber argument is
     * bound to the operation variable of the same name, so the value comes from the variables
     * supplied when the query runs, not from this tree.
     */
    val storeByNumberFields = listOf(
        CompiledField.Builder(
            name = "storeByNumber",
            type = Store.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "storeNumber",
                    value = CompiledVariable("storeNumber")
                ).build()
            )
        ).selections(storeFields).build()
    )
}
