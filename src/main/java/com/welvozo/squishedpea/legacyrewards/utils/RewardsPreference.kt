/*
 * Defines the two reward preference choices, FLEX and FUEL.
 */
package com.welvozo.squishedpea.legacyrewards.utils

enum class RewardsPreference {
    FLEX, FUEL
}
