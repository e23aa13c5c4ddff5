/*
 * Describes the completeAccount mutation's result: one completeAccount field, taking no arguments,
 * from which the code, msg and result strings are read.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.welvozo.squishedpea.type.CompleteAccount
import com.welvozo.squishedpea.type.GraphQLString

object CompleteAccountMutationSelections {
  /**
   * All three fields are nullable Strings, so any of code, msg or result may be null.
   */
  val completeAccountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "msg",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "result",
        type = GraphQLString.type
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "completeAccount",
        type = CompleteAccount.type
      ).selections(completeAccountFields).build()
  )
}
