/*
 * Pairs a user preference key with the new string value to store for it.
 */
package com.welvozo.squishedpea.login.model.datamodel.dataclass

import com.welvozo.squishedpea.type.UserPreferenceKey

data class UserPreferenceUpdateData(
    val preferenceKey: UserPreferenceKey,
    val value: String
)
