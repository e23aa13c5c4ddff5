/*
 * Defines a variable-free query that reads the site configuration. serializeVariables writes
 * nothing, adapter() reads the reply into Data and SiteConfig, and rootField() gives the same
 * selection under the schema Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetSiteConfigQuery_ResponseAdapter
import com.welvozo.squishedpea.selections.GetSiteConfigQuerySelections

class GetSiteConfigQuery : Query<GetSiteConfigQuery.Data> {
    /**
     * The class has no properties, so equality depends only on the runtime class: any two
     * instances compare equal. hashCode returns the class hash, so equal instances always share
     * one hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation doesn't have any variables
    }

    override fun adapter(): ObjectAdapter<Data> = GetSiteConfigQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetSiteConfigQuerySelections.siteConfigField)
        .build()

    companion object {
        const val OPERATION_ID: String = "26e1537e88d93453c5d8f4e10ec14764d37aa18c083b7bc9010b2db38658cc3f"

        // The document declares no variables, which is why serializeVariables can leave the writer
        // untouched.
        const val OPERATION_DOCUMENT: String = "query getSiteConfig { siteConfig { brand config domain feature } }"

        const val OPERATION_NAME: String = "getSiteConfig"
    }

    data class Data(
        val siteConfig: SiteConfig?
    ) : Query.Data

    /**
     * The four fields are selected without sub-fields and typed Any?, so callers must inspect or
     * cast each value before using it.
     */
    data class SiteConfig(
        val brand: Any?,
        val config: Any?,
        val domain: Any?,
        val feature: Any?
    )
}
