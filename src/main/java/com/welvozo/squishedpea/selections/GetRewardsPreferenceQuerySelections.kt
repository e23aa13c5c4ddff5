/*
 * Defines the selection tree for a single query that reads rewardsPreference for a card number,
 * taken from the cardNumber operation variable.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString

/**
 * Compiled GraphQL selections for the GetRewardsPreference query.
 */
object GetRewardsPreferenceQuerySelections {
  /**
   * The field is a plain nullable string, so it carries only its single argument and no
   * sub-selection.
   */
  val rewardsPreferenceQuery: List<CompiledField> = listOf(
      CompiledField.Builder(
          name = "rewardsPreference",
          type = GraphQLString.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "cardNumber",
              value = CompiledVariable("cardNumber")
          ).build()
      )).build()
  )
}
