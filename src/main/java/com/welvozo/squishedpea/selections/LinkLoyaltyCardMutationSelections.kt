/*
 * Describes the shape of the loyalty-card link mutation for Apollo: root field linkLoyaltyCard
 * takes lastName and loyaltyIdentifier from variables of the same names and selects only
 * cardNumber back.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.LinkLoyaltyCard

object LinkLoyaltyCardMutationSelections {
  val linkLoyaltyCardFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "cardNumber",
        type = GraphQLString.type
      ).build()
  )

  /**
   * This reads linkLoyaltyCardFields, which has to be initialized first, so keep that list
   * declared above.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "linkLoyaltyCard",
        type = LinkLoyaltyCard.type
      ).arguments(listOf(
        CompiledArgument.Builder("lastName", CompiledVariable("lastName")).build(),
        CompiledArgument.Builder("loyaltyIdentifier", CompiledVariable("loyaltyIdentifier")).build()
      )).selections(linkLoyaltyCardFields).build()
  )
}
