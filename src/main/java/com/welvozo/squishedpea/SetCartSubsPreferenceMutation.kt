/*
 * Wraps the setCartSubsPreference mutation for Apollo. The two constructor properties are written
 * as its variables, and the response adapter reads the reply into Data. Apollo calls
 * serializeVariables before sending and adapter() on the reply. rootField describes the same tree
 * for its cache.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.SetCartSubsPreferenceMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.SetCartSubsPreferenceMutation_VariablesAdapter

/**
 * Sets whether the basket's items may be substituted (the cart's switch); the answer is the usual result, code and message.
 */
data class SetCartSubsPreferenceMutation(
    val basketId: String,
    val substitutionsAllowed: Boolean
) : Mutation<SetCartSubsPreferenceMutation.Data> {

    /**
     * obj(false) reads the object as it streams in, without buffering its fields first.
     */
    override fun adapter(): ObjectAdapter<Data> = SetCartSubsPreferenceMutation_ResponseAdapter.Data.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SetCartSubsPreferenceMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Mutation.type
    )
        .selections(selections = com.welvozo.squishedpea.selections.SetCartSubsPreferenceMutationSelections.rootSelections)
        .build()

    override fun name(): String = OPERATION_NAME

    data class Data(
        val setCartSubsPreference: SetCartSubsPreference?
    ) : Mutation.Data

    /**
     * code, msg and result are all nullable strings taken as sent; nothing here interprets them,
     * so callers decide what counts as success.
     */
    data class SetCartSubsPreference(
        val code: String?,
        val msg: String?,
        val result: String?
    )

    companion object {
        const val OPERATION_ID: String = "0b1b050c48f21c33ac12907b5e67dd74bee7ba4e2f9f4a351929def8d711ee75"

        /**
         * The \$ escapes keep the variable names literal. Both variables are declared non-null
         * (String!, Boolean!), which matches the non-null constructor properties.
         */
        const val OPERATION_DOCUMENT: String = "mutation setCartSubsPreference(\$basketId: String!, \$substitutionsAllowed: Boolean!) { setCartSubsPreference(basketId: \$basketId, substitutionsAllowed: \$substitutionsAllowed) { code msg result } }"

        /**
         * Also the name in the document's mutation header; name() returns it as the request's
         * operationName.
         */
        const val OPERATION_NAME: String = "setCartSubsPreference"
    }
}
