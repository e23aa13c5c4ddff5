/*
 * Describes the digitalWalletToken mutation in the form without a token argument. It sends nine
 * arguments bound to variables of the same names and reads the same three nullable response
 * strings as DigitalWalletWithTokenMutationSelections. The two objects hold separate lists, so a
 * change to one is not reflected in the other.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.DigitalWalletTokenResponse
import com.welvozo.squishedpea.type.GraphQLString
import shared.SelectionBuilders

object DigitalWalletWithoutTokenMutationSelections {
    /**
     * Here token appears only as a response field, because no token argument is sent.
     */
    @JvmField val __tokenSelections = listOf(
        CompiledField.Builder(
            name = "token",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField("scannedStatus", GraphQLString.type),
        SelectionBuilders.buildCompiledField("message", GraphQLString.type)
    )

    /**
     * The argument list matches the with-token variant except that token is absent; tokenType is
     * still passed.
     */
    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "digitalWalletToken",
            type = DigitalWalletTokenResponse.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("appName", CompiledVariable("appName")).build(),
                CompiledArgument.Builder("capsId", CompiledVariable("capsId")).build(),
                CompiledArgument.Builder("loyaltyNumber", CompiledVariable("loyaltyNumber")).build(),
                CompiledArgument.Builder("maskedAccountNumber", CompiledVariable("maskedAccountNumber")).build(),
                CompiledArgument.Builder("paymentInfo", CompiledVariable("paymentInfo")).build(),
                CompiledArgument.Builder("paymentType", CompiledVariable("paymentType")).build(),
                CompiledArgument.Builder("serviceLocationId", CompiledVariable("serviceLocationId")).build(),
                CompiledArgument.Builder("storeNumber", CompiledVariable("storeNumber")).build(),
                CompiledArgument.Builder("tokenType", CompiledVariable("tokenType")).build())
        ).selections(__tokenSelections).build()
    )
}
