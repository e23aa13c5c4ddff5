/*
 * Defines a query that finds stores from a search query, a filters string and a type.
 * serializeVariables writes the three Strings through the variables adapter. adapter() reads the
 * reply into Data, a list of StoresV2 entries, each with a Coordinate, an Address and a distance.
 * rootField() gives the same selections under the schema Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetStoresQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetStoresQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetStoresQuerySelections

/**
 * filters, query and type are each a single String, so any structured filter must already be
 * encoded as text by the caller. All three are required by the document.
 */
data class GetStoresQuery(
    val filters: String,
    val query: String,
    val type: String
) : Query<GetStoresQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetStoresQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetStoresQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetStoresQuerySelections.storesFields)
        .build()

    companion object {
        const val OPERATION_ID: String = "0a3ac07a6a8cb823f249c1a8c099a6c44fd6fc691e6df5021c036ea9f3d7ae57"

        // The reply selects the location, name, store number, address and distance of each store,
        // and matches the StoresV2, Coordinate and Address classes below.
        const val OPERATION_DOCUMENT: String = "query getStores(${'$'}filters: String!, ${'$'}query: String!, ${'$'}type: String!) { storesV2(filters: ${'$'}filters, query: ${'$'}query, type: ${'$'}type) { coordinates { latitude longitude } name storeNumber address { addressLine1 addressLine2 city state zip } distance } }"

        const val OPERATION_NAME: String = "getStores"
    }

    /**
     * Both the list and each store entry may be null.
     */
    data class Data(
        val storesV2: List<StoresV2?>?
    ) : Query.Data

    /**
     * coordinates holds one Coordinate object, not a list. distance is a nullable Double, and
     * every field here may be null.
     */
    data class StoresV2(
        val coordinates: Coordinate?,
        val name: String?,
        val storeNumber: String?,
        val address: Address?,
        val distance: Double?
    )

    data class Address(
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val state: String?,
        val zip: String?
    )

    data class Coordinate(
        val latitude: Double?,
        val longitude: Double?
    )
}
