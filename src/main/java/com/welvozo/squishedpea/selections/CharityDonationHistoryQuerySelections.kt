/*
 * Describes the charityDonationHistory query as a three-level tree. The root field takes the
 * cardNumber and pastMonths variables and selects two float totals and a donations list. Each
 * DonationHistory in that list selects a period and an entries list, and each entry selects
 * amount, title and date. The lists are declared innermost first because each property's
 * initializer reads the one above it.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.CharityResponse
import com.welvozo.squishedpea.type.DonationEntries
import com.welvozo.squishedpea.type.DonationHistory
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLString

object CharityDonationHistoryQuerySelections {
    /**
     * These are the leaves of a single donation entry. date is selected as a plain string, not a
     * dedicated date type.
     */
    val entryFields = listOf(
        CompiledField.Builder(
            name = "amount",
            type = GraphQLFloat.type,
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "date",
            type = GraphQLString.type,
        ).build(),
    )

    /**
     * Fields of each DonationHistory group: the period string and the entries list, whose elements
     * each use entryFields.
     */
    val entriesSelections = listOf(
        CompiledField.Builder(
            name = "period",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "entries",
            type = DonationEntries.type.list(),
        )
        .apply { selections(entryFields) }
        .build(),
    )

    /**
     * Top-level fields of CharityResponse are the userTotal and programTotal floats and donations,
     * a list of DonationHistory groups.
     */
    val donationFields = listOf(
        CompiledField.Builder(
            name = "userTotal",
            type = GraphQLFloat.type,
        ).build(),
        CompiledField.Builder(
            name = "programTotal",
            type = GraphQLFloat.type,
        ).build(),
        CompiledField.Builder(
            name = "donations",
            type = DonationHistory.type.list(),
        )
        .apply { selections(entriesSelections) }
        .build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "charityDonationHistory",
            type = CharityResponse.type,
        )
        .apply {
            // pastMonths comes from a variable, so the size of the history window is chosen per
            // request together with cardNumber.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "cardNumber",
                    value = CompiledVariable("cardNumber"),
                ).build(),
                CompiledArgument.Builder(
                    name = "pastMonths",
                    value = CompiledVariable("pastMonths"),
                ).build(),
            ))
            selections(donationFields)
        }
        .build()
    )

}
