/*
 * Wraps the updateAccount mutation for Apollo. The constructor's attribute and value are written
 * by the generated variables adapter. adapter() reads the reply's result, code and msg into Data,
 * and rootField describes that tree for the cache.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.UpdateAccountMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.UpdateAccountMutation_VariablesAdapter
import com.welvozo.squishedpea.type.UserAccount

/**
 * Sets one attribute of the signed-in account, named as [UserAccount] names it (the additional e-mail is its
 * buddyEmail), to [value]; the accountAttribute variable carries the pair. The answer is the usual result, code and message.
 */
data class UpdateAccountMutation(
    val attribute: UserAccount,
    val value: String
) : Mutation<UpdateAccountMutation.Data> {
    override fun adapter(): ObjectAdapter<Data> = UpdateAccountMutation_ResponseAdapter.Data.obj(false)

    /**
     * document() and id() leave their return types to inference; both are String, taken from the
     * constants.
     */
    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Mutation.type
    )
        .selections(selections = com.welvozo.squishedpea.selections.UpdateAccountMutationSelections.rootSelections)
        .build()

    override fun name(): String = OPERATION_NAME

    /**
     * Whatever the adapter writes has to fill the one non-null $accountAttribute variable, of type
     * AccountAttributeInput!, that the document declares.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        UpdateAccountMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    data class Data(val updateAccount: UpdateAccount?) : Mutation.Data

    /**
     * All three fields are nullable and read as sent; the document asks for them in the order
     * result, code, msg.
     */
    data class UpdateAccount(
        val result: String?,
        val code: String?,
        val msg: String?
    )

    companion object {
        const val OPERATION_ID: String = "78567b31481c0e67ac2c0a2f720a0180e1e0ca243867a701d33a67ddae6e6e98"

        const val OPERATION_NAME: String = "updateAccount"

        const val OPERATION_DOCUMENT: String = "mutation updateAccount(\$accountAttribute: AccountAttributeInput!) { updateAccount(accountAttribute: \$accountAttribute) { result code msg } }"
    }
}
