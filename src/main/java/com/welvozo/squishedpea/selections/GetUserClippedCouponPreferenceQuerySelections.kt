/*
 * Describes the compiled field tree for reading one user preference. userPreference is called with
 * a literal preference argument rather than a variable, so no variable is bound here. It returns
 * the preference's non-null name and its nullable value.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.welvozo.squishedpea.type.PdlUserPreferenceType
import com.welvozo.squishedpea.type.UserPreference
import com.welvozo.squishedpea.type.UserPreferenceKey

object GetUserClippedCouponPreferenceQuerySelections {
    val preferenceFields = listOf(
        CompiledField.Builder(
            name = "name",
            type = UserPreferenceKey.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = PdlUserPreferenceType.type
        ).build()
    )

    /**
     * The argument value is a fixed string written into the tree, so reading a different
     * preference means changing this literal.
     */
    val userPreferenceFields = listOf(
        CompiledField.Builder(
            name = "userPreference",
            type = UserPreference.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "preference",
                    value = "SL_CLIPPED_COUPON_PREFERENCE"
                ).build()
            )
        ).selections(preferenceFields).build()
    )
}
