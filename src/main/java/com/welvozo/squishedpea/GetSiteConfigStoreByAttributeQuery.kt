/*
 * Defines a query that reads one named configuration attribute for one store. serializeVariables
 * writes attribute and storeNumber through the variables adapter. adapter() reads the reply into
 * Data, and rootField() gives the same selection under the schema Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetSiteConfigStoreByAttributeQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetSiteConfigStoreByAttributeQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetSiteConfigStoreByAttributeQuerySelections

data class GetSiteConfigStoreByAttributeQuery(
    val attribute: String,
    val storeNumber: String
) : Query<GetSiteConfigStoreByAttributeQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Both attribute and storeNumber are written; the document declares them String!, so neither
     * may be left out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetSiteConfigStoreByAttributeQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetSiteConfigStoreByAttributeQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetSiteConfigStoreByAttributeQuerySelections.siteConfigStoreAttributeField)
        .build()

    companion object {
        const val OPERATION_ID: String = "05db23348449e126a2af00a77051dad2709f9d8233d7e6b9953dc66a0d23950d"

        // The server returns a single object with value and name for the attribute and store
        // given.
        const val OPERATION_DOCUMENT: String = "query getSiteConfigStoreByAttribute(${'$'}attribute: String!, ${'$'}storeNumber: String!) { siteConfigStoreAttribute(attribute: ${'$'}attribute, storeNumber: ${'$'}storeNumber) { value name } }"

        const val OPERATION_NAME: String = "getSiteConfigStoreByAttribute"
    }

    data class Data(
        val siteConfigStoreAttribute: SiteConfigStoreAttribute?
    ) : Query.Data

    /**
     * value and name are both nullable, and so is siteConfigStoreAttribute in Data, so callers
     * check two levels before they read the value.
     */
    data class SiteConfigStoreAttribute(
        val value: String?,
        val name: String?
    )
}
