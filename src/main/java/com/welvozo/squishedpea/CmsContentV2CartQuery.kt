/*
 * Describes the GraphQL query that fetches scheduled CMS content for the cart screen, filtered by
 * app target, screen size, service location and, optionally, regions. Apollo writes the four
 * variables through serializeVariables, sends document() or id(), and parses the reply into Data
 * with adapter(). The reply nests from cmsContentV2 to region contents, each holding content
 * entries whose scheduledContentData may carry parts with mobile copy. rootField() gives that same
 * shape as a field tree under "data".
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CmsContentV2CartQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.CmsContentV2CartQuery_VariablesAdapter
import com.welvozo.squishedpea.type.AppTargets
import com.welvozo.squishedpea.type.RegionParam
import com.welvozo.squishedpea.type.ScreenSizes

/**
 * regions is an Optional, so a caller can pass Optional.Absent to leave the variable out of the
 * request; the other three values are non-null and must always be supplied.
 */
data class CmsContentV2CartQuery(val appTargeting: AppTargets, val screenSize: ScreenSizes, val serviceLocationId: String, val regions: Optional<List<RegionParam?>>) : Query<CmsContentV2CartQuery.Data> {
    override fun adapter(): ObjectAdapter<Data> = CmsContentV2CartQuery_ResponseAdapter.Data.obj(false)

    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CmsContentV2CartQuerySelections.__root)
  .build()


    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = CmsContentV2CartQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    data class Data(val cmsContentV2: CmsContentV2?) : Query.Data

    data class CmsContentV2(val regionContents: List<RegionContent?>?)

    /**
     * onRegionContent is filled only when __typename matches the "... on RegionContent" fragment;
     * for any other type it is null, so callers check it before reading region or contents.
     */
    data class RegionContent(val __typename: String, val onRegionContent: OnRegionContent?)

    data class OnRegionContent(val region: String, val contents: List<Content?>?)

    data class Content(
        val key: String?,
        val id: String?,
        val scheduledContentData: ScheduledContentData?
    )

    /**
     * Holds both desktop and mobile headline copy, while the mobile image and mobile body copy are
     * held only in each Part.
     */
    data class ScheduledContentData(
        val buttonLink: String?,
        val buttonText: String?,
        val bodyCopy: String?,
        val contentImage: String?,
        val headlineCopy: String?,
        val headlineCopyMobile: String?,
        val contentId: String?,
        val parentKey: String?,
        val id: String?,
        val key: String?,
        val parts: List<Part?>?
    )

    data class Part(
        val contentImageMobile: String?,
        val headlineCopyMobile: String?,
        val bodyCopyMobile: String?,
        val buttonLink: String?,
        val id: String?,
        val key: String?
    )

    companion object {
        const val OPERATION_ID: String = "735703d66e248ec5a2e23eefababac239a4b32b1c99fd9b6ae02b377c33907c7"

        const val OPERATION_NAME: String = "CmsContentV2Cart"

        /**
         * ${'$'} avoids Kotlin string templates; each selected field matches a property of the
         * nested data classes, and serviceLocationId goes out as GraphQL ID though it is a Kotlin
         * String.
         */
        val OPERATION_DOCUMENT: String =
            "query CmsContentV2Cart(${'$'}appTargeting: AppTargets!, ${'$'}screenSize: ScreenSizes!, ${'$'}serviceLocationId: ID!, ${'$'}regions: [RegionParam!]) { cmsContentV2(appTargeting: ${'$'}appTargeting, screenSize: ${'$'}screenSize, serviceLocationId: ${'$'}serviceLocationId, regions: ${'$'}regions) { regionContents { __typename ... on RegionContent { region contents { key id scheduledContentData { buttonLink buttonText bodyCopy contentImage headlineCopy headlineCopyMobile contentId parentKey id key parts { contentImageMobile headlineCopyMobile bodyCopyMobile buttonLink id key } } } } } } }"
    }
}
