/*
 * Describes the fields a savings line item selection asks for, as Apollo compiled selections: a
 * nullable string description and a nullable float amount.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString

object savingsLineItemSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "amount",
        type = GraphQLFloat.type
      ).build()
  )
}
