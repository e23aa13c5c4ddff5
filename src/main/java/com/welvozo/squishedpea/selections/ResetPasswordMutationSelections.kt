/*
 * Describes the resetPassword mutation as Apollo compiled fields: the root field takes
 * confirmPassword, password and token from operation variables of the same names and selects the
 * code, msg and result strings of the Result it returns.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object ResetPasswordMutationSelections {
    val resultSelections: List<CompiledField> = listOf(
        CompiledField.Builder("code",GraphQLString.type).build(),
        SelectionBuilders.buildCompiledField("msg",GraphQLString.type),
        SelectionBuilders.buildCompiledField("result",GraphQLString.type)
    )

    /**
     * The three arguments are all variable references rather than literals, so values supplied at
     * call time feed into this field's identity in the cache. resultSelections is declared above
     * because object properties initialize in order.
     */
    val rootSelections: List<CompiledField> = listOf(
        CompiledField.Builder("resetPassword", Result.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        "confirmPassword",
                        CompiledVariable("confirmPassword")
                    ).build(),
                    CompiledArgument.Builder(
                        "password",
                        CompiledVariable("password")
                    ).build(),
                    CompiledArgument.Builder("token", CompiledVariable("token"))
                        .build()
                )
            )
            .selections(resultSelections)
            .build()
    )
}
