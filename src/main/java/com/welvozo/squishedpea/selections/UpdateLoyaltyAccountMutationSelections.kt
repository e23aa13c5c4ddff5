/*
 * Describes the updateLoyaltyAccount mutation for Apollo. It has six arguments, each bound to an
 * operation variable of the same name, and selects only code from the returned Result. Since no
 * msg or result is requested, callers have only that one string to judge the outcome.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object UpdateLoyaltyAccountMutationSelections {
    /**
     * Single selected field; msg or result would have to be added here before a caller could read
     * them from the response.
     */
    val `loyaltyAccountCodeFields`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Arguments are matched by name, so their alphabetical order has no effect on the request.
     * However, each CompiledVariable name must equal a variable the operation declares.
     */
    val `updateLoyaltyAccountSelections`: List<CompiledField>  = listOf(
        CompiledField.Builder(
            name = "updateLoyaltyAccount",
            type = Result.type
        ).selections(
            selections = `loyaltyAccountCodeFields`
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "cardNumber",
                value = CompiledVariable("cardNumber")
            ).build(),
            CompiledArgument.Builder(
                name = "email",
                value = CompiledVariable("email")
            ).build(),
            CompiledArgument.Builder(
                name = "firstName",
                value = CompiledVariable("firstName")
            ).build(),
            CompiledArgument.Builder(
                name = "lastName",
                value = CompiledVariable("lastName")
            ).build(),
            CompiledArgument.Builder(
                name = "loyaltyAddress",
                value = CompiledVariable("loyaltyAddress")
            ).build(),
            CompiledArgument.Builder(
                name = "phone",
                value = CompiledVariable("phone")
            ).build()
        )).build()
    )
}
