/*
 * Defines a query that returns search-term suggestions for a partial search term at a service
 * location. serializeVariables writes searchTerm and serviceLocationId through the variables
 * adapter. adapter() reads the reply into Data, and rootField() gives the same selection under the
 * schema Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetSearchListQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetSearchListQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetSearchListQuerySelections

/**
 * serviceLocationId is a Kotlin String but is declared ID! in the document, and GraphQL sends ID
 * values as JSON strings, so no conversion is needed.
 */
data class GetSearchListQuery(
    val searchTerm: String,
    val serviceLocationId: String
) : Query<GetSearchListQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetSearchListQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetSearchListQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetSearchListQuerySelections.typeaheadTermsQuery)
        .build()

    companion object {
        const val OPERATION_ID: String = "59629b8248cc99d1e364ffaa6a8b31535b5136fde18a20eece974cc730d65a12"

        // typeaheadTermsV2 has no sub-fields, so each suggestion comes back as a plain string
        // value.
        const val OPERATION_DOCUMENT: String = "query GetSearchList(${'$'}searchTerm: String!, ${'$'}serviceLocationId: ID!) { typeaheadTermsV2(searchTerm: ${'$'}searchTerm, serviceLocationId: ${'$'}serviceLocationId) }"

        const val OPERATION_NAME: String = "GetSearchList"
    }

    /**
     * The list itself is non-null, but each entry may be null, so callers building a list of
     * usable terms need to drop the null entries.
     */
    data class Data(
        val typeaheadTermsV2: List<String?>
    ) : Query.Data
}
