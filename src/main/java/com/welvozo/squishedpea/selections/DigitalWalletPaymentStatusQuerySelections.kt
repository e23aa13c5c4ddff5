/*
 * Describes the digitalWalletPaymentStatus query, whose root field takes qrToken from a variable
 * and returns a DigitalWalletPaymentStatusResponse object with two string fields, both declared
 * non-null.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.DigitalWalletPaymentStatusResponse
import com.welvozo.squishedpea.type.GraphQLString

object DigitalWalletPaymentStatusQuerySelections {
    /**
     * Because both fields are wrapped in notNull(), a null for either one is not accepted as valid
     * data for this object, unlike the nullable strings used elsewhere in these selections.
     */
    @JvmField val __responseSelections = listOf(
        CompiledField.Builder(
            name = "paymentStatus",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "transactionId",
            type = GraphQLString.type.notNull()
        ).build()
    )

    @JvmField val __querySelections = listOf(
        CompiledField.Builder(
            name = "digitalWalletPaymentStatus",
            type = DigitalWalletPaymentStatusResponse.type
        ).arguments(listOf(CompiledArgument.Builder("qrToken", CompiledVariable("qrToken")).build())).selections(__responseSelections).build()
    )
}
