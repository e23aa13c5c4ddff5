/*
 * Describes a query with a single non-null String field, fuelRewardsConnectionInfo, whose only
 * argument, cardNumber, is bound to the operation variable of that name.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLString

public object GetFuelRewardsConnectionInfoQuerySelections {
  /**
   * The field is a scalar leaf, so no .selections call is needed.
   */
  @JvmField
  public val fuelRewardsConnectionInfoSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "fuelRewardsConnectionInfo",
        type = GraphQLString.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "cardNumber",
          value = CompiledVariable("cardNumber")
        )
        .build()
      ))
      .build()
  )
}
