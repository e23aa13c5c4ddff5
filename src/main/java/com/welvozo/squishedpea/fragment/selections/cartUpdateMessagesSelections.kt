/*
 * Selects the three string fields of a cart update message (code, msg and result), all nullable
 * and with no nested selections.
 */
package com.welvozo.squishedpea.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.welvozo.squishedpea.type.GraphQLString

object cartUpdateMessagesSelections {
  val __root: List<CompiledSelection> = listOf(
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
}
