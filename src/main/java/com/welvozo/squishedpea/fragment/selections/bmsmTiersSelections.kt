/*
 * Lists the five scalar fields selected on a buy-more-save-more tier.
 * productSelections.bmsmTiersFields applies them through an inline fragment guarded by __typename.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString

object bmsmTiersSelections {
  /**
   * Every field is nullable, so a tier may arrive with any of them missing. units is an integer,
   * while discount and discountedPrice are floats.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "discount",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "discountedPrice",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "units",
        type = GraphQLInt.type
      ).build()
  )
}
