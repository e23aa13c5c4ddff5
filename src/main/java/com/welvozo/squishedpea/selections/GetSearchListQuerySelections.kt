/*
 * Holds the selection tree for fetching typeahead search terms. The search term and service
 * location both come from operation variables.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLString

/**
 * Compiled GraphQL selections for the GetSearchList query.
 */
object GetSearchListQuerySelections {
  /**
   * GraphQLString.type.list().notNull() gives [String]!. The list itself is always present, but
   * individual terms inside it may be null.
   */
  val typeaheadTermsQuery: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "typeaheadTermsV2",
          type = GraphQLString.type.list().notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "searchTerm",
              value = CompiledVariable("searchTerm")
          ).build(),
          CompiledArgument.Builder(
              name = "serviceLocationId",
              value = CompiledVariable("serviceLocationId")
          ).build()
      )).build()
  )
}
