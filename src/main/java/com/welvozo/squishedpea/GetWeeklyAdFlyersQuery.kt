/*
 * Describes the getWeeklyAdFlyers query, which lists the flyers for the one store named by
 * storeId. The Apollo client takes the request text from document(), has
 * GetWeeklyAdFlyersQuery_VariablesAdapter write the storeId variable, and decodes the JSON reply
 * through the response adapter into Data and a list of WeeklyAdFlyer. As a data class, two queries
 * are equal exactly when their storeId strings match.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetWeeklyAdFlyersQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetWeeklyAdFlyersQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetWeeklyAdFlyersQuerySelections

data class GetWeeklyAdFlyersQuery(
    val storeId: String
) : Query<GetWeeklyAdFlyersQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this query so the adapter can read storeId; the document declares it String!,
     * matching the non-null Kotlin type.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetWeeklyAdFlyersQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetWeeklyAdFlyersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetWeeklyAdFlyersQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String = "aa9324ea4b8feb7ceb29a128eb4b551b1e37c4a1162b7a3239b5b61c1b3c9dd2"

        // ${'$'} inserts a literal dollar sign, so the text reads $storeId; a bare $ would start
        // Kotlin string interpolation.
        const val OPERATION_DOCUMENT: String = "query getWeeklyAdFlyers(${'$'}storeId: String!) { weeklyAdFlyers(storeId: ${'$'}storeId) { id publicationId validFrom validTo sfmlUrl thumbnailUrl listPosition status expirationDate startDate sortOrder displayStartDate displayEndDate flyerName } }"

        const val OPERATION_NAME: String = "getWeeklyAdFlyers"
    }

    /**
     * The list itself is nullable but its element type, WeeklyAdFlyer, is not.
     */
    data class Data(
        val weeklyAdFlyers: List<WeeklyAdFlyer>?
    ) : Query.Data

    /**
     * Every field arrives as a nullable String or Int, dates and URLs included; nothing here
     * parses them into date or link types.
     */
    data class WeeklyAdFlyer(
        val id: String?,
        val publicationId: String?,
        val validFrom: String?,
        val validTo: String?,
        val sfmlUrl: String?,
        val thumbnailUrl: String?,
        val listPosition: Int?,
        val status: String?,
        val expirationDate: String?,
        val startDate: String?,
        val sortOrder: Int?,
        val displayStartDate: String?,
        val displayEndDate: String?,
        val flyerName: String?
    )
}
