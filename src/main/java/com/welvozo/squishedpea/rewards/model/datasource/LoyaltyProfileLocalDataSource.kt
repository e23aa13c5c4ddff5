package com.welvozo.squishedpea.rewards.model.datasource

import com.welvozo.squishedpea.utils.AuthUtility

/**
 * The loyalty profile's local data source, as its Dagger factory builds it (`LoyaltyProfileLocalDataSource_Factory`):
 * it takes the app's [AuthUtility]. Nothing in the tree reads from it.
 */
class LoyaltyProfileLocalDataSource(
    private val authUtility: AuthUtility,
)
