/*
 * Lists, as Apollo compiled selections, the seven fields read from the userStatus object, nested
 * under a single root field.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.UserStatus

object GetUserStatusQuerySelections {
    /**
     * Built with positional name and type arguments. The property type is inferred as a list of
     * CompiledField. Because Kotlin's List is covariant, it still fits wherever a
     * List<CompiledSelection> is expected.
     */
    val userStatusFields = listOf(
        CompiledField.Builder("signedIn", GraphQLBoolean.type).build(),
        CompiledField.Builder("userId", GraphQLID.type).build(),
        CompiledField.Builder("userType", GraphQLString.type).build(),
        CompiledField.Builder("cardNumber", GraphQLString.type).build(),
        CompiledField.Builder("email", GraphQLString.type).build(),
        CompiledField.Builder("verified", GraphQLBoolean.type).build(),
        CompiledField.Builder("accountComplete", GraphQLBoolean.type).build()
    )

    /**
     * Root selection. userStatus takes no arguments.
     */
    val __root = listOf(
        CompiledField.Builder("userStatus", UserStatus.type).selections(userStatusFields).build()
    )
}
