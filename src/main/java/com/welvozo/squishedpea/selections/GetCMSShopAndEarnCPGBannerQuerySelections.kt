/*
 * Lays out for Apollo Kotlin the shape of the shop and earn banner CMS query, from the leaves
 * upward: part fields, the parts list, scheduled content, region contents, and finally the
 * cmsContentV2 root with its arguments. At runtime the path runs the other way. cmsContentV2
 * yields resultCount and regionContents, each RegionContent entry yields its region name and
 * contents, and each content reaches its parts through scheduledContentData. Every list refers
 * only to lists declared above it, because object properties initialize in order.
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
import com.welvozo.squishedpea.type.CMSContentMap
import com.welvozo.squishedpea.type.CMSPart
import com.welvozo.squishedpea.type.CMSScheduledContent
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.RegionContentData

/**
 * Selections for shop and earn cpg banner
 */
object GetCMSShopAndEarnCPGBannerQuerySelections {

    /**
     * Per-device variants of the headline, body copy and image are requested side by side, all as
     * nullable strings; the selection itself does not pick one of them.
     */
    @JvmField
    val partFields: List<CompiledField> = listOf(
        CompiledField.Builder(name = "contentIdMobile", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "buttonTypeTiles", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "headlineCopy", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "headlineCopyDesktopTabletMiniTablet", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "headlineCopyMobile", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "bodyCopy", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "bodyCopyDesktopTabletMiniTablet", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "bodyCopyMobile", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "contentImage", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "contentImageDesktop", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "contentImageDesktopRight", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "contentImageMiniTablet", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "contentImageTablet", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "contentImageMobile", type = GraphQLString.type).build()
    )

    @JvmField
    val partsSelections: List<CompiledField> =
        listOf(CompiledField.Builder(
            name = "parts", type = CMSPart.type.list()
        ).apply {
            this.selections(partFields)
        }.build())

    /**
     * scheduledContentData is a single nullable object, not a list, and it holds the parts.
     */
    @JvmField
    val scheduledContentSelections: List<CompiledField> =
            listOf(CompiledField.Builder(
                name = "scheduledContentData", type = CMSScheduledContent.type
            ).apply {
                this.selections(partsSelections)
            }.build())

    /**
     * region is non-null, so each RegionContent in a response carries its region name next to its
     * contents.
     */
    @JvmField
    val contentsSelections: List<CompiledField> =
        listOf(
          CompiledField.Builder(
          name = "region", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
                name = "contents",
                type = CMSContentMap.type.notNull().list()
            ).apply {
                this.selections(scheduledContentSelections)
            }.build())

    /**
     * An entry whose __typename is RegionContent gets region and contents; an entry of any other
     * type carries only __typename.
     */
    @JvmField
    val regionContentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
          typeCondition = "RegionContent",
          possibleTypes = listOf("RegionContent")
      ).apply {
          this.selections(contentsSelections)
      }.build()
    )

    /**
     * resultCount is a non-null Int, selected beside regionContents on the root object.
     */
    @JvmField
    val regionContentsFields: List<CompiledField> = listOf(
      CompiledField.Builder(
              name = "resultCount", type = GraphQLInt.type.notNull()
      ).build(), CompiledField.Builder(
              name = "regionContents", type = RegionContentData.type.notNull().list()
      ).apply {
          this.selections(regionContentSelections)
      }.build()
    )

    @JvmField
    val cmsContentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
              name = "cmsContentV2", type = CMSContent.type
      ).apply {
          // Only serviceLocationId is a variable. The regions argument is a literal list holding
          // one input object that names rewards_monetization_banner and, unlike the shop screen
          // query, has no limit key. There is also no date argument, so this query cannot be
          // varied by date.
          this.arguments(
            listOf(
              CompiledArgument.Builder(
                  name = "appTargeting",
                  value = "Native"
              ).build(), CompiledArgument.Builder(
                  name = "regions",
                  value = listOf(mapOf("region" to  "rewards_monetization_banner"))
              ).build(), CompiledArgument.Builder(
                  name = "screenSize",
                  value = "Mobile"
              ).build(), CompiledArgument.Builder(
                  name = "serviceLocationId",
                  value = CompiledVariable("serviceLocationId")
              ).build()
            )
          )
          this.selections(regionContentsFields)
      }.build()
    )
}
