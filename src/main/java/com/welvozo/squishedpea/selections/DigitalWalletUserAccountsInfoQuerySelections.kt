/*
 * Describes the digitalWalletUserAccountsInfo query, which takes no arguments and returns one info
 * object with a customer id, a list of bank accounts and a welcome-complete flag. The account list
 * is read element by element with __accountSelections, so that list is declared first. All fields
 * at every level are nullable.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.DigitalWalletPaybyBankAccount
import com.welvozo.squishedpea.type.DigitalWalletUserAccountsInfoResponse
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLString
import shared.SelectionBuilders

object DigitalWalletUserAccountsInfoQuerySelections {
    /**
     * Each account yields five nullable strings; accountId is built directly and the other four
     * through SelectionBuilders.
     */
    @JvmField val __accountSelections = listOf(
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField("bankName", GraphQLString.type),
        SelectionBuilders.buildCompiledField("bankAccountLastFour", GraphQLString.type),
        SelectionBuilders.buildCompiledField("accountType", GraphQLString.type),
        SelectionBuilders.buildCompiledField("accountStatus", GraphQLString.type)
    )

    /**
     * accounts is a nullable list of nullable DigitalWalletPaybyBankAccount objects, and an empty
     * list yields no account entries.
     */
    @JvmField val __infoSelections = listOf(
        SelectionBuilders.buildCompiledField("digitalWalletCustomerId", GraphQLString.type),
        CompiledField.Builder(
            name = "accounts",
            type = DigitalWalletPaybyBankAccount.type.list()
        ).selections(__accountSelections).build(),
        CompiledField.Builder(
            name = "isPayByBankWelcomeComplete",
            type = GraphQLBoolean.type
        ).build()
    )

    @JvmField val __querySelections = listOf(
        CompiledField.Builder(
            name = "digitalWalletUserAccountsInfo",
            type = DigitalWalletUserAccountsInfoResponse.type
        ).selections(__infoSelections).build()
    )
}
