package com.welvozo.squishedpea.digitalwallet.repository

/**
 * The wallet payment-status poller the rewards card view model is built with. The app calls none
 * of its members, so it declares none.
 */
class PollingRepository
