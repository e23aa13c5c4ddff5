/*
 * Describes the single userPreference field the preferred-payment query reads, with its preference
 * argument fixed to "PAYMENT_METHOD" rather than taken from a variable, so this selection can
 * fetch no other preference.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.PdlUserPreferenceType
import com.welvozo.squishedpea.type.UserPreference
import com.welvozo.squishedpea.type.UserPreferenceKey

object GetPreferredPaymentMethodQuerySelections {
    /**
     * name is declared non-null while value may be null, so a preference can come back without a
     * value.
     */
    @JvmField
    val preferenceFields = listOf(
        CompiledField.Builder("name", UserPreferenceKey.type.notNull()).build(),
        CompiledField.Builder("value", PdlUserPreferenceType.type).build()
    )

    @JvmField
    val userPreference = listOf(
        CompiledField.Builder(
            name = "userPreference", type = UserPreference.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "preference", value = "PAYMENT_METHOD"
                ).build(),
            )
        ).selections(
            selections = preferenceFields
        ).build()
    )
}
