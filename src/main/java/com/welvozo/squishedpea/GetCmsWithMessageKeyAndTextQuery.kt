/*
 * Describes one GraphQL query for CMS texts and how its reply is read. The four constructor
 * properties become the request's variables, and the document string is the query text that is
 * sent. The response adapter turns the reply into Data, which nests cmsContentV2, its
 * regionContents, each region's contents, their scheduledContentData and finally the parts that
 * hold a key and its text. Lists and most fields along that path are nullable, so a reader must
 * check each level.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetCmsWithMessageKeyAndTextQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetCmsWithMessageKeyAndTextQuery_VariablesAdapter
import com.welvozo.squishedpea.type.AppTargets
import com.welvozo.squishedpea.type.RegionParam
import com.welvozo.squishedpea.type.ScreenSizes

/**
 * The CMS texts of the given regions, each a message key and its text (the app's resource bundle).
 * regions is Optional: absent leaves the variable out of the request.
 */
data class GetCmsWithMessageKeyAndTextQuery(val appTargeting: AppTargets, val screenSize: ScreenSizes, val serviceLocationId: String, val regions: Optional<List<RegionParam?>>) : Query<GetCmsWithMessageKeyAndTextQuery.Data> {
    /**
     * Parsing starts here: the response adapter builds Data and, through it, every nested type
     * below it.
     */
    override fun adapter(): ObjectAdapter<Data> = GetCmsWithMessageKeyAndTextQuery_ResponseAdapter.Data.obj(false)

    override fun document() = OPERATION_DOCUMENT

    /**
     * The id is the same string as the name.
     */
    override fun id() = OPERATION_ID
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.GetCmsWithMessageKeyAndTextQuerySelections.cmsContentV2Fields)
  .build()


    override fun name(): String = OPERATION_NAME

    /**
     * Writes appTargeting, screenSize, serviceLocationId and regions into the request's variables
     * object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetCmsWithMessageKeyAndTextQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    data class Data(val cmsContentV2: CmsContentV2?) : Query.Data

    data class CmsContentV2(val regionContents: List<RegionContent?>?)

    /**
     * onRegionContent is filled only when __typename is RegionContent, which matches the inline
     * fragment in the document; otherwise it is null.
     */
    data class RegionContent(val __typename: String, val onRegionContent: OnRegionContent?)

    data class OnRegionContent(val region: String, val contents: List<Content?>?)

    data class Content(
        val scheduledContentData: ScheduledContentData?
    )

    data class ScheduledContentData(
        val parts: List<Part?>?
    )

    /** One CMS text: its key and the text shown for it. */
    data class Part(
        val messageKey: String?,
        val messageText: String?
    )

    companion object {
        const val OPERATION_ID: String = "GetCmsWithMessageKeyAndText"

        const val OPERATION_NAME: String = "GetCmsWithMessageKeyAndText"

        /**
         * ${'$'} puts a literal dollar sign in the Kotlin string, so the variables read as
         * $appTargeting and so on.
         */
        val OPERATION_DOCUMENT: String =
            "query GetCmsWithMessageKeyAndText(${'$'}appTargeting: AppTargets!, ${'$'}screenSize: ScreenSizes!, ${'$'}serviceLocationId: ID!, ${'$'}regions: [RegionParam!]) { cmsContentV2(appTargeting: ${'$'}appTargeting, screenSize: ${'$'}screenSize, serviceLocationId: ${'$'}serviceLocationId, regions: ${'$'}regions) { regionContents { __typename ... on RegionContent { region contents { scheduledContentData { parts { messageKey messageText } } } } } } }"
    }
}
