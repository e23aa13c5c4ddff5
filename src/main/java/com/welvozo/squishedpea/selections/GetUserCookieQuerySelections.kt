/*
 * Describes a query with one root field, userCookies: a non-null string with no arguments and no
 * sub-selection.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.GraphQLString

object GetUserCookieQuerySelections {
    val cookieFields = listOf(
        CompiledField.Builder(
            name = "userCookies",
            type = GraphQLString.type.notNull()
        ).build()
    )
}
