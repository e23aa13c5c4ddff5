/*
 * Gives Apollo Kotlin the response shape of the shop screen CMS query. cmsContentV2 contains
 * regionContents, and each entry is checked by __typename. For BrowseAisleNavContent entries, the
 * browseAisleCategoryList parts with their content fields are read. Each list is built from the
 * one declared just above it, from the leaves outward, so the declaration order must stay as it
 * is.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.CMSContent
import com.welvozo.squishedpea.type.CMSPart
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.RegionContentData

/**
 * Selections for cms content
 */
object GetCMSContentInShopScreenQuerySelections {

    /**
     * All seven fields are nullable strings, including id.
     */
    @JvmField
    val contentFields: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "headlineCopy",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(name = "contentImageLogo", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "buttonLink", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "buttonLinkType", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "buttonTypeTiles", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "id", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "contentImageMobile", type = GraphQLString.type).build()
    )

    /**
     * A nullable list of nullable CMSPart entries, each of which selects contentFields.
     */
    @JvmField
    val browseAisleCategoryListSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "browseAisleCategoryList",
            type = CMSPart.type.list()
        ).apply {
            this.selections(contentFields)
        }.build())

    /**
     * __typename is selected so the inline fragment below can be matched. An entry whose typename
     * is BrowseAisleNavContent gets browseAisleCategoryList, while any other typename yields only
     * __typename.
     */
    @JvmField
    val browseAisleNavContentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "BrowseAisleNavContent",
            possibleTypes = listOf("BrowseAisleNavContent")
        ).apply {
            this.selections(browseAisleCategoryListSelections)
        }.build()
    )

    /**
     * The list itself may be null, but its entries are declared non-null.
     */
    @JvmField
    val regionContentsSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "regionContents", type = RegionContentData.type.notNull().list()
        ).apply {
            this.selections(browseAisleNavContentSelections)
        }.build())

    @JvmField
    val cmsContentSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder(
            name = "cmsContentV2", type = CMSContent.type
        ).apply {
            // Only date and serviceLocationId come from variables. appTargeting, screenSize and
            // the regions input are literals baked into the query. regions is a single input
            // object that names the browse_aisles_home_nav region with limit 5, so asking for
            // another region or limit means changing this code rather than the variables.
            this.arguments(listOf(CompiledArgument.Builder(
                name = "appTargeting",
                value = "Native"
            ).build(), CompiledArgument.Builder(
                name = "date",
                value = CompiledVariable("date")
            ).build(), CompiledArgument.Builder(
                name = "regions",
                value = listOf(mapOf("region" to "browse_aisles_home_nav", "limit" to 5))
            ).build(), CompiledArgument.Builder(
                name = "screenSize",
                value = "Mobile"
            ).build(), CompiledArgument.Builder(
                name = "serviceLocationId",
                value = CompiledVariable("serviceLocationId")
            ).build()))
            this.selections(regionContentsSelections)
        }.build())
}
