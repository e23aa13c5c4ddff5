/*
 * Defines a query that returns, for one userId, shopping-list entries that pair list identifiers
 * with lists of product, coupon and weekly-ad ids. serializeVariables writes userId through the
 * variables adapter. adapter() reads the reply into Data, whose ShoppingListInfo entries each hold
 * a ShoppingList and the three id lists. rootField() gives the same selections under the schema
 * Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetShoppingListInfoQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetShoppingListInfoQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetShoppingListInfoQuerySelections

data class GetShoppingListInfoQuery(
    val userId: String
) : Query<GetShoppingListInfoQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetShoppingListInfoQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetShoppingListInfoQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetShoppingListInfoQuerySelections.shoppingListInfoField)
        .build()

    companion object {
        const val OPERATION_ID: String = "ea4ec260edabbdc8608b925228e568344bbcf074a0a9ee89235594c65c43c6ff"

        const val OPERATION_DOCUMENT: String = "query getShoppingListInfo(${'$'}userId: String!) { shoppingListInfo(userId: ${'$'}userId) { shoppingList { listId primaryFlag } productIds couponIds weeklyAdIds } }"

        const val OPERATION_NAME: String = "getShoppingListInfo"
    }

    /**
     * shoppingListInfo is a list, and both the list and each of its elements may be null.
     */
    data class Data(
        val shoppingListInfo: List<ShoppingListInfo?>?
    ) : Query.Data

    /**
     * productIds, couponIds and weeklyAdIds are each nullable lists of nullable strings, so an
     * absent list and a null id must be handled separately.
     */
    data class ShoppingListInfo(
        val shoppingList: ShoppingList?,
        val productIds: List<String?>?,
        val couponIds: List<String?>?,
        val weeklyAdIds: List<String?>?
    )

    /**
     * primaryFlag is a nullable String, not a Boolean, so checks on it compare text.
     */
    data class ShoppingList(
        val listId: String?,
        val primaryFlag: String?
    )
}
