/*
 * An Apollo mutation that sends one BankAccountInfoInput and reads back code, msg and result, each
 * a nullable String. serializeVariables writes the instance through the variables adapter, and
 * adapter() parses the reply into Data. rootField ties the selections to the schema's Mutation
 * type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AddBankAccountMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.AddBankAccountMutation_VariablesAdapter
import com.welvozo.squishedpea.selections.AddBankAccountMutationSelections
import com.welvozo.squishedpea.type.BankAccountInfoInput

/**
 * Keeps a new bank account among the shopper's payment methods. The variable keeps the argument's
 * capitalised name, BankAccountInfo.
 */
data class AddBankAccountMutation(
    val BankAccountInfo: BankAccountInfoInput
) : Mutation<AddBankAccountMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddBankAccountMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * Parses the reply's data object into Data, with addBankAccount and its three fields read as
     * the response adapter defines them.
     */
    override fun adapter(): ObjectAdapter<Data> = AddBankAccountMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Mutation.type
    )
        .selections(selections = AddBankAccountMutationSelections.rootSelections)
        .build()

    /**
     * addBankAccount is null when the reply carries no object for the field.
     */
    data class Data(
        val addBankAccount: AddBankAccount?
    ) : Mutation.Data

    data class AddBankAccount(
        val code: String?,
        val msg: String?,
        val result: String?
    )

    companion object {
        const val OPERATION_ID: String = "166f8ca1f1d153b67daa73c9dd4e46935791f2b007c3aa6a718edc25b1731110"

        /**
         * ${'$'} puts a literal dollar sign into the const string. The variable in the document is
         * named BankAccountInfo, the same as the argument and the property.
         */
        const val OPERATION_DOCUMENT: String = "mutation addBankAccount(${'$'}BankAccountInfo: BankAccountInfoInput!) { addBankAccount(BankAccountInfo: ${'$'}BankAccountInfo) { code msg result } }"

        const val OPERATION_NAME: String = "addBankAccount"
    }
}
