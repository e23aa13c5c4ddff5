/*
 * Describes the ebtPublicKey query, which takes no arguments and returns an EncryptionOptions
 * object read for three nullable strings: exponent, keyId and modulus.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.welvozo.squishedpea.type.EncryptionOptions
import com.welvozo.squishedpea.type.GraphQLString
import shared.SelectionBuilders

object EbtPublicKeyQuerySelections {
    /**
     * exponent is built directly and the other two through SelectionBuilders; all three can be
     * null in the response.
     */
    @JvmField val __keySelections = listOf(
        CompiledField.Builder(
            name = "exponent",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField("keyId", GraphQLString.type),
        SelectionBuilders.buildCompiledField("modulus", GraphQLString.type)
    )

    @JvmField val __querySelections = listOf(
        CompiledField.Builder(
            name = "ebtPublicKey",
            type = EncryptionOptions.type
        ).selections(__keySelections).build()
    )
}
