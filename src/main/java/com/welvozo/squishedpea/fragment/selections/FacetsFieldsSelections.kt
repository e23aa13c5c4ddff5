/*
 * Declares, for Apollo's runtime, which facet fields are selected and their schema types. A facet
 * has a name, a displayName and a nested list of values, and each value has its own name,
 * displayName and count.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ProductSimpleFacet

object FacetsFieldsSelections {
  /**
   * Must stay above __root, whose values field captures this list when the object initializes.
   * count is typed as a string, not a number.
   */
  val valuesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "displayName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "count",
        type = GraphQLString.type
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "displayName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "values",
        type = ProductSimpleFacet.type.list()
      ).selections(valuesFields).build()
  )
}
