package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.DigitalWalletTokenResponse
import com.welvozo.squishedpea.type.GraphQLString
import app.util.AppUtils

object DigitalWalletWithoutTokenMutationSelections {
    /**
     * The same three fields as the token variant, so both read one response shape.
     */
    @JvmField val __tokenSelections = listOf(
        CompiledField.Builder(
            name = "token",
            type = GraphQLString.type
        ).build(),
        AppUtils.buildCompiledField("scannedStatus", GraphQLString.type),
        AppUtils.buildCompiledField("message", GraphQLString.type)
    )

    /**
     * Same root field as the token variant, but with nine arguments: token is left out, while the
     * response still selects token.
     */
    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "digitalWalletToken",
            type = DigitalWalletTokenResponse.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(CompiledVariable(),
                    "appName").build(),
                CompiledArgument.Builder(CompiledVariable(),
                    "capsId").build(),
                CompiledArgument.Builder(CompiledVariable(),
                    "loyaltyNumber").build(),
                CompiledArgument.Builder(CompiledVariable(),
                    "maskedAccountNumber").build(),
                CompiledArgument.Builder(CompiledVariable(),
                    "paymentInfo").build(),
                CompiledArgument.Builder(CompiledVariable(),
                    "paymentType").build(),
                CompiledArgument.Builder(CompiledVariable(),
                    "serviceLocationId").build(),
                CompiledArgument.Builder(CompiledVariable(),
                    "storeNumber").build(),
                CompiledArgument.Builder(CompiledVariable(),
                    "tokenType").build())
        ).selections(__tokenSelections).build()
    )
}
