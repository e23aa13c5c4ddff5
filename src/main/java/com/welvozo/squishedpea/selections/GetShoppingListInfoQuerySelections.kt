/*
 * Gives the Apollo runtime the response shape of the shopping-list-info query. That shape is a
 * shoppingListInfo list, looked up by the userId variable. Each element carries the list's
 * identity plus three lists of string ids.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ShoppingListDetails
import com.welvozo.squishedpea.type.ShoppingListInfo

object GetShoppingListInfoQuerySelections {

    val listFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("listId", GraphQLString.type).build(),
            CompiledField.Builder("primaryFlag", GraphQLString.type).build()
        )

    /**
     * productIds, couponIds and weeklyAdIds are string lists with no sub-selections. shoppingList
     * nests listFields, which must stay declared above this property.
     */
    val shoppingListDetailFields: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "shoppingList",
                ShoppingListDetails.type
            ).selections(listFields).build(),
            CompiledField.Builder("productIds", GraphQLString.type.list()).build(),
            CompiledField.Builder("couponIds", GraphQLString.type.list()).build(),
            CompiledField.Builder("weeklyAdIds", GraphQLString.type.list()).build()
        )


    /**
     * The field type is wrapped in list(), so shoppingListDetailFields applies to each element of
     * the returned list, and userId becomes part of this field's cache key.
     */
    val shoppingListInfoField: List<CompiledField> =
        listOf(

            CompiledField.Builder(
                "shoppingListInfo",
                ShoppingListInfo.type.list()
            ).arguments(
                listOf(CompiledArgument.Builder(name = "userId", value = CompiledVariable("userId")).build())
            ).selections(shoppingListDetailFields).build()
        )
}
