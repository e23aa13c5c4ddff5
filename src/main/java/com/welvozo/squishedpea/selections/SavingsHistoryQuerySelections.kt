/*
 * Describes the savingsHistory query as Apollo compiled fields. The root field takes cardNumber,
 * pagination and period from operation variables and returns a summary plus a trips history. The
 * summary selects four savings totals; the trips history selects a list of per-order results along
 * with start and total integers. Nested lists are declared bottom-up so each one is initialized
 * before the list that references it.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.SavingsHistoryResponse
import com.welvozo.squishedpea.type.SavingsHistoryResult
import com.welvozo.squishedpea.type.SavingsHistorySummary
import com.welvozo.squishedpea.type.TripHistory

object SavingsHistoryQuerySelections {
    /**
     * Four nullable float totals for the whole period; the same names reappear per trip in
     * historyResultSelections.
     */
    val summarySelections = listOf(
        CompiledField.Builder("couponSavings", GraphQLFloat.type).build(),
        SelectionBuilders.buildCompiledField("mvpSavings",GraphQLFloat.type),
        SelectionBuilders.buildCompiledField("rewardsProgramSavings",GraphQLFloat.type),
        SelectionBuilders.buildCompiledField("totalSavings",GraphQLFloat.type),
    )

    /**
     * One entry per order: date, orderType and orderId are strings, and the four savings amounts
     * are floats mirroring the names in the summary.
     */
    val historyResultSelections =
        listOf(
            CompiledField.Builder("date", GraphQLString.type).build(),
            SelectionBuilders.buildCompiledField("totalSavings",GraphQLFloat.type),
            SelectionBuilders.buildCompiledField("orderType",GraphQLString.type),
            SelectionBuilders.buildCompiledField("orderId",GraphQLString.type),
            SelectionBuilders.buildCompiledField("mvpSavings",GraphQLFloat.type),
            SelectionBuilders.buildCompiledField("couponSavings",GraphQLFloat.type),
            SelectionBuilders.buildCompiledField("rewardsProgramSavings",GraphQLFloat.type),
        )

    /**
     * result is a nullable list of SavingsHistoryResult using historyResultSelections, which must
     * be declared above. start and total are integers alongside that page of results.
     */
    val tripSelections = listOf(
        CompiledField.Builder("result", SavingsHistoryResult.type.list()).selections(historyResultSelections).build(),
        CompiledField.Builder(name = "start", type = GraphQLInt.type).build(),
        SelectionBuilders.buildCompiledField("total",GraphQLInt.type)
    )

    /**
     * Joins the summary and trips selections under the response type; both summarySelections and
     * tripSelections must already be initialized when this list is built.
     */
    val historyFields = listOf(
        CompiledField.Builder("savingsSummary", SavingsHistorySummary.type)
            .selections(summarySelections)
            .build(),
        CompiledField.Builder("tripsHistory", TripHistory.type)
            .selections(tripSelections)
            .build()
    )

    /**
     * All three arguments are operation variables, so each distinct card, pagination and period
     * combination produces its own savingsHistory field in the cache.
     */
    val rootSelections = listOf(
        CompiledField.Builder("savingsHistory", SavingsHistoryResponse.type)
            .arguments(listOf(
                CompiledArgument.Builder("cardNumber", CompiledVariable("cardNumber")).build(),
                CompiledArgument.Builder("pagination", CompiledVariable("pagination")).build(),
                CompiledArgument.Builder("period", CompiledVariable("period")).build(),
            ))
            .selections(historyFields)
            .build()
    )
}
