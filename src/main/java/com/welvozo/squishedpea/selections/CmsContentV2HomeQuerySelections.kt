/*
 * Describes the home-page carousel query as CompiledSelection lists. __root selects
 * homePageCarousel as a list, filtered by the serviceLocationId variable, and reads each element
 * with __homePageCarousel, whose parts field is itself a list read with __parts. The two inner
 * lists are private, so only __root is reachable from outside the object, and they come first
 * because __root reads them during initialization.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.CMSPart
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.HomePageCarousel

object CmsContentV2HomeQuerySelections {
  /**
   * Each CMSPart element gives only its description string.
   */
  private val __parts: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
        ).build()
      )

  /**
   * Fields of each carousel entry, all nullable Strings including id. parts is typed
   * CMSPart.type.list(), so a response with, say, three parts yields three elements, each read
   * with __parts.
   */
  private val __homePageCarousel: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "label",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "headline",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "subHeadline",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "imageUrl",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "bannerImageUrl",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "colorTheme",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "ctaText",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "navigationLink",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "letsGetCooking",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "altText",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "parts",
          type = CMSPart.type.list()
        ).selections(__parts)
        .build()
      )

  /**
   * homePageCarousel is wrapped in list() with no notNull, so both the list and its elements may
   * be null. The single argument uses named builder parameters but still binds to the
   * serviceLocationId variable.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "homePageCarousel",
          type = HomePageCarousel.type.list()
        ).arguments(listOf(
          CompiledArgument.Builder(name = "serviceLocationId", value = CompiledVariable("serviceLocationId")).build()
        ))
        .selections(__homePageCarousel)
        .build()
      )
}
