/*
 * An Apollo query for one user's account progress. Its document takes userId as a non-null String,
 * and the variables adapter writes this instance's userId. The response adapter reads the reply
 * into Data, where accountProgress and each of its three flags may be null.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AccountProgressQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.AccountProgressQuery_VariablesAdapter

/** How far the account of [userId] is set up: a delivery address, a payment option, and the whole of it. */
data class AccountProgressQuery(
    val userId: String
) : Query<AccountProgressQuery.Data> {
    override fun adapter(): ObjectAdapter<Data> = AccountProgressQuery_ResponseAdapter.Data.obj(false)

    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID

    /**
     * The root field is typed as the schema's Query, and its selections stand for the three fields
     * the document asks for.
     */
    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = com.welvozo.squishedpea.selections.AccountProgressQuerySelections.rootSelections)
        .build()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        AccountProgressQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    /**
     * Null and false are distinct here: a null flag or a null accountProgress means the reply
     * carried no value.
     */
    data class Data(val accountProgress: AccountProgress?) : Query.Data

    data class AccountProgress(
        val deliveryAddress: Boolean?,
        val paymentOption: Boolean?,
        val complete: Boolean?
    )

    companion object {
        const val OPERATION_ID: String = "33ebf7289e7e1be3e0a0dc3962c4d79098a12cb04d17320872dbf7668086c0d7"

        const val OPERATION_NAME: String = "accountProgress"

        /**
         * The escaped dollar signs keep $userId a literal GraphQL variable, not Kotlin string
         * interpolation.
         */
        const val OPERATION_DOCUMENT: String = "query accountProgress(\$userId: String!) { accountProgress(userId: \$userId) { deliveryAddress paymentOption complete } }"
    }
}
