/*
 * Describes the shelfBanner GraphQL query for the Apollo client, which fetches CMS content for one
 * search keyword at one service location. Only the two constructor values vary. App targeting,
 * screen size, the search_shelf_header region and a limit of one are fixed in the document text.
 * The response is parsed into nested Data classes that mirror the selection, and each inline
 * fragment is held in a nullable property next to its __typename.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ShelfBannerQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.ShelfBannerQuery_VariablesAdapter

data class ShelfBannerQuery(
    val serviceLocationId: String,
    val searchKeyword: String
) : Query<ShelfBannerQuery.Data> {
    override fun adapter(): ObjectAdapter<Data> = ShelfBannerQuery_ResponseAdapter.Data.obj(false)

    override fun id(): String = "32517b5b4e9ba6ee723b6770a5b9316fab2401331d57b1bdad0cd35150e2bb39"

    /**
     * serviceLocationId is sent as an ID at the top level, while searchKeyword goes inside the
     * region input object.
     */
    override fun document(): String = "query shelfBanner(\$serviceLocationId: ID!, \$searchKeyword: String!) { cmsContentV2(appTargeting: Native, screenSize: Mobile, serviceLocationId: \$serviceLocationId, regions: [{ region: \"search_shelf_header\" searchKeyword: \$searchKeyword limit: 1 } ]) { regionContents { __typename ... on RegionContent { contents { key scheduledContentData { key contentPieces { __typename ... on CMSPart { key contentImageMobile bodyCopyMobile headlineCopyMobile buttonLinkType buttonLink } } } } } } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ShelfBannerQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ShelfBannerQuerySelections.cmsContentSelections)
  .build()


    override fun name(): String = "shelfBanner"

    data class Data(
        val cmsContentV2: CmsContentV2?
    ) : Query.Data

    data class CmsContentV2(
        val regionContents: List<RegionContent?>?
    )

    /**
     * onRegionContent is filled only when __typename names a type that matches the RegionContent
     * fragment; otherwise only __typename is known.
     */
    data class RegionContent(
        val __typename: String,
        val onRegionContent: OnRegionContent?
    )

    data class OnRegionContent(
        val contents: List<Content?>?
    )

    data class Content(
        val key: String?,
        val scheduledContentData: ScheduledContentData?
    )

    /**
     * contentPieces is the only list in this response whose elements are non-null, though the list
     * itself may still be null.
     */
    data class ScheduledContentData(
        val key: String?,
        val contentPieces: List<ContentPiece>?
    )

    /**
     * As with RegionContent, onCMSPart carries the banner fields only for pieces that match the
     * CMSPart fragment.
     */
    data class ContentPiece(
        val __typename: String,
        val onCMSPart: OnCMSPart?
    )

    /**
     * Every banner field is nullable, so a piece may arrive without an image, copy or button link.
     */
    data class OnCMSPart(
        val key: String?,
        val contentImageMobile: String?,
        val bodyCopyMobile: String?,
        val headlineCopyMobile: String?,
        val buttonLinkType: String?,
        val buttonLink: String?
    )

    companion object
}
