/*
 * Describes the digitalWalletAddConsumerProfile mutation, which takes no arguments and returns one
 * nullable string, so it has no nested selections.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.welvozo.squishedpea.type.GraphQLString

object DigitalWalletAddConsumerProfileMutationSelections {
    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "digitalWalletAddConsumerProfile",
            type = GraphQLString.type
        ).build()
    )
}
