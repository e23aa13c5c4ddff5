package com.welvozo.squishedpea.rewards.model.repository

import com.welvozo.squishedpea.rewards.model.datasource.LoyaltyProfileLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The loyalty profile's repository, as its Dagger factory builds it (`LoyaltyProfileRepository_Factory`): the local
 * data source and the IO dispatcher. Nothing in the tree calls it.
 */
class LoyaltyProfileRepository(
    private val localDataSource: LoyaltyProfileLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,
)
