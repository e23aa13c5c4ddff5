/*
 * Describes the mutation whose root field is removeDeviceNotifications, which differs from this
 * object's name. It sends one argument from the vendorDeviceId variable and reads only the
 * nullable code string from the returned Result object.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object DeRegisterDeviceNotificationsMutationSelections {
    @JvmField val __codeSelections = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build()
    )

    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "removeDeviceNotifications",
            type = Result.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("vendorDeviceId", CompiledVariable("vendorDeviceId")).build())
        ).selections(__codeSelections).build()
    )
}
