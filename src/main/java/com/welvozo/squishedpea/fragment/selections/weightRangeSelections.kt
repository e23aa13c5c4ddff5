/*
 * Describes the fields a weight range selection asks for, as Apollo compiled selections: the type
 * name, then nullable float minimum, maximum and interval values.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString

object weightRangeSelections {
  /**
   * Only __typename is wrapped with notNull; the three numbers may be absent.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "minValue",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "maxValue",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "interval",
        type = GraphQLFloat.type
      ).build()
  )
}
