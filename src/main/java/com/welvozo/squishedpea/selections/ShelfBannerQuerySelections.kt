/*
 * Lays out the nested response shape of a cmsContentV2 query for the search_shelf_header region.
 * The result goes down through regionContents, a RegionContent fragment, contents,
 * scheduledContentData and contentPieces, ending at a CMSPart fragment that holds mobile text,
 * image and button link strings. Each val nests one declared above it, so the innermost fields
 * come first, and reordering them would nest lists that are not yet assigned. Only
 * serviceLocationId and the search keyword vary per call.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.CMSContent
import com.welvozo.squishedpea.type.CMSContentMap
import com.welvozo.squishedpea.type.CMSScheduledContent
import com.welvozo.squishedpea.type.ContentPiece
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.RegionContentData
import shared.SelectionBuilders.buildCompiledField

object ShelfBannerQuerySelections {
    /**
     * These fields are read only when a content piece's __typename is CMSPart.
     */
    val cmsPartFields = listOf(
        CompiledField.Builder(
            name = "key", type = GraphQLString.type
        ).build(),
        buildCompiledField("contentImageMobile", GraphQLString.type),
        buildCompiledField("bodyCopyMobile", GraphQLString.type),
        buildCompiledField("headlineCopyMobile", GraphQLString.type),
        buildCompiledField("buttonLinkType", GraphQLString.type),
        buildCompiledField("buttonLink", GraphQLString.type)
    )

    /**
     * The non-null __typename is selected next to the fragment so that Apollo can decide at parse
     * time whether the CMSPart fields apply. A piece of any other type yields only its __typename.
     */
    val cmsPartSelections = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(),

        CompiledFragment.Builder(
            possibleTypes = listOf(
                "CMSPart"
            ), typeCondition = "CMSPart"
        ).apply {
            selections(cmsPartFields)
        }.build()
    )

    val contentPieceSelections = listOf(
        buildCompiledField("key", GraphQLString.type),

        CompiledField.Builder(
            name = "contentPieces", type = ContentPiece.type.list()
        ).apply {
            selections(cmsPartSelections)
        }.build()
    )

    val scheduledContentSelections = listOf(
        buildCompiledField("key", GraphQLString.type),

        CompiledField.Builder(
            name = "scheduledContentData", type = CMSScheduledContent.type
        ).apply {
            selections(contentPieceSelections)
        }.build()
    )

    /**
     * notNull() wraps the element type before list() wraps that result. The contents list itself
     * may be missing or empty, but none of its entries may be null.
     */
    val contentsSelections = listOf(
        CompiledField.Builder(
            name = "contents", type = CMSContentMap.type.notNull().list()
        ).apply {
            selections(scheduledContentSelections)
        }.build()
    )

    val regionContentSelections = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(),

        CompiledFragment.Builder(
            possibleTypes = listOf(
                "RegionContent"
            ), typeCondition = "RegionContent"
        ).apply {
            selections(contentsSelections)
        }.build()
    )

    val regionContentsSelections = listOf(
        CompiledField.Builder(
            name = "regionContents", type = RegionContentData.type.notNull().list()
        ).apply {
            selections(regionContentSelections)
        }.build()
    )

    val cmsContentSelections = listOf(
        CompiledField.Builder(
            name = "cmsContentV2", type = CMSContent.type
        ).apply {
            // appTargeting, screenSize and region are fixed literals, and limit is fixed at 1. The
            // single-element regions list binds searchKeyword to the operation variable named
            // "regions".
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "appTargeting", value = "Native"
                ).build(),

                CompiledArgument.Builder(
                    name = "regions", value = listOf(
                        mapOf(
                            "region" to "search_shelf_header",
                            "searchKeyword" to CompiledVariable("regions"),
                            "limit" to 1
                        )
                    )
                ).build(),

                CompiledArgument.Builder(
                    name = "screenSize", value = "Mobile"
                ).build(),

                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build()
            ))
            selections(regionContentsSelections)
        }.build()
    )
}
