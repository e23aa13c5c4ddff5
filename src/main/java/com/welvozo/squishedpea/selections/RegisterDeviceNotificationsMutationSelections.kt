/*
 * Describes the selection for registerDeviceNotifications, a mutation that sends three device
 * identifiers and reads only a code from its result.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

/**
 * Holds two immutable lists; codeFields must stay above the root field that reads it.
 */
object RegisterDeviceNotificationsMutationSelections {
    /**
     * Only code is selected, so no message or result text from the reply is requested.
     */
    val codeFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        )

            .build()
    )

    /**
     * deviceId, deviceType and vendorDeviceId each map to the operation variable of that name. The
     * Result object is nullable.
     */
    val registerDeviceNotificationsFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "registerDeviceNotifications",
            type = Result.type
        )

            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "deviceId",
                    value = CompiledVariable("deviceId")
                ).build(),
                CompiledArgument.Builder(
                    name = "deviceType",
                    value = CompiledVariable("deviceType")
                ).build(),
                CompiledArgument.Builder(
                    name = "vendorDeviceId",
                    value = CompiledVariable("vendorDeviceId")
                ).build()
            ))

            .selections(codeFields)
            .build()
    )
}
