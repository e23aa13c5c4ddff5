/*
 * Describes the digitalWalletSessionInPaybyBank query, which takes no arguments and returns a
 * session response object with four required scalars: two strings, a float and an int.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.DigitalWalletPaybyBankSessionResponse
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString

object DigitalWalletSessionInPaybyBankQuerySelections {
    /**
     * Every field carries notNull(), so a null in any of them is not accepted as valid data;
     * issuedOn is typed as a float while expiresInSeconds is an int, so the two numbers arrive as
     * different scalar types.
     */
    @JvmField val __sessionSelections = listOf(
        CompiledField.Builder(
            name = "tokenID",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "publicKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "issuedOn",
            type = GraphQLFloat.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "expiresInSeconds",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    @JvmField val __querySelections = listOf(
        CompiledField.Builder(
            name = "digitalWalletSessionInPaybyBank",
            type = DigitalWalletPaybyBankSessionResponse.type
        ).selections(__sessionSelections).build()
    )
}
