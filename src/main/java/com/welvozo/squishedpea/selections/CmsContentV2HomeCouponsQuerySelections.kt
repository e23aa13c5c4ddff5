/*
 * Describes the response shape of the home-coupons CMS query as nested CompiledSelection lists. It
 * follows the same path as the cart CMS selections, from cmsContentV2 through regionContents, a
 * RegionContent inline fragment, contents and scheduledContentData to parts, but reads only the
 * moduleType of each part. Child lists are declared before their parents because the object's
 * properties initialize in order.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.CmsContentV2
import com.welvozo.squishedpea.type.Content
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Part
import com.welvozo.squishedpea.type.RegionContent
import com.welvozo.squishedpea.type.ScheduledContentData

object CmsContentV2HomeCouponsQuerySelections {
  /**
   * moduleType is the only leaf read from each part, and besides region it is the only data value
   * this query returns.
   */
  val partsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "moduleType",
        type = GraphQLString.type
      ).build()
  )

  val scheduledContentDataFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "parts",
        type = Part.type
      ).selections(partsFields).build()
  )

  /**
   * Unlike the cart variant, contents selects no key or id here, only the path down to parts.
   */
  val contentsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "scheduledContentData",
        type = ScheduledContentData.type
      ).selections(scheduledContentDataFields).build()
  )

  val onRegionContentFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "region",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "contents",
        type = Content.type
      ).selections(contentsFields).build()
  )

  /**
   * A __typename equal to RegionContent lets the fragment add region and contents; any other type
   * name yields only __typename.
   */
  val regionContentsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "RegionContent",
        possibleTypes = listOf("RegionContent")
      ).selections(onRegionContentFields).build()
  )

  val cmsContentV2Fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "regionContents",
        type = RegionContent.type
      ).selections(regionContentsFields).build()
  )

  /**
   * Binds five operation variables, one more than the cart variant: date, alongside appTargeting,
   * screenSize, serviceLocationId and regions.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "cmsContentV2",
        type = CmsContentV2.type
      ).arguments(listOf(
        CompiledArgument.Builder("appTargeting", CompiledVariable("appTargeting")).build(),
        CompiledArgument.Builder("screenSize", CompiledVariable("screenSize")).build(),
        CompiledArgument.Builder("date", CompiledVariable("date")).build(),
        CompiledArgument.Builder("serviceLocationId", CompiledVariable("serviceLocationId")).build(),
        CompiledArgument.Builder("regions", CompiledVariable("regions")).build()
      )).selections(cmsContentV2Fields).build()
  )
}
