/*
 * Describes a query with one root field, userCookiesV2: a non-null string with no arguments and no
 * sub-selection.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLString

object GetUserCookieV2QuerySelections {
    val cookieV2Fields = listOf(
        CompiledField.Builder(
            name = "userCookiesV2",
            type = GraphQLString.type.notNull()
        ).build()
    )
}
