/*
 * Defines a query that fetches one rewards preference value for a card number. serializeVariables
 * hands cardNumber to the variables adapter, the response adapter reads the reply into Data, and
 * rootField() lists the selection under the schema Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetRewardsPreferenceQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetRewardsPreferenceQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetRewardsPreferenceQuerySelections

data class GetRewardsPreferenceQuery(
    val cardNumber: String
) : Query<GetRewardsPreferenceQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetRewardsPreferenceQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetRewardsPreferenceQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetRewardsPreferenceQuerySelections.rewardsPreferenceQuery)
        .build()

    companion object {
        const val OPERATION_ID: String = "1459476ce6af995e40ae1219f9345fa90b4d59f378bca3424f8d64346c7b8888"

        // rewardsPreference is selected with no sub-fields, so the server returns it as a single
        // value, and Data holds it directly as a String rather than as a nested object.
        const val OPERATION_DOCUMENT: String = "query GetRewardsPreference(${'$'}cardNumber: String!) { rewardsPreference(cardNumber: ${'$'}cardNumber) }"

        const val OPERATION_NAME: String = "GetRewardsPreference"
    }

    /**
     * rewardsPreference is nullable, so a caller must handle a null value from the server before
     * using the preference text.
     */
    data class Data(
        val rewardsPreference: String?
    ) : Query.Data
}
